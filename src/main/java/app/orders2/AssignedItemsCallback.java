/*
 * Handles the assigned-items reply. The progress indicator closes first, then the JSON text is
 * parsed into a list of string maps. Only the first map's Status_code decides the outcome: "101"
 * passes the whole list to setupList, and any other code shows that map's Message as a toast.
 */
package app.orders2;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ResponseCallback2;

class AssignedItemsCallback implements ResponseCallback2<String> {
    final AssignedItemFragment fragment;

    AssignedItemsCallback(AssignedItemFragment assignedItemFragment) {
        this.fragment = assignedItemFragment;
    }

    @Override
    public void onSuccess(String result) {
        Constants.AppUtils.dismissProgress();
        try {
            ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
            dataList = Constants.AppUtils.parseJsonList(result);
            // An empty list or a missing Status_code throws here and ends in the catch, which only
            // prints the trace, so no toast appears.
            if (dataList.get(0).get("Status_code").equals("101")) {
                fragment.setupList(dataList);
            } else {
                Constants.AppUtils.showCustomToast(fragment.getContext(), dataList.get(0).get("Message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(fragment.getContext(), error);
        Constants.AppUtils.logError("Error" + error);
    }
}
