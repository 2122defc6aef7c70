package app.orders;

/** "Received" box of a repair pickup row. */
class PickupCheckListener extends RepairStatusBoxListener {
    PickupCheckListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder holder) {
        // Records "Received" and passes the rejected and reschedule boxes along with it.
        super(repairOrderAdapter, "Received", holder.receivedCheckBox, holder.rejectedCheckBox, holder.rescheduleCheckBox);
    }
}
