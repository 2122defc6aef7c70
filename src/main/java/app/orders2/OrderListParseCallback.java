/*
 * Handles the today-orders reply for OrderListFragment. It turns a JSON array into OrderItem
 * objects appended to the fragment's orders list, then picks one of three states: the server's
 * message, the list with the pincode filter, or "No Record Found !". Every missing or null field
 * becomes an empty string. The static Constants.AppUtils.responseCode decides whether the body is
 * parsed at all.
 */
package app.orders2;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.orders.TicketListAdapter;

import model.OrderItem;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListParseCallback implements callback.ResponseCallback2<String>
{

    /**
     * The fragment whose orders list, recycler, empty text and filter row this callback updates
     * directly.
     */
    final OrderListFragment fragment;

    OrderListParseCallback(OrderListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onSuccess(String result)
    {
        String status_code, message;
        // Progress is dismissed first, so it closes even when parsing throws.
        Constants.AppUtils.dismissProgress();
        try {

            // The JSON is parsed only when responseCode holds 200; any other value shows the
            // generic error state.
            if (Constants.AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
                JSONArray jsonArray = new JSONArray(result);
                // Both values start empty so that an empty array skips the 102 branch and falls
                // through to the no-record state.
                message = "";
                status_code = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // Status_code and Message are overwritten for each element, so only the last
                    // element's values decide the branch after the loop.
                    status_code = object.isNull("Status_code") ? "" : object.getString("Status_code");
                    message = object.isNull("Message") ? "" : object.getString("Message");

                    OrderItem item = new OrderItem();
                    item.setOrderId(object.isNull("OrderId") ? "" : object.getString("OrderId"));
                    item.setImeiNo(object.isNull("ImeiNo") ? "" : object.getString("ImeiNo"));
                    item.setSerialNo(object.isNull("SerialNo") ? "" : object.getString("SerialNo"));
                    item.setStatus(object.isNull("Status") ? "" : object.getString("Status"));
                    item.setTicketId(object.isNull("TicketId") ? "" : object.getString("TicketId"));
                    item.setLeadNo(object.isNull("LeadNo") ? "" : object.getString("LeadNo"));
                    item.setDate(object.isNull("Date") ? "" : object.getString("Date"));
                    item.setAddress(object.isNull("Address") ? "" : object.getString("Address"));
                    item.setDiagnousStatus(object.isNull("DiagnousStatus") ? "" : object.getString("DiagnousStatus"));
                    item.setSectionType(object.isNull("SectionType") ? "" : object.getString("SectionType"));
                    item.setOrderType(object.isNull("OrderType") ? "" : object.getString("OrderType"));
                    item.setPinCode(object.isNull("PinCode") ? "" : object.getString("PinCode"));
                    item.setPickUpDate(object.isNull("PickUpDate") ? "" : object.getString("PickUpDate"));

                    // Items whose OrderId equals "laptop" in any case are skipped; for example,
                    // "Laptop" is dropped and "LAP1" is kept.
                    if (!item.getOrderId().toLowerCase().equals("laptop")) {
                        fragment.orders.add(item);
                    }

                }

                // A 102 code on the last element wins over any collected items, hiding the list
                // and the filter row and showing the server's message.
                if (status_code.equalsIgnoreCase("102")) {
                    fragment.noRecordMsg.setVisibility(View.VISIBLE);
                    fragment.orderRecycler.setVisibility(View.GONE);
                    fragment.noRecordMsg.setText(message);
                    fragment.pincodeLayout.setVisibility(View.GONE);
                }

                else if (!fragment.orders.isEmpty()) {
                    // Reached when at least one item was kept and the last code is not 102; the
                    // adapter then shows the whole accumulated list.
                    fragment.pincodeLayout.setVisibility(View.VISIBLE);
                    fragment.noRecordMsg.setVisibility(View.GONE);
                    fragment.orderRecycler.setVisibility(View.VISIBLE);
                    fragment.orderRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    fragment.orderRecycler.setAdapter(new TicketListAdapter(fragment.getContext(), fragment.orders));
                } else {
                    // Also reached for an empty array, or when every element was a laptop entry.
                    fragment.noRecordMsg.setVisibility(View.VISIBLE);
                    fragment.orderRecycler.setVisibility(View.GONE);
                    fragment.noRecordMsg.setText("No Record Found !");
                    fragment.pincodeLayout.setVisibility(View.GONE);
                }

            } else {
                // Any response code other than 200 lands here, whatever the body holds.
                Constants.AppUtils.showCustomToast(fragment.getContext(), "Something went wrong.");
                fragment.noRecordMsg.setVisibility(View.VISIBLE);
                fragment.orderRecycler.setVisibility(View.GONE);
                fragment.noRecordMsg.setText("No Data");
                fragment.pincodeLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A malformed body is only logged; the views keep their earlier state, but the
            // progress indicator is already gone.
            e.printStackTrace();
        }
    }

    /**
     * On failure only the progress indicator is removed, and the list and empty-state text stay as
     * they were.
     */
    public void onFailure(String error_msg)
    {
        Constants.AppUtils.dismissProgress();
    }
}
