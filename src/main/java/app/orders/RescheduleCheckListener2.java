package app.orders;

/** "Reschedule" box of a repair pickup row; it asks for the next-day reason. */
class RescheduleCheckListener2 extends RepairStatusBoxListener {
    RescheduleCheckListener2(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder holder) {
        super(repairOrderAdapter, "Reschedule", holder.rescheduleCheckBox, holder.receivedCheckBox, holder.rejectedCheckBox);
    }

    @Override
    void chosen() {
        owner.showNextDayDialog(this);
    }
}
