package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The backend stand-in's endpoints for today's tickets, the delivery orders by type and the order scan.
 * Delivery orders are the records of OrderType "B2R" (the app's type "N"), found by "OrderNo", with their
 * requests under "Items"; tickets are all other records, found by "OrderId".
 */
class OrderListEndpoints {
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** Keys of a scan row for a buyback (type "B", AssignTaskAdapter); Requestid/IMEINO/FullAddress/OrderNumber are aliased. */
    private static final String[] BUYBACK_KEYS = {"LeadNo", "PinCode", "CName", "MobileNo", "CityName", "StateName",
            "BrandName", "ModelName", "CustomerId", "FinalPrice", "CustomerPayable", "TelveroPayable", "Application", "Bill"};
    /** Keys of a scan row for a repair ticket (RepairOrderAdapter and RepairDetailAdapter). */
    private static final String[] REPAIR_KEYS = {"LeadNo", "PinCode", "CName", "MobileNo", "CityName", "StateName",
            "Remark", "jobwork_status", "Status", "IssueName", "ORequestId", "RegistrationNo", "SerialNo"};
    /** Keys of a delivery order's request (ReturnOrderAdapter), besides the order's own. */
    private static final String[] ITEM_KEYS = {"RequestId", "Brand", "Model", "IMEI", "Colour", "TotalAmount",
            "ShippingCharge", "Orderstatus", "Remarks", "NextDay"};
    /** Keys of a today's ticket (OrderListParseCallback). */
    private static final String[] TICKET_KEYS = {"OrderId", "ImeiNo", "SerialNo", "Status", "TicketId", "LeadNo",
            "Address", "DiagnousStatus", "SectionType", "OrderType", "PinCode", "PickUpDate"};

    static void register(BackendServer server) {
        server.register("APIOrder/GetTodayTickets", (body, exchange) -> todayTickets(server, body));
        server.register("APIOrder/GetOrdersByType", (body, exchange) -> ordersByType(server, body));
        server.register("APIOrder/GetScannedOrder", (body, exchange) -> scannedOrder(server, body));
    }

    /** The record's OrderType for the app's order type: N delivery, B PhoneCash, R Extended; null for any ticket. */
    private static String recordType(String appType) {
        switch (appType.toUpperCase()) {
            case "N": return "B2R";
            case "B": return "PhoneCash";
            case "R": return "Extended";
            default: return null;
        }
    }

    private static boolean isDelivery(JSONObject order) {
        return order.optString("OrderType").equals("B2R");
    }

    private static JSONArray noRecord(String message) throws JSONException {
        return new JSONArray().put(new JSONObject().put("Status_code", "102").put("Message", message));
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String key : keys) {
            to.put(key, from.optString(key));
        }
        return to;
    }

    /** The employee's tickets of the day and state asked (CallFor P or C); delivery orders are not tickets. */
    private static JSONArray todayTickets(BackendServer server, JSONObject body) throws JSONException {
        LocalDate date = LocalDate.parse(body.getString("SearchDate"), US_DATE);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.getString("EmpCode").equalsIgnoreCase(body.optString("EmpCode")) && !isDelivery(order)
                    && BackendServer.day(order).equals(date) && order.getString("State").equals(body.optString("CallFor"))) {
                rows.put(copy(order, new JSONObject(), TICKET_KEYS).put("Date", BackendServer.day(order).format(US_DATE))
                        .put("Status_code", "101").put("Message", "Success"));
            }
        }
        return rows.length() > 0 ? rows : noRecord("No Record Found !");
    }

    /** The employee's pending orders of the type asked, of any day, dated dd/MM/yyyy. */
    private static JSONArray ordersByType(BackendServer server, JSONObject body) throws JSONException {
        String type = recordType(body.optString("OrderType"));
        JSONArray rows = new JSONArray();
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.getString("EmpCode").equalsIgnoreCase(body.optString("EmpCode"))
                    && order.optString("OrderType").equals(type) && order.getString("State").equals("P")) {
                JSONObject row = copy(order, new JSONObject(), "Address", "Remark", "jobwork_status");
                rows.put(row.put("OrderNo", isDelivery(order) ? order.getString("OrderNo") : order.optString("OrderId"))
                        .put("TicketID", order.optString("TicketId")).put("Date", BackendServer.day(order).format(DAY_FIRST))
                        .put("Serial_no", isDelivery(order) ? order.optString("Serial_no") : order.optString("SerialNo"))
                        .put("Status_code", "101").put("Message", "Success"));
            }
        }
        return rows.length() > 0 ? rows : noRecord("No record found");
    }

    /**
     * The scanned order in the shape its type's screen reads: a delivery order gives one row per request,
     * a ticket one row, keyed by the ticket id, lead no and IMEI that its journey key is made of.
     */
    private static JSONArray scannedOrder(BackendServer server, JSONObject body) throws JSONException {
        String appType = body.optString("OrderType");
        String type = recordType(appType);
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            String number = isDelivery(order) ? order.getString("OrderNo") : order.optString("OrderId");
            if (!number.equalsIgnoreCase(body.optString("OrderNo"))
                    || (type != null ? !order.optString("OrderType").equals(type) : isDelivery(order))) {
                continue;
            }
            JSONArray rows = new JSONArray();
            if (isDelivery(order)) {
                JSONArray items = order.getJSONArray("Items");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = items.getJSONObject(j);
                    JSONObject row = copy(item, new JSONObject(), ITEM_KEYS).put("OrderId", number)
                            .put("CustAddress", order.optString("Address")).put("OrderType", order.getString("OrderType"))
                            .put("ModifyOn", item.optString("ModifyOn", BackendServer.day(order) + "T00:00:00"));
                    rows.put(copy(order, row, "CustName", "Mobile", "ShopName", "PaymentMode"));
                }
            } else {
                JSONObject row = copy(order, new JSONObject(), appType.equalsIgnoreCase("B") ? BUYBACK_KEYS : REPAIR_KEYS)
                        .put("Requestid", order.optString("TicketId")).put("IMEINO", order.optString("ImeiNo"))
                        .put("FullAddress", order.optString("Address")).put("OrderNumber", number)
                        .put("CreatedOn", BackendServer.day(order).format(DAY_FIRST));
                rows.put(row);
            }
            for (int j = 0; j < rows.length(); j++) {
                rows.getJSONObject(j).put("Status_code", "101").put("Message", "Success");
            }
            return rows;
        }
        return noRecord("Invalid Order Id");
    }
}
