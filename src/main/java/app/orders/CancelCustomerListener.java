package app.orders;

/** "Cancelled" box of a repair pickup row: the customer cancelled; it asks for the reason. */
class CancelCustomerListener extends RepairStatusBoxListener {
    CancelCustomerListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder holder) {
        super(repairOrderAdapter, "Cancel", holder.rejectedCheckBox, holder.receivedCheckBox, holder.rescheduleCheckBox);
    }

    /**
     * The status is not recorded at once; the reason dialog gets this listener and takes over from
     * here.
     */
    @Override
    void chosen() {
        owner.showReasonDialog(this);
    }
}
