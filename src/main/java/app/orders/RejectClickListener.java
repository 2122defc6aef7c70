/*
 * Handles a tap on a task row's reject box, which is allowed only while a journey is running for
 * the owner's ticket.
 */
package app.orders;

import android.view.View;

import Constants.AppUtils;

class RejectClickListener implements View.OnClickListener {
    final AssignTaskAdapter owner;

    final AssignTaskAdapter.TaskViewHolder holder;
    final int position;
    RejectClickListener(AssignTaskAdapter owner, AssignTaskAdapter.TaskViewHolder holder, int position) {

        this.owner=owner;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // The journey counts as started when StartTime is stored and TicketLead equals
        // ticketId@leadNo@imei; for ticket "T7", lead "3" and IMEI "99" that is "T7@3@99". The
        // match ignores case.
        if (AppUtils.getPrefs(owner.context).contains("StartTime") &&
                AppUtils.getPrefs(owner.context).contains("TicketLead") && AppUtils.
                getPreference(owner.context, "TicketLead").equalsIgnoreCase(owner.ticketId + "@" +
                owner.leadNo
                + "@" + owner.imei)) {
            holder.receivedBox.setChecked(false);
            holder.rescheduleBox.setChecked(false);
            holder.unAnswerBox.setChecked(false);
            holder.paymentSpinner.setVisibility(View.GONE);
            // Only a tick records "Rejected", opens the reason dialog and reports payment mode
            // "0"; unticking changes nothing further here.
            if (holder.rejectedBox.isChecked()) {
                owner.updateStatus(position, "Rejected");
                owner.payableType = "";
                owner.showRejectDialog(new RejectReasonCallback(this));
                owner.paymentMode = "0";
                owner.callback.onPaymentModeChanged("0", false);
            }
        }else{
            holder.rejectedBox.setChecked(false);
            AppUtils.showCustomToast(owner.context,"Please Start Your Journey of the Ticket");
        }
    }
}
