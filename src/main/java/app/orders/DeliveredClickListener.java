package app.orders;

import android.view.View;

/**
 * "Delivered" box of a close-out row: clears the other two boxes, records the row as delivered
 * and adds its amount and shipping to the cash to collect.
 */
class DeliveredClickListener implements View.OnClickListener {
    final ReturnOrderAdapter owner;
    final ReturnOrderAdapter.OrderViewHolder holder;
    final int position;

    DeliveredClickListener(ReturnOrderAdapter returnOrderAdapter, ReturnOrderAdapter.OrderViewHolder viewHolder, int i) {
        this.owner = returnOrderAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Unchecking is handled by DeliveredUncheckListener, which hands the amounts back.
        if (holder.deliveredCheck.isChecked()) {
            // setChecked(false) fires any check-change listener on these boxes before the new
            // status is recorded.
            holder.returnedCheck.setChecked(false);
            holder.nextDayCheck.setChecked(false);
            owner.deliveryStatus = "Delivered";
            owner.updateStatus(position, "NoReason");
            // ShippingCharge must parse as a float. Empty or missing text throws, after the status
            // is already updated.
            owner.listener.addShipping(owner.orderList.get(position).get("TotalAmount"),
                    Float.parseFloat(owner.orderList.get(position).get("ShippingCharge")));
        }
    }
}
