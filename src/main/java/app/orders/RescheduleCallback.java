package app.orders;

import callback.ResultCallback;

/**
 * When the reschedule dialog is cancelled, the reschedule box and status are undone.
 */
class RescheduleCallback implements ResultCallback<String> {
    final RescheduleClickListener holder;
    RescheduleCallback(RescheduleClickListener holder) {
        this.holder=holder;
    }
    @Override
    public void onResult(String s) {
        // Only "cancel" undoes the state. Other results leave it as set.
        if (s.equals("cancel")) {
            holder.holder.rescheduleBox.setChecked(false);
            holder.owner.deviceStatus = "";
            holder.owner.removeStatus(holder.position, "Reschedule");
            holder.owner.rejectReason = "";

        }
    }
}
