/*
 * Turns the ticket reply into OrderItem objects and fills the repair order detail screen. Each
 * array entry is parsed and added to the fragment's ticketList. An entry whose Status_code is
 * "102" only shows its Message as a toast. Any other entry writes its fields into the fragment's
 * text views, sets email and leadKey, and attaches a new CallCustomerListener to the call button.
 * When there are several such entries, each one overwrites the one before, so the screen ends up
 * showing the last.
 */
package app.orders2;

import callback.ResponseCallback2;
import model.OrderItem;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the detail screen from the ticket reply. It runs only when
 * Constants.AppUtils.responseCode equals 200.
 */
class TicketListCallback implements ResponseCallback2<String> {
    final RepairOrderDetailFragment fragment;

    TicketListCallback(RepairOrderDetailFragment repairOrderDetailFragment) {
        this.fragment = repairOrderDetailFragment;
    }

    @Override
    public void onSuccess(String result) {
        Constants.AppUtils.dismissProgress();
        try {
            // The status is read from a shared static on Constants.AppUtils, not passed to this
            // method, and for any other code the reply is dropped without a message.
            if (Constants.AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
                JSONArray jsonArray = new JSONArray(result);
                // A JSONException on any entry stops the loop, and items already added to
                // ticketList stay there.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    OrderItem item = new OrderItem();

                    // Status and Message are read per entry, so one reply can mix "102" entries
                    // with entries that are displayed.
                    String status = jsonObject.isNull("Status_code") ? "" : jsonObject.getString("Status_code");
                    String msg = jsonObject.isNull("Message") ? "" : jsonObject.getString("Message");

                    // Numeric fields are read with getInt and stored as text: a null TicketId
                    // becomes "0", and a value that cannot be read as an integer throws.
                    item.setTicketId(String.valueOf(jsonObject.isNull("TicketId") ? 0 : jsonObject.getInt("TicketId")));
                    item.setLeadNo(String.valueOf(jsonObject.isNull("lead_no") ? 0 : jsonObject.getInt("lead_no")));
                    item.setAddress(jsonObject.isNull("address") ? "" : jsonObject.getString("address"));
                    item.setCustomerName(jsonObject.isNull("customername") ? "" : jsonObject.getString("customername"));
                    item.setMobile(jsonObject.isNull("mobile") ? "" : jsonObject.getString("mobile"));
                    item.setIssue(jsonObject.isNull("issue") ? "" : jsonObject.getString("issue"));
                    item.setTicketType(jsonObject.isNull("ticket_type") ? "" : jsonObject.getString("ticket_type"));
                    item.setCreatedOn(jsonObject.isNull("created_on") ? "" : jsonObject.getString("created_on"));
                    item.setModifiedOn(jsonObject.isNull("modify_on") ? "" : jsonObject.getString("modify_on"));
                    item.setParts(jsonObject.isNull("parts") ? "" : jsonObject.getString("parts"));
                    item.setOfficeName(jsonObject.isNull("office_name") ? "" : jsonObject.getString("office_name"));
                    item.setServiceRevenue(String.valueOf(jsonObject.isNull("ServiceRevenue") ? 0 : jsonObject.getInt("ServiceRevenue")));
                    item.setServicesType(jsonObject.isNull("ServicesType") ? "" : jsonObject.getString("ServicesType"));
                    item.setExpectedTime(jsonObject.isNull("expectedtime") ? "" : jsonObject.getString("expectedtime"));
                    item.setBrandName(jsonObject.isNull("BrandName") ? "" : jsonObject.getString("BrandName"));
                    item.setModelName(jsonObject.isNull("ModelName") ? "" : jsonObject.getString("ModelName"));
                    // BrandId and ModelID are read as strings with the string "0" as default, so
                    // ids that are not numbers are kept as they are.
                    item.setBrandId(jsonObject.isNull("BrandId") ? "0" : jsonObject.getString("BrandId"));
                    item.setModelId(jsonObject.isNull("ModelID") ? "0" : jsonObject.getString("ModelID"));
                    item.setEmailId(jsonObject.isNull("EmailId") ? "no@email.com" : jsonObject.getString("EmailId"));

                    // Added before the status check, so "102" entries are kept in ticketList as
                    // well.
                    fragment.ticketList.add(item);

                    if (status.equalsIgnoreCase("102")) {
                        Constants.AppUtils.showCustomToast(fragment.getContext(), msg);
                    } else {
                        fragment.tvTicketId.setText(item.getTicketId());
                        fragment.tvLeadNo.setText(item.getLeadNo());
                        fragment.tvAddress.setText(item.getAddress());
                        fragment.tvName.setText(item.getCustomerName());

                        // Uses the same fallback as email below, so the displayed address and
                        // fragment.email start out equal.
                        fragment.tvMailId.setText(item.getEmailId().isEmpty() ? "no@email.com" : item.getEmailId());
                        fragment.tvMobile.setText(item.getMobile());
                        fragment.tvIssue.setText(item.getIssue());
                        fragment.tvTicketType.setText(item.getTicketType());
                        fragment.tvCreatedOn.setText(item.getCreatedOn());
                        fragment.tvModifiedOn.setText(item.getModifiedOn());
                        fragment.tvParts.setText(item.getParts());
                        fragment.tvOffice.setText(item.getOfficeName());
                        fragment.tvAmount.setText(item.getServiceRevenue());
                        fragment.tvServiceType.setText(item.getServicesType());
                        fragment.tvExpectedTime.setText(item.getExpectedTime());

                        fragment.email = item.getEmailId().isEmpty() ? "no@email.com" : item.getEmailId();
                        // leadKey comes straight from the reply's "IMEINo" field; the item keeps it as
                        // its IMEI, which the pickup screen's journey key reads.
                        fragment.leadKey = jsonObject.isNull("IMEINo") ? "" : jsonObject.getString("IMEINo");
                        item.setImeiNo(fragment.leadKey);

                        // The listener reads tvMobile when tapped, so even though it is replaced
                        // for each entry, it still dials the number shown on screen.
                        fragment.callButton.setOnClickListener(new CallCustomerListener(this));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String result) {
        // Unlike the submit callbacks, the error is only shown as a toast and is not logged.
        Constants.AppUtils.dismissProgress();
        Constants.AppUtils.showCustomToast(fragment.getContext(), result);
    }
}
