/*
 * Handles the orders-by-type reply by parsing the body into a list of string maps with
 * Constants.AppUtils.parseJsonList. When the first entry's Status_code is "101", the whole list
 * goes to OrderListFragment.populateOrders and the empty text is hidden. Any other code shows the
 * empty text and toasts the first entry's Message.
 */
package app.orders2;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class OrdersByTypeCallback implements callback.ResponseCallback2<String>
{

    final OrderListFragment fragment;
    /**
     * The view passed on to populateOrders.
     */
    final View resultView;

    OrdersByTypeCallback(OrderListFragment fragment, View resultView)
    {
        this.fragment = fragment;
        this.resultView = resultView;
    }

    public void onSuccess(String result)
    {
        String status_code = "";
        Constants.AppUtils.dismissProgress();
        try {
            ArrayList<HashMap<String, String>> statusResult = new ArrayList();
            statusResult = Constants.AppUtils.parseJsonList(result);//data result,get status code
            // An empty list or a missing Status_code throws here, and the catch below shows the
            // empty-state text.
            status_code = statusResult.get(0).get("Status_code");

            // The code is compared as exact text, so "101" with surrounding spaces would take the
            // else branch.
            if (status_code.equals("101")) {
                fragment.populateOrders(resultView, statusResult);
                fragment.noRecordMsg.setVisibility(View.GONE);
            } else {
                fragment.noRecordMsg.setVisibility(View.VISIBLE);
                Constants.AppUtils.showCustomToast(fragment.getContext(), statusResult.get(0).get("Message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse failure inside parseJsonList, ends with the
            // empty-state text visible.
            fragment.noRecordMsg.setVisibility(View.VISIBLE);
        }
    }

    public void onFailure(String error_msg)
    {
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(fragment.getActivity(), error_msg);
        // The error text is always toasted; only the phrase "No record found", in any case, also
        // shows the empty-state text.
        if (error_msg.equalsIgnoreCase("No record found")) {
            fragment.noRecordMsg.setVisibility(View.VISIBLE);
        }
    }

}
