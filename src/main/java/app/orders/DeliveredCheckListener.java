package app.orders;

/** "Delivered" box of a repair delivery row. */
class DeliveredCheckListener extends RepairStatusBoxListener {
    DeliveredCheckListener(RepairOrderAdapter repairOrderAdapter, RepairOrderAdapter.RepairViewHolder holder) {
        // Records "Delivered" and passes the return box along with the delivered box.
        super(repairOrderAdapter, "Delivered", holder.deliveredCheckBox, holder.returnCheckBox);
    }
}
