package app.orders;

/** "Returned" box of a repair delivery row; it asks for the reason. */
class ReturnCheckListener extends RepairStatusBoxListener {
    ReturnCheckListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder holder) {
        // Ticking "Returned" unticks only the "Delivered" box of the row.
        super(repairOrderAdapter, "Returned", holder.returnCheckBox, holder.deliveredCheckBox);
    }

    @Override
    void chosen() {
        owner.showMainReasonDialog(this);
    }
}
