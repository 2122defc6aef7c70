/*
 * Closes the IMEI dialog after clearing the shared AppUtils.imei value; nothing is submitted.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;

import Constants.AppUtils;

class ImeiCancelClickListener implements View.OnClickListener {
  final AssignedItemFragment owner;
  final Dialog dialog;

  ImeiCancelClickListener(AssignedItemFragment owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    AppUtils.imei = "";
    dialog.dismiss();
  }
}
