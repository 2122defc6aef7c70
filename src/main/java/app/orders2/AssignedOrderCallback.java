/*
 * Handles the reply to AssignedOrderFragment's order request. When the first parsed entry has
 * Status_code "101", the whole list and the fragment's root view go to showList; any other code
 * shows that entry's Message as a toast.
 */
package app.orders2;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import Constants.AppUtils;
import callback.ResponseCallback2;

/*
 * Callback for Assigned Order
 */
class AssignedOrderCallback implements ResponseCallback2<String> {
  final AssignedOrderFragment owner;
  final View view;

  AssignedOrderCallback(AssignedOrderFragment owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onSuccess(String s) {
    AppUtils.dismissProgress();

    try {
      ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
      HashMap<String, String> map;
      arrayList = AppUtils.parseJsonList(s);

      // Only the first entry decides. An empty list or a missing Status_code throws, and the
      // exception is only printed, so nothing is shown.
      map = arrayList.get(0);

      if (map.get("Status_code").equals("101")) {
        owner.showList(view, arrayList);
      } else {
        AppUtils.showCustomToast(owner.getContext(), map.get("Message"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(String s) {
    AppUtils.dismissProgress();
    // The failure text from the client is shown as it is.
    AppUtils.showCustomToast(owner.getActivity(), s);
  }
}
