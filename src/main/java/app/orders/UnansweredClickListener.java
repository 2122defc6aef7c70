/*
 * Makes the unanswered box exclusive with the received, rejected and reschedule boxes and, when it
 * is ticked, records "Unanswered" as the row's status and device status while clearing payable
 * type, reject reason and payment mode. Unticking only clears the other boxes.
 */
package app.orders;

import android.view.View;

class UnansweredClickListener implements View.OnClickListener {
    final AssignTaskAdapter owner;

    final AssignTaskAdapter.TaskViewHolder holder;
    final int position;
    UnansweredClickListener(AssignTaskAdapter owner, AssignTaskAdapter.TaskViewHolder holder, int position) {

        this.owner=owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.receivedBox.setChecked(false);
        holder.rejectedBox.setChecked(false);
        holder.rescheduleBox.setChecked(false);
        if (holder.unAnswerBox.isChecked()) {
            owner.payableType = "";
            owner.deviceStatus = "Unanswered";
            owner.rejectReason = "";
            owner.updateStatus(position, "Unanswered");
            owner.paymentMode = "";
        }
    }
}
