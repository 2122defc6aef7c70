/*
 * Flips the new-order adapter's payment type whenever the cheque-or-cash checkbox changes.
 */
package app.orders2;

import android.widget.CompoundButton;

/*
 * Listener for the check or cash checkbox
 */
class PaymentTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
  final AssignedItemFragment owner;

  PaymentTypeCheckListener(AssignedItemFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // The checked flag is ignored, so the adapter and the box stay matched only if they start
    // matched. newOrderAdapter exists only for type "N".
    owner.newOrderAdapter.togglePaymentType();
  }
}
