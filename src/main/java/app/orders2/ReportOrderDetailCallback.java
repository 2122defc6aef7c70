package app.orders2;

import android.view.View;

import Constants.AppUtils;
import callback.ResponseCallback2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the report order's request rows, or the no-record view when the first row reports a non-"101"
 * status.
 */
class ReportOrderDetailCallback implements ResponseCallback2<String> {
    /**
     * The fragment whose noRecordView and showRequestList this callback uses; noRecordView must be
     * bound before a reply arrives.
     */
    final ReportOrderDetailFragment owner;
    final View view;


    ReportOrderDetailCallback(ReportOrderDetailFragment reportOrderDetailFragment, View fragmentview) {
        this.owner = reportOrderDetailFragment;
        this.view = fragmentview;
    }

    @Override
    public void onSuccess(String response) {
        // The dialog is closed before parsing, so it also closes when parsing throws.
        AppUtils.dismissProgress();
        try {
            ArrayList<HashMap<String, String>> orders = new ArrayList<>();
            // Whether the first row holds the overall status decides every branch below. An empty
            // list throws at get(0), and the catch shows the no-record view.
            orders = AppUtils.parseJsonList(response);

            // A row without "Status_code" makes get return null, so equals throws and the catch
            // shows the no-record view.
            if (orders.get(0).get("Status_code").equals("101")) {
                owner.showRequestList(view, orders);
                owner.noRecordView.setVisibility(View.GONE);

            } else {
                AppUtils.showCustomToast(owner.getContext(), orders.get(0).get("Message"));
                owner.noRecordView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            owner.noRecordView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailure(String message) {
        // A null message would throw at equalsIgnoreCase after the toast.
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(owner.getActivity(), message);

        // The no-record view is shown only for this exact message, ignoring case. Any other
        // failure only shows a toast.
        if (message.equalsIgnoreCase("No record found"))
            owner.noRecordView.setVisibility(View.VISIBLE);
    }
}
