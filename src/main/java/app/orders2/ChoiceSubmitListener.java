/*
 * Handles the answer to a pickup confirmation. "cancel" unticks the pickup box, clears finalStatus
 * and remark, and reloads email from the mail field, while "ok" goes on to checkJourneyStarted
 * when internet is available.
 */
package app.orders2;

import callback.ResultCallback;

class ChoiceSubmitListener implements ResultCallback<String> {
    final RepairOrderDetailFragment fragment;

    ChoiceSubmitListener(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onResult(String choice) {
        if (choice.equals("cancel")) {
            fragment.pickUpCheckBox.setChecked(false);
            fragment.finalStatus = "";
            fragment.remark = "";
            fragment.email = fragment.tvMailId.getText().toString().trim();
        } else if (choice.equals("ok")) {
            if (Constants.AppUtils.requireInternet(fragment.getContext())) {
                fragment.checkJourneyStarted();
            } else {
                Constants.AppUtils.showCustomToast(fragment.getContext(), "Internet Not Connect !");
            }
        }
    }
}
