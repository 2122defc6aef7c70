package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

/**
 * The backend stand-in's endpoints for the ticket detail, its status updates, the invoice and the revenue pickup.
 * Tickets are found by employee, "TicketId" and "LeadNo"; each update path serves one kind of ticket. A finished
 * ticket (Returned, Cancel, Delivered, Pickup) becomes state "C" with what was submitted; "NextDay" moves it to the
 * next day. Brands, models, colours and states come from catalog.json.
 */
class TicketEndpoints {
    /** Reply key of the ticket detail, then the record key it is taken from. */
    private static final String[][] DETAIL = {{"address", "Address"}, {"customername", "CName"}, {"mobile", "MobileNo"},
            {"issue", "IssueName"}, {"ticket_type", "TicketType"}, {"created_on", "CreatedOn"}, {"modify_on", "ModifyOn"},
            {"parts", "Parts"}, {"office_name", "OfficeName"}, {"ServicesType", "ServicesType"}, {"expectedtime", "ExpectedTime"},
            {"BrandName", "BrandName"}, {"BrandId", "BrandId"}, {"ModelName", "ModelName"}, {"ModelID", "ModelId"},
            {"IMEINo", "ImeiNo"}, {"EmailId", "EmailId"}};
    /** Request keys that name the ticket and its request, not what was done with it. */
    private static final List<String> IDENTITY = List.of("EmpId", "TicketId", "LeadNo", "OrderType", "OrderStatus");

    static void register(BackendServer server) throws IOException, JSONException {
        JSONObject catalog = new JSONObject(server.read("catalog.json"));
        server.register("APIOrder/GetTicketDetail", (body, exchange) -> detail(server, body));
        server.register("APIOrder/UpdateTicketStatus", (body, exchange) -> update(server, body, "Returned NextDay", null));
        server.register("APIOrder/UpdateRevenueTicket", (body, exchange) -> update(server, body, "Cancel NextDay", "Revenue"));
        server.register("APIOrder/SubmitInvoice", (body, exchange) -> update(server, body, "Delivered NextDay", "Delivery"));
        // the laptop documents screen sends its own payload here, with no ticket in it
        server.register("APIOrder/SubmitPickup", (body, exchange) -> body.has("TicketId")
                ? update(server, body, "Pickup", "Revenue") : LaptopEndpoints.submit(server, body));
        server.register("APIProduct/GetColours", (body, exchange) -> catalog.getJSONArray("colours"));
        server.register("APIProduct/GetStates", (body, exchange) -> catalog.getJSONArray("states"));
        server.register("APIProduct/GetBrands", (body, exchange) -> brands(catalog, body));
        server.register("APIProduct/GetModels", (body, exchange) -> models(catalog, body));
    }

    private static JSONArray reply(String code, String message) throws JSONException {
        return new JSONArray().put(new JSONObject().put("Status_code", code).put("Message", message));
    }

    /** A number when the value is one, as the app reads these keys with getInt; else the text. */
    private static Object number(String value) {
        return value.matches("\\d{1,9}") ? (Object) Integer.valueOf(value) : value;
    }

    /** The ticket of that id and lead number, in any state, of the employee if one is named. */
    private static JSONObject ticket(BackendServer server, String empCode, String ticketId, String leadNo) throws JSONException {
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.optString("TicketId").equalsIgnoreCase(ticketId) && order.optString("LeadNo").equalsIgnoreCase(leadNo)
                    && (empCode == null || order.getString("EmpCode").equalsIgnoreCase(empCode))) {
                return order;
            }
        }
        return null;
    }

    /** ticketListUrl: the ticket of the type and status (Pending or Completed) asked, for TicketListCallback. */
    private static JSONArray detail(BackendServer server, JSONObject body) throws JSONException {
        JSONObject order = ticket(server, null, body.optString("TicketId"), body.optString("Lead_No"));
        String state = body.optString("TicketStatus").equalsIgnoreCase("Completed") ? "C" : "P";
        if (order == null || !order.getString("State").equals(state) || !order.optString("OrderType").equalsIgnoreCase(body.optString("OrderType"))) {
            return reply("102", "No Record Found");
        }
        JSONObject row = new JSONObject().put("Status_code", "101").put("Message", "Success")
                .put("TicketId", number(order.getString("TicketId"))).put("lead_no", number(order.getString("LeadNo")))
                .put("ServiceRevenue", number(order.optString("ServiceRevenue", "0")));
        for (String[] keys : DETAIL) {
            row.put(keys[0], order.optString(keys[1]));
        }
        return new JSONArray().put(row);
    }

    /**
     * A status update of the employee's pending ticket, on the path its type takes (null: any type but Revenue and
     * Delivery). What was submitted is kept on the ticket.
     */
    private static JSONArray update(BackendServer server, JSONObject body, String statuses, String type) throws JSONException {
        JSONObject order = ticket(server, body.optString("EmpId"), body.optString("TicketId"), body.optString("LeadNo"));
        String status = body.optString("Status");
        String orderType = order == null ? "" : order.optString("OrderType");
        if (order == null || !order.getString("State").equals("P")) {
            return reply("102", "Invalid Ticket");
        } else if (type != null ? !orderType.equalsIgnoreCase(type) : orderType.matches("(?i)Revenue|Delivery")) {
            return reply("102", "Wrong Ticket Type");
        } else if (status.isEmpty() || !List.of(statuses.split(" ")).contains(status)) {
            return reply("102", "Invalid Status");
        }
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!IDENTITY.contains(key)) {
                order.put(key, body.get(key));
            }
        }
        order.put("ModifyOn", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        if (status.equals("NextDay")) {
            order.put("Day", order.optInt("Day") + 1);
            return reply("101", "Ticket Rescheduled For Next Day");
        }
        order.put("State", "C");
        return reply("101", "Ticket " + status + " Successfully");
    }

    /** modelsUrl: the brands whose name holds the text typed, for BrandResponseHandler; "103" when none does. */
    private static JSONArray brands(JSONObject catalog, JSONObject body) throws JSONException {
        JSONArray brands = catalog.getJSONArray("brands");
        JSONArray rows = new JSONArray();
        String typed = body.optString("BrandName").trim().toLowerCase();
        for (int i = 0; i < brands.length(); i++) {
            JSONObject brand = brands.getJSONObject(i);
            if (!typed.isEmpty() && brand.getString("Brand_Name").toLowerCase().contains(typed)) {
                rows.put(new JSONObject().put("Brand_id", brand.getInt("Brand_id")).put("Brand_Name", brand.getString("Brand_Name"))
                        .put("Status_code", "101"));
            }
        }
        return rows.length() > 0 ? rows : new JSONArray().put(new JSONObject().put("Status_code", "103").put("Message", "No Brand Found"));
    }

    /** variantsUrl: the brand's models whose name holds the text typed, for ModelResponseHandler; "103" when none does. */
    private static JSONArray models(JSONObject catalog, JSONObject body) throws JSONException {
        JSONArray brands = catalog.getJSONArray("brands");
        JSONArray rows = new JSONArray();
        String typed = body.optString("ModelName").trim().toLowerCase();
        for (int i = 0; i < brands.length(); i++) {
            JSONObject brand = brands.getJSONObject(i);
            JSONArray models = brand.getJSONArray("Models");
            for (int j = 0; brand.getString("Brand_Name").equalsIgnoreCase(body.optString("BrandName").trim()) && j < models.length(); j++) {
                JSONObject model = models.getJSONObject(j);
                if (!typed.isEmpty() && model.getString("ModelName").toLowerCase().contains(typed)) {
                    rows.put(new JSONObject().put("ModelId", model.getString("ModelId")).put("ModelName", model.getString("ModelName"))
                            .put("Brand_Name", brand.getString("Brand_Name")).put("Status_code", "101"));
                }
            }
        }
        return rows.length() > 0 ? rows : new JSONArray().put(new JSONObject().put("Status_code", "103").put("Message", "No Model Found"));
    }
}
