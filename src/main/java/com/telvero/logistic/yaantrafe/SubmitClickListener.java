/*
 * Validates the pickup form when submit is pressed and, if every check passes and the device is
 * online, starts submission through activity.validateJourney(). onClick first copies the text
 * fields into the activity. It then runs a fixed chain of checks in which the first failure shows
 * a toast and stops. The other values it checks (camera, phoneCondition, color, locationName,
 * paymentMode, paymentOption and the six image paths) are set elsewhere on the activity. Internet
 * Banking and Online payments need a chosen payment option, while any other mode needs a valid
 * email instead.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final B2CRevenuePickupActivity activity;

    SubmitClickListener(B2CRevenuePickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The IMEI is taken untrimmed, so surrounding spaces count toward its length.
        activity.imei = activity.imeiEditText.getText().toString();
        activity.batteryServiceNo = activity.batteryNoEditText.getText().toString().trim().replace(" ", "_");
        activity.problem = activity.problemText.getText().toString().trim();
        activity.remark = activity.subRemarkText.getText().toString().trim();
        activity.dealAmount = activity.amountEditText.getText().toString().trim();
        // Brand and model are not trimmed; each space becomes an underscore, e.g. "A B" becomes
        // "A_B", and a leading space becomes a leading underscore.
        activity.brand = B2CRevenuePickupActivity.brandEditText.getText().toString().replaceAll(" ", "_");
        activity.model = B2CRevenuePickupActivity.modelEditText.getText().toString().replaceAll(" ", "_");
        activity.emailId = activity.emailEditText.getText().toString().trim();
        if (activity.brand.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select Brand");
        } else if (activity.model.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select Model");
        } else if (activity.color.isEmpty() || activity.color.equalsIgnoreCase("Select")) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select Color");
            // A missing colour also logs the brand, the static brandId, the model and the static
            // modelId.
            Constants.AppUtils.logPrint(activity.brand);
            Constants.AppUtils.logPrint(B2CRevenuePickupActivity.brandId);
            Constants.AppUtils.logPrint(activity.model);
            Constants.AppUtils.logPrint(B2CRevenuePickupActivity.modelId);
        } else if (activity.imei.length() < 15 || activity.imei.length() == 0) {
            Constants.AppUtils.showCustomToast(activity.activity, "Enter Valid IMEI");
        } else if (activity.camera.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select Camera");
        } else if (activity.phoneCondition.isEmpty() || activity.phoneCondition.equalsIgnoreCase("Select")) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select Phone Condition");
        } else if (activity.phoneImagePath1.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Get Phone Image 1 ");
        } else if (activity.phoneImagePath2.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Get Phone Image 2 ");
        } else if (activity.phoneImagePath3.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Get Phone Image 3 ");
        } else if (activity.phoneImagePath4.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Get Phone Image 4 ");
        } else if (activity.phoneImagePath5.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Get Phone Image 5 ");
        } else if (activity.phoneImagePath6.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Get Phone Image 6 ");
        } else if (activity.locationName.isEmpty() || activity.locationName.equalsIgnoreCase("Select")) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select State of Supply");
        } else if (activity.dealAmount.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Enter Service Amount");
        } else if (Double.valueOf(activity.dealAmount) < 1) {
            Constants.AppUtils.showCustomToast(activity.activity, "Enter Valid Amount");
        } else if (activity.paymentMode.isEmpty()) {
            Constants.AppUtils.showCustomToast(activity.activity, "Select Payment Mode");
        } else if (activity.paymentMode.equalsIgnoreCase("Internet Banking") ||
                activity.paymentMode.equalsIgnoreCase("Online")) {
            if (activity.paymentOption.isEmpty() || activity.paymentOption.equalsIgnoreCase("Select")) {
                Constants.AppUtils.showCustomToast(activity.activity, "Select Payment Option");
            } else {
                // The transaction text is read only on this branch and may be empty.
                activity.paymentTransaction = activity.paymentTransactionEditText.getText().toString().trim();

                if (Constants.AppUtils.requireInternet(activity.activity)) {
                    activity.validateJourney();
                } else {
                    Constants.AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
                }
            }
        } else {
            // Every other mode, such as "Cash", must supply a non-empty email that passes
            // AppUtils.isValidEmail before the internet check.
            if (activity.emailId.isEmpty()) {
                Constants.AppUtils.showCustomToast(activity.activity, "Enter Email Id");
            } else if (!Constants.AppUtils.isValidEmail(activity.emailId)) {
                Constants.AppUtils.showCustomToast(activity.activity, "Enter Valid Email Id");
            } else if (Constants.AppUtils.requireInternet(activity.activity)) {
                activity.validateJourney();
            } else {
                Constants.AppUtils.showCustomToast(activity.activity, "Internet Not Connect !");
            }
        }
    }
}
