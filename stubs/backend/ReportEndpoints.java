package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the completed-order reports. They answer from the server's
 * orders in state "C", those the app completed included: report keys come from the record (for a
 * delivery order, from its "Requests" entries over the order), else from the keys the pending
 * lists use, else are sent empty.
 */
class ReportEndpoints {
    static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter MONTH_FIRST = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    /** Reply key, then the record keys it is taken from, first non-empty wins. */
    static final String[][] TICKET_ROW = {{"OrderId", "OrderId", "OrderNo", "TicketId"}, {"ImeiNo", "ImeiNo", "IMEINO", "IMEI"},
            {"SerialNo", "SerialNo", "Serial_no"}, {"Status", "Status"}, {"TicketId", "TicketId"}, {"LeadNo", "LeadNo"},
            {"Address", "Address", "FullAddress", "CustAddress"}, {"DiagnousStatus", "DiagnousStatus"},
            {"SectionType", "SectionType"}, {"OrderType", "OrderType"}};
    static final String[][] DELIVERY_REPORT = {{"OrderId", "OrderNo", "OrderId"}, {"RequestId", "RequestId"},
            {"BookingDate", "BookingDate", "Date"}, {"Orderstatus", "Orderstatus", "Status"}, {"name", "name", "CustName", "CName"},
            {"Mobile", "Mobile", "MobileNo"}, {"EmailId", "EmailId"}, {"Address", "Address", "CustAddress", "FullAddress"},
            {"City", "City", "CityName"}, {"State", "StateName"}, {"ZipCode", "ZipCode", "PinCode"}, {"ModifyOn", "ModifyOn", "Date"},
            {"Model", "Model"}, {"Quantity", "Quantity"}, {"SKU", "SKU"}, {"Amount", "Amount", "TotalAmount"},
            {"status", "status", "Orderstatus"}, {"AWBNumber", "AWBNumber"}, {"ShippingCharge", "ShippingCharge"}};
    static final String[][] REPAIR_REPORT = {{"OrderNumber", "OrderNumber", "OrderId", "TicketId"}, {"CName", "CName", "CustName"},
            {"MobileNo", "MobileNo", "Mobile"}, {"ID", "ID", "TicketId"}, {"FullAddress", "FullAddress", "Address"},
            {"CityName", "CityName"}, {"StateName", "StateName"}, {"PinCode", "PinCode"}, {"IssueName", "IssueName", "Issue"},
            {"Status", "Status"}, {"SerialNo", "SerialNo", "Serial_no"}, {"ORequestId", "ORequestId", "Requestid"},
            {"RegistrationNo", "RegistrationNo"}, {"IMEINO", "IMEINO", "ImeiNo"}, {"CreatedOn", "CreatedOn", "Date"},
            {"Requestid", "Requestid", "TicketId"}};
    static final String[][] BUYBACK_REPORT = {{"OrderNumber", "OrderNumber", "OrderId", "TicketId"}, {"CName", "CName", "CustName"},
            {"MobileNo", "MobileNo", "Mobile"}, {"EmailId", "EmailId"}, {"FullAddress", "FullAddress", "Address"},
            {"CityName", "CityName"}, {"StateName", "StateName"}, {"PinCode", "PinCode"}, {"ModelName", "ModelName", "Model"},
            {"Status", "Status"}, {"BrandName", "BrandName", "Brand"}, {"FinalPrice", "FinalPrice"}, {"HealthScore", "HealthScore"},
            {"IMEINO", "IMEINO", "ImeiNo", "IMEI"}, {"CreatedOn", "CreatedOn", "Date"}, {"FinalAmount", "FinalAmount"},
            {"OriginalModel", "OriginalModel", "ModelName"}, {"RAM", "RAM"}, {"ROM", "ROM"}, {"Remarks", "Remarks", "Remark"},
            {"PaymentMode", "PaymentMode"}, {"Application", "Application"}};

    static void register(BackendServer server) {
        server.register("APIOrder/GetCompletedOrderList", (body, exchange) -> ticketList(server, body));
        server.register("APIOrder/GetCompletedOrders", (body, exchange) -> deliveryOrders(server, body));
        server.register("APIOrder/GetCompletedOrderDetail", (body, exchange) -> requestIds(server, body));
        server.register("APIOrder/GetRequestIds", (body, exchange) -> report(server, body));
    }

    /** The first non-empty value of the keys, or "". */
    static String pick(JSONObject record, String... keys) {
        for (String key : keys) {
            if (!record.optString(key).isEmpty()) {
                return record.optString(key);
            }
        }
        return "";
    }

    /** A reply row of the keys the spec names, with the status that the callbacks read. */
    static JSONObject row(JSONObject record, String[][] spec) throws JSONException {
        JSONObject row = new JSONObject().put("Status_code", "101").put("Message", "Success");
        for (String[] keys : spec) {
            row.put(keys[0], pick(record, Arrays.copyOfRange(keys, 1, keys.length)));
        }
        return row;
    }

    /** The answer for a list with no rows. */
    static JSONArray rowsOrNone(List<JSONObject> rows) {
        return rows.isEmpty() ? new JSONArray().put(new JSONObject(Map.of("Status_code", "102", "Message", "No Record Found")))
                : new JSONArray(rows);
    }

    /** The record with its day as "Date" (dd/MM/yyyy) where it carries none. */
    static JSONObject dated(JSONObject order) throws JSONException {
        JSONObject copy = new JSONObject(order.toString());
        if (copy.optString("Date").isEmpty()) {
            copy.put("Date", BackendServer.day(order).format(DAY_FIRST));
        }
        return copy;
    }

    /** The employee's completed orders of the day, of the delivery kind (B2R) or not. */
    static List<JSONObject> completed(BackendServer server, JSONObject body, LocalDate date, boolean delivery) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.optString("State").equals("C") && order.optString("EmpCode").equalsIgnoreCase(body.optString("EmpCode"))
                    && BackendServer.day(order).equals(date) && order.optString("SectionType").equalsIgnoreCase("B2R") == delivery) {
                found.add(order);
            }
        }
        return found;
    }

    /** orderListUrl: the completed tickets of the day (MM/dd/yyyy), for TicketOrderAdapter. */
    static JSONArray ticketList(BackendServer server, JSONObject body) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : completed(server, body, LocalDate.parse(body.getString("SearchDate"), MONTH_FIRST), false)) {
            rows.add(row(order, TICKET_ROW).put("Date", BackendServer.day(order).format(DAY_FIRST)));
        }
        return rowsOrNone(rows);
    }

    /** reportOrderListUrl: the completed delivery orders of the day (dd/MM/yyyy), for OrderAdapter. */
    static JSONArray deliveryOrders(BackendServer server, JSONObject body) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        if (body.optString("OrderType").equalsIgnoreCase("N")) {
            for (JSONObject order : completed(server, body, LocalDate.parse(body.getString("SearchDate"), DAY_FIRST), true)) {
                rows.add(new JSONObject().put("Status_code", "101").put("Message", "Success")
                        .put("OrderNo", pick(order, "OrderNo", "OrderId")).put("Date", BackendServer.day(order).format(DAY_FIRST)));
            }
        }
        return rowsOrNone(rows);
    }

    /** The completed delivery order of that number, or null. */
    static JSONObject deliveryOrder(BackendServer server, String orderNo) throws JSONException {
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.optString("State").equals("C") && order.optString("SectionType").equalsIgnoreCase("B2R")
                    && pick(order, "OrderNo", "OrderId").equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** An order's requests, each over the order's own keys (without its "State"); the order alone if it lists none. */
    static List<JSONObject> requests(JSONObject order) throws JSONException {
        JSONArray listed = order.optJSONArray("Requests");
        List<JSONObject> requests = new ArrayList<>();
        for (int i = 0; i < (listed == null ? 1 : listed.length()); i++) {
            JSONObject request = dated(order);
            request.remove("State");
            request.remove("Requests");
            if (listed != null) {
                JSONObject own = listed.getJSONObject(i);
                for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    request.put(key, own.get(key));
                }
            }
            request.put("RequestId", pick(request, "RequestId", "OrderNo"));
            requests.add(request);
        }
        return requests;
    }

    /** reportOrderDetailUrl: the request ids of the employee's completed delivery order, for ReportAdapter. */
    static JSONArray requestIds(BackendServer server, JSONObject body) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject order = deliveryOrder(server, body.optString("OrderId"));
        if (order != null && order.optString("EmpCode").equalsIgnoreCase(body.optString("EmpCode"))) {
            for (JSONObject request : requests(order)) {
                rows.add(new JSONObject().put("Status_code", "101").put("Message", "Success")
                        .put("OrderId", pick(order, "OrderNo", "OrderId")).put("RequestId", request.getString("RequestId"))
                        .put("SKU", pick(request, "SKU")));
            }
        }
        return rowsOrNone(rows);
    }

    /**
     * ordersUrl: the record card of one completed order: for "N" the request (and SKU) asked of a
     * delivery order, for "R" the repair ticket, else the buyback ticket of that order number.
     */
    static JSONArray report(BackendServer server, JSONObject body) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        String type = body.optString("OrderType");
        String orderNo = body.optString("OrderNo");
        if (type.equalsIgnoreCase("N")) {
            JSONObject order = deliveryOrder(server, orderNo);
            for (JSONObject request : order == null ? new ArrayList<JSONObject>() : requests(order)) {
                if (request.getString("RequestId").equals(body.optString("RequestId"))
                        && (body.optString("Sku").isEmpty() || pick(request, "SKU").equals(body.optString("Sku")))) {
                    rows.add(row(request, DELIVERY_REPORT));
                }
            }
        } else {
            for (int i = 0; i < server.orders.length(); i++) {
                JSONObject order = server.orders.getJSONObject(i);
                if (order.optString("State").equals("C") && !order.optString("SectionType").equalsIgnoreCase("B2R")
                        && pick(order, "OrderId", "OrderNo", "TicketId").equals(orderNo)) {
                    rows.add(row(dated(order), type.equalsIgnoreCase("R") ? REPAIR_REPORT : BUYBACK_REPORT));
                }
            }
        }
        return rowsOrNone(rows);
    }
}
