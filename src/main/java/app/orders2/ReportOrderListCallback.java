/*
 * Handles the order-status reply for ReportOrderListFragment. A first entry with Status_code "101"
 * hands the list to showOrderList and shows the list view. Anything else shows that entry's
 * Message and switches to the empty view.
 */
package app.orders2;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import Constants.AppUtils;
import callback.ResponseCallback2;

/*
 * Callback for order status
 */
class ReportOrderListCallback implements ResponseCallback2<String> {
  final ReportOrderListFragment owner;
  final View view;

  ReportOrderListCallback(ReportOrderListFragment owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onSuccess(String s) {
    AppUtils.dismissProgress();
    try {
      ArrayList<HashMap<String, String>> listMapArray = new ArrayList<>();
      listMapArray = AppUtils.parseJsonList(s);

      // Only the first entry decides. An empty result or a missing Status_code throws, is only
      // printed, and leaves both views as they were.
      HashMap<String, String> map = listMapArray.get(0);

      if (map.get("Status_code").equals("101")) {
        // The list is made visible only after showOrderList has filled it.
        owner.showOrderList(view, listMapArray);

        owner.noRecordView.setVisibility(View.GONE);
        owner.recyclerView.setVisibility(View.VISIBLE);
      } else {
        AppUtils.showCustomToast(owner.getContext(), map.get("Message"));
        owner.noRecordView.setVisibility(View.VISIBLE);
        owner.recyclerView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(String s) {
    AppUtils.dismissProgress();
    AppUtils.showCustomToast(owner.getContext(), s);
    // Only the exact "No record found" message, ignoring case, switches to the empty view; other
    // failures only show the toast.
    if (s.equalsIgnoreCase("No record found")) {
      owner.noRecordView.setVisibility(View.VISIBLE);
      owner.recyclerView.setVisibility(View.GONE);
    }
  }
}
