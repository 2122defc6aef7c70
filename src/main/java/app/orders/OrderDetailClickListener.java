/*
 * Opens the detail screen for one row of a TicketOrderAdapter when its button is tapped. At click
 * time it reads the item at the stored position, writes that item's ids into preferences, sets the
 * shared callFor flag where needed, and asks the Home activity to show the matching fragment. The
 * first three branches all lead to AssignedOrderFragment and differ in the orderType code they
 * write. Every other item is described to RepairOrderDetailFragment by a JSON string instead.
 */
package app.orders;

import android.view.View;

import app.orders2.AssignedOrderFragment;
import app.orders2.RepairOrderDetailFragment;

import com.telvero.logistic.yaantrafe.Home;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailClickListener implements View.OnClickListener {
    final TicketOrderAdapter adapter;
    /**
     * Captured at bind time. The click uses whatever item sits at this index in adapter.items when
     * the button is tapped.
     */
    final int position;

    OrderDetailClickListener(TicketOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Category is tested before order type, so an item whose category is "PhoneCash" takes
        // this branch whatever its order type. getCategory() must not return null here. Each
        // branch casts the context to Home, so the adapter must be built with that activity.
        if (this.adapter.items.get(this.position).getCategory().equals("PhoneCash")) {
            Constants.AppUtils.savePreference(this.adapter.context, "R_OrderId", this.adapter.items.get(this.position).getOrderId());
            Constants.AppUtils.savePreference(this.adapter.context, "orDate", this.adapter.items.get(this.position).getOrderDate());
            Constants.AppUtils.savePreference(this.adapter.context, "R_SerialNo", this.adapter.items.get(this.position).getSerialNo());
            Constants.AppUtils.savePreference(this.adapter.context, "R_IMEI", this.adapter.items.get(this.position).getImei());
            Constants.AppUtils.savePreference(this.adapter.context, "orderType", "B");
            // callFor is reset on each branch because it is shared static state that the
            // previous screen may have left set; the "Extended" branch sets "P" instead.
            Constants.AppUtils.callFor = "";
            ((Home) this.adapter.context).showFragment(new AssignedOrderFragment(), "Completed Order Detail");
        } else if (this.adapter.items.get(this.position).getCategory().equals("Extended")) {
            Constants.AppUtils.savePreference(this.adapter.context, "R_OrderId", this.adapter.items.get(this.position).getOrderId());
            Constants.AppUtils.savePreference(this.adapter.context, "orDate", this.adapter.items.get(this.position).getOrderDate());
            Constants.AppUtils.savePreference(this.adapter.context, "R_SerialNo", this.adapter.items.get(this.position).getSerialNo());
            Constants.AppUtils.savePreference(this.adapter.context, "orderType", "R");
            Constants.AppUtils.callFor = "P";
            ((Home) this.adapter.context).showFragment(new AssignedOrderFragment(), "Completed Order Detail");
        } else if (this.adapter.items.get(this.position).getOrderType().equals("Laptop")) {
            Constants.AppUtils.savePreference(this.adapter.context, "R_OrderId", this.adapter.items.get(this.position).getOrderId());
            Constants.AppUtils.savePreference(this.adapter.context, "orDate", this.adapter.items.get(this.position).getOrderDate());
            Constants.AppUtils.savePreference(this.adapter.context, "R_SerialNo", this.adapter.items.get(this.position).getSerialNo());
            Constants.AppUtils.savePreference(this.adapter.context, "orderType", "L");
            Constants.AppUtils.callFor = "";
            ((Home) this.adapter.context).showFragment(new AssignedOrderFragment(), "Completed Order Detail");
        } else {
            // Built only for this fallback branch; its string form becomes the fragment's
            // argument.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("TicketId", this.adapter.items.get(this.position).getTicketId());
                jsonObject.put("LeadNo", this.adapter.items.get(this.position).getLeadNo());
                // Only "Revenue" is renamed: a "Revenue" item is sent with Type "PickUp", and any
                // other type is sent unchanged.
                jsonObject.put("Type", this.adapter.items.get(this.position).getOrderType().equals("Revenue") ? "PickUp" : this.adapter.items.get(this.position).getOrderType());
            } catch (JSONException e) {
                // If a put fails, the partly filled object is still passed on below.
                e.printStackTrace();
            }
            // Stores the raw order type, so for a "Revenue" item the preference holds "Revenue"
            // while the JSON holds "PickUp".
            Constants.AppUtils.savePreference(this.adapter.context, "orderType", this.adapter.items.get(this.position).getOrderType());
            Constants.AppUtils.savePreference(this.adapter.context, "orderStatus", "Completed");
            ((Home) this.adapter.context).showFragmentWithTitle(new RepairOrderDetailFragment(), jsonObject.toString(), "Completed Order Detail");
        }
    }
}
