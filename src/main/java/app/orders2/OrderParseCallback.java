/*
 * Turns the order-list response for ReportOrderListFragment into OrderItem objects and shows them
 * with TicketOrderAdapter, or shows a message in the fragment's empty view. Each array element
 * becomes an item appended to the fragment's orderList. After the loop, status "102", a non-empty
 * list and an empty list each lead to a different view state.
 */
package app.orders2;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import Constants.AppUtils;
import app.orders.TicketOrderAdapter;
import callback.ResponseCallback2;
import model.OrderItem;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Callback to parse Order List
 */
class OrderParseCallback implements ResponseCallback2<String> {
  final ReportOrderListFragment owner;

  OrderParseCallback(ReportOrderListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String s) {
    AppUtils.dismissProgress();
    try {

      // Goes ahead only if the shared responseCode value is 200.
      if (AppUtils.responseCode == HttpURLConnection.HTTP_OK) {

        JSONArray jArray = new JSONArray(s);
        // These are overwritten for each element, so after the loop they hold the last element's
        // values.
        String statusCode = "", statusMessage = "";

        for (int i = 0; i < jArray.length(); i++) {
          JSONObject jsonObject = jArray.getJSONObject(i);
          // Every field goes through isNull, so a missing key or a JSON null becomes "" instead of
          // throwing.
          statusCode = jsonObject.isNull("Status_code") ? "" : jsonObject.getString("Status_code");
          statusMessage = jsonObject.isNull("Message") ? "" : jsonObject.getString("Message");

          OrderItem orderItem = new OrderItem();

          orderItem.setOrderId(jsonObject.isNull("OrderId") ? "" : jsonObject.getString("OrderId"));
          orderItem.setImeiNo(jsonObject.isNull("ImeiNo") ? "" : jsonObject.getString("ImeiNo"));
          orderItem.setSerialNo(jsonObject.isNull("SerialNo") ? "" : jsonObject.getString("SerialNo"));
          orderItem.setStatus(jsonObject.isNull("Status") ? "" : jsonObject.getString("Status"));
          orderItem.setTicketId(jsonObject.isNull("TicketId") ? "" : jsonObject.getString("TicketId"));
          orderItem.setLeadNo(jsonObject.isNull("LeadNo") ? "" : jsonObject.getString("LeadNo"));
          orderItem.setDate(jsonObject.isNull("Date") ? "" : jsonObject.getString("Date"));
          orderItem.setAddress(jsonObject.isNull("Address") ? "" : jsonObject.getString("Address"));
          orderItem.setDiagnousStatus(jsonObject.isNull("DiagnousStatus") ? "" : jsonObject.getString
              ("DiagnousStatus"));

          orderItem.setSectionType(jsonObject.isNull("SectionType") ? "" : jsonObject.getString
              ("SectionType"));
          orderItem.setOrderType(jsonObject.isNull("OrderType") ? "" : jsonObject.getString
              ("OrderType"));

          // Items whose OrderId is "laptop", in any letter case, are left out of the list.
          if (!orderItem.getOrderId().toLowerCase().equals("laptop")) {
            owner.orderList.add(orderItem);
          }
        }

        // Status "102" wins even when items were added. The emptiness test looks at orderList as a
        // whole, including anything it held before this response.
        if (statusCode.equalsIgnoreCase("102")) {
          owner.noRecordView.setVisibility(View.VISIBLE);
          owner.recyclerView.setVisibility(View.GONE);
          owner.noRecordView.setText(statusMessage);
        } else if (!owner.orderList.isEmpty()) {
          owner.noRecordView.setVisibility(View.GONE);
          owner.recyclerView.setVisibility(View.VISIBLE);

          // A new layout manager and adapter are set on every response that shows the list.
          owner.recyclerView.setLayoutManager(new LinearLayoutManager(owner.getContext()));
          TicketOrderAdapter adapter = new TicketOrderAdapter(owner.getContext(), owner.orderList);
          owner.recyclerView.setAdapter(adapter);
        } else {
          owner.noRecordView.setVisibility(View.VISIBLE);
          owner.recyclerView.setVisibility(View.GONE);

          owner.noRecordView.setText("No Record Found !");
        }
      } else {
        // When responseCode is not 200, the response is not parsed and the "No Data" empty view
        // is shown.
        AppUtils.showCustomToast(owner.getContext(), "Something went wrong.");

        owner.noRecordView.setVisibility(View.VISIBLE);
        owner.recyclerView.setVisibility(View.GONE);
        owner.noRecordView.setText("No Data");
      }
    } catch (JSONException e) {
      // A malformed body is only printed; the progress dialog is already dismissed, and the views
      // keep their previous state.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(String s) {
    AppUtils.dismissProgress();
    AppUtils.showCustomToast(owner.getContext(), s);
  }
}
