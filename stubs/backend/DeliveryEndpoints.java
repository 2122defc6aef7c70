package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The backend stand-in's endpoints for the delivery collection and the repair submissions. A
 * collection sets the status of each request it lists on the employee's pending delivery order and
 * completes the order once none is left dispatched; a repair submission sets the ticket's status and
 * completes it, or moves a rescheduled ticket to the next day. A completed record is dated today,
 * so that today's reports show it.
 */
class DeliveryEndpoints {
    private static final DateTimeFormatter MODIFIED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(BackendServer server) {
        server.register("APIOrder/SubmitCollection", (body, exchange) -> collection(server, body));
        server.register("APIOrder/SubmitRepairDetail", (body, exchange) -> repair(server, body));
    }

    private static JSONArray reply(String code, String message) throws JSONException {
        return new JSONArray().put(new JSONObject().put("Status_code", code).put("Message", message));
    }

    /** The employee's pending record whose key has that value, or null. */
    private static JSONObject pending(BackendServer server, String empCode, String key, String value) throws JSONException {
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.getString("EmpCode").equalsIgnoreCase(empCode) && order.getString("State").equals("P")
                    && !value.isEmpty() && order.optString(key).equalsIgnoreCase(value)) {
                return order;
            }
        }
        return null;
    }

    private static void complete(JSONObject order) throws JSONException {
        order.put("State", "C").put("Day", 0);
    }

    /**
     * collectionUrl: "RequestNo" joins, with no separator, one "OrderNo_RequestId_Status_remark" entry
     * per request: Delivered, Returned (remark "main,sub_remarks") or NextDay (remark "reason_remarks":
     * the request stays dispatched, due the next day); "@" stands for a space. The order keeps the
     * payment sent; once no request is left dispatched it is completed, its requests listed under
     * "Requests" for the report.
     */
    private static JSONArray collection(BackendServer server, JSONObject body) throws JSONException {
        JSONObject order = pending(server, body.optString("EmpCode"), "OrderNo", body.optString("OrderNo"));
        if (order == null || !order.getString("OrderType").equals("B2R")) {
            return reply("102", "Invalid Order Id");
        }
        String prefix = order.getString("OrderNo") + "_";
        JSONArray items = order.getJSONArray("Items");
        List<String[]> entries = new ArrayList<>();
        for (String entry : body.optString("RequestNo").split("(?i)(?=" + Pattern.quote(prefix) + ")")) {
            String[] parts = entry.length() > prefix.length() ? entry.substring(prefix.length()).split("_", 3) : new String[0];
            if (parts.length < 3 || item(items, parts[0]) == null || !parts[1].matches("Delivered|Returned|NextDay")) {
                return reply("102", "Invalid Request : " + entry);
            }
            entries.add(parts);
        }
        String now = LocalDateTime.now().format(MODIFIED);
        for (String[] parts : entries) {
            JSONObject item = item(items, parts[0]);
            String remark = parts[2].equals("NoReason") ? "" : parts[2].replace('@', ' ');
            if (parts[1].equals("NextDay")) {
                LocalDate next = LocalDate.now().plusDays(1);
                item.put("Orderstatus", "Dispatched").put("NextDay", next.format(DAY_FIRST))
                        .put("ModifyOn", next.atStartOfDay().format(MODIFIED));
            } else {
                item.put("Orderstatus", parts[1]).put("ModifyOn", now);
            }
            item.put("Remarks", remark);
        }
        order.put("PaymentType", body.optString("PaymentType")).put("CollectionAmount", body.optString("CollectionAmount"))
                .put("ShippingCharges", body.optString("ShippingCharges"));
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("Orderstatus").equals("Dispatched")) {
                return reply("101", "Collection Saved Successfully");
            }
        }
        complete(order);
        order.put("Requests", items);
        return reply("101", "Collection Saved Successfully");
    }

    private static JSONObject item(JSONArray items, String requestId) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("RequestId").equalsIgnoreCase(requestId)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * submitRepairUrl: the ticket of "OrderNo" and "RequestId" (its ticket id) takes the status and
     * reason sent ("@" for a space) and keeps the journey's places, times and distance. Received,
     * Cancel, Delivered and Returned complete it; Reschedule moves it to the next day.
     */
    private static JSONArray repair(BackendServer server, JSONObject body) throws JSONException {
        JSONObject ticket = pending(server, body.optString("EmpID"), "OrderId", body.optString("OrderNo"));
        if (ticket == null || !ticket.optString("TicketId").equalsIgnoreCase(body.optString("RequestId"))) {
            return reply("102", "Invalid Ticket");
        }
        String status = body.optString("Status");
        if (!status.matches("Received|Cancel|Reschedule|Delivered|Returned")) {
            return reply("102", "Invalid Status");
        }
        for (String key : new String[]{"SourceLoc", "DestinationLoc", "StartTime", "EndTime", "Distance"}) {
            ticket.put(key, body.optString(key));
        }
        ticket.put("Reason", body.optString("Reason").replace('@', ' '));
        ticket.put("Status", status.equals("Cancel") ? "Cancelled by Customer" : status);
        if (status.equals("Reschedule")) {
            ticket.put("Remark", "Reschedule").put("Day", 1);
        } else {
            complete(ticket);
        }
        return reply("101", "Ticket Updated Successfully");
    }
}
