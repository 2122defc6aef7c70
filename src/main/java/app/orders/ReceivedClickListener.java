package app.orders;

import android.view.View;

/**
 * Marks the ticket received and picks the amount to report.
 */
class ReceivedClickListener implements View.OnClickListener {

    final int position;
    final AssignTaskAdapter.TaskViewHolder holder;
    final AssignTaskAdapter owner;

    ReceivedClickListener(AssignTaskAdapter assignTaskAdapter, AssignTaskAdapter.TaskViewHolder viewHolder, int pos) {
        owner=assignTaskAdapter;
        holder=viewHolder;
        position=pos;
    }

    /**
     * The saved TicketLead must equal ticketId, leadNo and imei joined by '@', ignoring case.
     */
    @Override
    public void onClick(View v) {
        // Only allowed once the journey for this ticket has been started
        if(Constants.AppUtils.getPrefs(owner.context).contains("StartTime")
                &&Constants.AppUtils.getPrefs(owner.context).contains("TicketLead")
                &&Constants.AppUtils.getPreference(owner.context, "TicketLead")
                .equalsIgnoreCase(owner.ticketId+"@"+ owner.leadNo+"@"+ owner.imei)){
            // Received excludes the other statuses, so their boxes are cleared first.
            holder.rejectedBox.setChecked(false);
            holder.rescheduleBox.setChecked(false);
            holder.unAnswerBox.setChecked(false);
            // The other boxes are cleared even when this click unchecks Received. The unchecked
            // case changes nothing else.
            if (holder.receivedBox.isChecked()) {

                // The spinner is shown only for a customer payable of zero, "0" or "0.00" alike,
                // as the check below treats it.
                if (Double.parseDouble(owner.orders.get(position).get("CustomerPayable")) == 0.00){
                    holder.paymentSpinner.setVisibility(View.VISIBLE);
                    holder.paymentSpinner.setSelection(0);
                }else{
                    holder.paymentSpinner.setVisibility(View.GONE);
                }

                owner.deviceStatus = "ReceivedbyMerchant";
                // Received carries no reject reason, and the status is recorded with "NoReason".
                owner.rejectReason = "";
                owner.updateStatus(position, "NoReason");
                // paymentMode is reset to Cash on every receive, whatever the spinner showed
                // before.
                owner.paymentMode = "Cash";

                // A zero customer amount reports the Telvero amount with type "Y"; otherwise the
                // customer amount is reported with type "C". Example: "0.00" gives Y. Text that is
                // not numeric throws here.
                if (Double.parseDouble(owner.orders.get(position).get("CustomerPayable")) == 0.00){

                    // The amount field is locked (false) in both branches.
                    owner.callback.onAmountSelected(owner.orders.get(position).get("TelveroPayable"), false);
                    owner.payableType="Y";
                } else {

                    owner.callback.onAmountSelected(owner.orders.get(position).get("CustomerPayable"),false);
                    owner.payableType="C";
                }
            }
        }else{
            // The click has already toggled the box before this runs, so it is unchecked again
            // here.
            holder.receivedBox.setChecked(false);
            Constants.AppUtils.showCustomToast(owner.context,"Please Start Your Journey of the Ticket");
        }
    }
}
