/*
 * Makes the reschedule box exclusive with the received, rejected and unanswered boxes and, when it
 * is ticked, records "Reschedule" for the row and opens the reschedule dialog.
 */
package app.orders;

import android.view.View;

class RescheduleClickListener implements View.OnClickListener {
    final AssignTaskAdapter owner;

    final AssignTaskAdapter.TaskViewHolder holder;
    final int position;
    RescheduleClickListener(AssignTaskAdapter owner, AssignTaskAdapter.TaskViewHolder holder, int position) {

        this.owner=owner;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        holder.receivedBox.setChecked(false);
        holder.rejectedBox.setChecked(false);
        holder.unAnswerBox.setChecked(false);
        // A "cancel" from the dialog is undone by RescheduleCallback; unticking the box here
        // leaves the recorded status in place.
        if (holder.rescheduleBox.isChecked()) {
            owner.payableType = "";
            owner.deviceStatus = "Reschedule";
            owner.rejectReason = "";
            owner.updateStatus(position, "Reschedule");
            owner.paymentMode = "";
            owner.showRescheduleDialog(new RescheduleCallback(this));
        }
    }
}
