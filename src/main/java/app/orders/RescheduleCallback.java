/*
 * When the reschedule dialog's result is "cancel", unticks the row's reschedule box, clears
 * deviceStatus and rejectReason and removes "Reschedule" from the row's status; other results
 * leave everything as set.
 */
package app.orders;

import callback.ResultCallback;

class RescheduleCallback implements ResultCallback<String> {
    final RescheduleClickListener listener;
    RescheduleCallback(RescheduleClickListener listener) {
        this.listener=listener;
    }
    @Override
    public void onResult(String s) {
        if (s.equals("cancel")) {
            listener.holder.rescheduleBox.setChecked(false);
            listener.owner.deviceStatus = "";
            listener.owner.removeStatus(listener.position, "Reschedule");
            listener.owner.rejectReason = "";

        }
    }
}
