package app.orders;

/** "Reschedule" box of a repair pickup row; it asks for the next-day reason. */
class RescheduleBoxListener extends RepairStatusBoxListener {
    RescheduleBoxListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder holder) {
        // Ticking "Reschedule" unticks "Received" and "Rejected" in the same row.
        super(repairOrderAdapter, "Reschedule", holder.rescheduleCheckBox, holder.receivedCheckBox, holder.rejectedCheckBox);
    }

    @Override
    void chosen() {
        owner.showNextDayDialog(this);
    }
}
