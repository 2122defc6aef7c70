/*
 * Checks the IMEI typed into the dialog from showImeiDialog and, when it passes, stores it and
 * asks the buyback adapter to submit the device status.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import Constants.AppUtils;

class ImeiValidateListener implements View.OnClickListener {
  final AssignedItemFragment owner;
  final EditText imeiText;
  final Dialog dialog;

  ImeiValidateListener(AssignedItemFragment owner, EditText imeiText, Dialog dialog) {
    this.owner = owner;
    this.imeiText = imeiText;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The checks run on trimmed text in order: empty, then fewer than 15 characters, then the Luhn
    // checksum. Any input of 15 or more characters reaches the checksum.
    if (imeiText.getText().toString().trim().isEmpty()) {
      AppUtils.showCustomToast(owner.getContext(), "Enter IMEI Number");
    } else if (imeiText.getText().toString().trim().length() < 15) {
      AppUtils.showCustomToast(owner.getContext(), "Enter Valid IMEI Number");
    } else {
      boolean isCorrect = AppUtils.isValidLuhn(imeiText.getText().toString().trim());

      if (isCorrect) {
        // The IMEI is stored before the adapter submits, because submitDeviceStatus can pick it up
        // from AppUtils.imei.
        AppUtils.imei = imeiText.getText().toString().trim();
        dialog.dismiss();

        // Depends on buybackAdapter, which setupList creates only for order type "B".
        owner.buybackAdapter.submitDeviceStatus();
      } else {
        // On a failed checksum, the dialog stays open for another try and the stored IMEI is
        // cleared.
        AppUtils.showCustomToast(owner.getContext(), "Enter Valid IMEI Number");
        AppUtils.imei = "";
      }
    }
  }
}
