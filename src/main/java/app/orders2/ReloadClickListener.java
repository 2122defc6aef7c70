/*
 * Reopens ReportOrderListFragment's date picker for the fragment's root view on each click.
 */
package app.orders2;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
  final ReportOrderListFragment owner;

  ReloadClickListener(ReportOrderListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showDatePicker(owner.rootView);
  }
}
