/*
 * Opens the detail screen for the tapped ticket, choosing the fragment and the stored values by
 * the ticket's type. "PhoneCash", "Extended" and "Laptop" save the order ID, order date and serial
 * number as preferences and set orderType and AppUtils.callFor before showing their fragment; any
 * other type instead passes its ticket ID, lead number and type as a JSON string. The context must
 * be the Home activity for the casts to work.
 */
package app.orders;

import android.view.View;

import app.orders2.AssignedItemFragment;
import app.orders2.LaptopFragment;
import app.orders2.RepairOrderDetailFragment;

import com.telvero.logistic.yaantrafe.Home;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;

class TicketActionClickListener implements View.OnClickListener {
    final TicketListAdapter owner;
    final int position;

    TicketActionClickListener(TicketListAdapter owner, int position) {
         this.owner=owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.tickets.get(position).getType().equals("PhoneCash")){
            AppUtils.savePreference(owner.context, "orderID",owner.tickets.get(position).getOrderId());
            AppUtils.savePreference(owner.context, "orDate",owner.tickets.get(position).getOrderDate());
            AppUtils.savePreference(owner.context, "Serial_no",owner.tickets.get(position).getSerialNo());
            // The orderType and callFor values set here are what OrderListAdapter later reads.
            // "B" hides scan and address, and "R" with "P" highlights reschedules.
            AppUtils.savePreference(owner.context, "orderType", "B");
            // Clearing callFor keeps a "P" left by an earlier "Extended" tap from applying to this
            // order.
            AppUtils.callFor="";
            ((Home)owner.context).showFragment(new AssignedItemFragment(),"Order Detail");
        } else if(owner.tickets.get(position).getType().equals("Extended")) {
            AppUtils.savePreference(owner.context, "orderID",owner.tickets.get(position).getOrderId());
            AppUtils.savePreference(owner.context, "orDate",owner.tickets.get(position).getOrderDate());
            AppUtils.savePreference(owner.context, "Serial_no",owner.tickets.get(position).getSerialNo());
            AppUtils.savePreference(owner.context, "orderType", "R");
            AppUtils.callFor="P";
            ((Home)owner.context).showFragment(new AssignedItemFragment(),"Order Detail");

        }else if(owner.tickets.get(position).getType().equals("Laptop")) {
            AppUtils.savePreference(owner.context, "orderID",owner.tickets.get(position).getOrderId());
            AppUtils.savePreference(owner.context, "orDate",owner.tickets.get(position).getOrderDate());
            AppUtils.savePreference(owner.context, "Serial_no",owner.tickets.get(position).getSerialNo());
            AppUtils.savePreference(owner.context, "orderType", "L");
            AppUtils.callFor="";
            ((Home)owner.context).showFragment(new LaptopFragment(),"Order Detail");
        }else{
            // The JSON sends "Revenue" as "PickUp", so a Revenue ticket's detail screen receives
            // Type "PickUp" while the orderType stored below stays "Revenue".
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("TicketId", owner.tickets.get(position).getTicketId());
                jsonObj.put("LeadNo", owner.tickets.get(position).getLeadNo());
                jsonObj.put("Type", owner.tickets.get(position).getType().equals("Revenue") ? "PickUp" : owner.tickets.get(position).getType());

            }catch (JSONException e) {
                // If a put fails, the exception is only printed and the fragment still opens with
                // whatever fields were added.
                e.printStackTrace();
            }
            AppUtils.savePreference(owner.context, "orderType", owner.tickets.get(position).getType());
            // Every ticket opened through this branch starts with orderStatus "Pending", whatever
            // status it had before.
            AppUtils.savePreference(owner.context, "orderStatus", "Pending");
            ((Home) owner.context).showFragmentWithTitle(new RepairOrderDetailFragment(), jsonObj.toString(), "Order Detail");
        }

    }
}
