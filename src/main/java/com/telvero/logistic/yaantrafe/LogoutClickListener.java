/*
 * Logs out from Home's dialog: closes it, removes the saved empId, opens Login, and finishes Home
 * along with the activities below it in the task.
 */
package com.telvero.logistic.yaantrafe;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import Constants.AppUtils;

class LogoutClickListener implements View.OnClickListener {
  final Home home;
  final Dialog dialog;

  LogoutClickListener(Home home, Dialog dialog) {
    this.home = home;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    AppUtils.removePreference(home, "empId");
    Intent intent = new Intent(home, Login.class);
    home.startActivity(intent);
    ActivityCompat.finishAffinity(home);
  }
}
