package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

/**
 * The backend stand-in's endpoints for the laptop inspection, price and order. A laptop order is a record of
 * OrderType "Laptop" found by its "OrderId"; its laptop is named by BrandId/SeriesId/ProcessorId in data/laptop.json,
 * which also holds the price rules: the laptop's price, the share kept for its age, less a deduction for each fault.
 * A save with a cancel reason (the customer refusing the quoted price), a rejection, or the documents' submission
 * closes the order (State "C") and keeps what was sent; the price sent must be the one the inspection gives.
 */
class LaptopEndpoints {
    /** The check keys of the order detail (0 = OK), each also a "Y"/"N" fault key of the price and the save. */
    private static final String[] CHECKS = {"BatteryIssue", "DVDDriveIssue", "KeyboardIssue", "ScreenIssue", "SpeakerIssue",
            "TouchpadIssue", "WifiIssue", "NoBill", "NoCharger", "Spot", "Damage"};
    /** The inspection keys of a save, kept on the closed order under "Inspection". */
    private static final String[] INSPECTION = {"ScreenIssue", "TouchpadIssue", "KeyboardIssue", "DVDDriveIssue", "SpeakerIssue",
            "WifiIssue", "BatteryIssue", "NoCharger", "NoBill", "Age", "SmallScratches", "BigScratches", "Spot", "Damage"};
    /** The documents a received order must carry (the bill only when it has one). */
    private static final String[] FILES = {"SignaturePath", "IDProofPath", "AddressProofPath"};

    static void register(BackendServer server) throws IOException, JSONException {
        JSONObject data = new JSONObject(server.read("laptop.json"));
        server.register("APIOrder/GetLaptopOrderDetail", (body, exchange) -> detail(server, data, body));
        server.register("APIOrder/GetLaptopPrice", (body, exchange) -> price(data, body));
        server.register("APIOrder/SaveLaptopOrder", (body, exchange) -> {
            String failure = save(server, data, body);
            return reply("Status_code", failure == null ? "101" : "102", failure == null ? "Order Updated Successfully" : failure);
        });
        server.register("APIOrder/RejectLaptopOrder", (body, exchange) -> reject(server, body));
    }

    private static JSONArray reply(String key, Object code, String message) throws JSONException {
        return new JSONArray().put(new JSONObject().put(key, code).put("Message", message));
    }

    /** The laptop order of that number, of the employee if one is named. */
    private static JSONObject order(BackendServer server, String orderNo, String empCode) throws JSONException {
        for (int i = 0; i < server.orders.length(); i++) {
            JSONObject order = server.orders.getJSONObject(i);
            if (order.optString("OrderType").equals("Laptop") && order.optString("OrderId").equalsIgnoreCase(orderNo)
                    && (empCode == null || order.getString("EmpCode").equalsIgnoreCase(empCode))) {
                return order;
            }
        }
        return null;
    }

    private static JSONObject laptop(JSONObject data, JSONObject ids) throws JSONException {
        JSONArray laptops = data.getJSONArray("Laptops");
        for (int i = 0; i < laptops.length(); i++) {
            JSONObject laptop = laptops.getJSONObject(i);
            if (laptop.getString("BrandId").equals(ids.optString("BrandId")) && laptop.getString("SeriesId").equals(ids.optString("SeriesId"))
                    && laptop.getString("ProcessorId").equals(ids.optString("ProcessorId"))) {
                return laptop;
            }
        }
        return null;
    }

    /** ORDER_DETAILS: the order (type "L") of that number and serial, for OrderDetailsCallback. */
    private static JSONArray detail(BackendServer server, JSONObject data, JSONObject body) throws JSONException {
        JSONObject order = order(server, body.optString("OrderNo"), null);
        JSONObject laptop = order == null ? null : laptop(data, order);
        if (laptop == null || !body.optString("OrderType").equals("L") || !order.optString("SerialNo").equals(body.optString("SerialNo"))) {
            return reply("Status_code", "102", "No Record Found");
        }
        JSONObject row = new JSONObject().put("Status_code", "101").put("Message", "Success").put("Id", order.getInt("Id"))
                .put("OrderNumber", order.getString("OrderId")).put("Status", order.optString("Status")).put("OrderType", "Laptop")
                .put("CustomerId", order.getInt("CustomerId")).put("CustomerName", order.optString("CName"))
                .put("CustMobileNo", order.optString("MobileNo")).put("CustEmail", order.optString("EmailId"))
                .put("TelveroUptoPrice", laptop.getInt("Price")).put("FinalPrice", order.optInt("FinalPrice"))
                .put("Remarks", order.optString("Remarks")).put("Address", order.optString("Address")).put("ZipCode", order.optString("PinCode"))
                .put("CreatedOn", BackendServer.day(order).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                .put("Age", order.optString("Age")).put("Small", order.optInt("Small")).put("Big", order.optInt("Big"))
                .put("TicketId", order.optString("TicketId")).put("LeadNo", order.optString("LeadNo")).put("ImeiNo", order.optString("ImeiNo"));
        for (String key : new String[]{"BrandId", "BrandName", "SeriesId", "SeriesName", "ProcessorId", "ProcessorName"}) {
            row.put(key, laptop.getString(key));
        }
        for (String key : CHECKS) {
            row.put(key, order.optInt(key));
        }
        return new JSONArray().put(row);
    }

    /** The price the rules give for the laptop and the faults ("Y") sent, or -1 when the laptop or age is unknown. */
    private static int quote(JSONObject data, JSONObject body) throws JSONException {
        JSONObject laptop = laptop(data, body);
        JSONObject ages = data.getJSONObject("AgePercent");
        if (laptop == null || !ages.has(body.optString("Age"))) {
            return -1;
        }
        int price = laptop.getInt("Price") * ages.getInt(body.optString("Age")) / 100;
        JSONObject deductions = data.getJSONObject("Deductions");
        for (Iterator<String> keys = deductions.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (body.optString(key).equals("Y")) {
                price -= deductions.getInt(key);
            }
        }
        return Math.max(price, 0);
    }

    /** LAPTOP_PRICE: {StatusCode, FinalPrice} for PriceCallback. */
    private static JSONObject price(JSONObject data, JSONObject body) throws JSONException {
        int price = quote(data, body);
        return price < 0 ? new JSONObject().put("StatusCode", "102").put("FinalPrice", "0").put("Message", "No Price For This Laptop")
                : new JSONObject().put("StatusCode", "101").put("FinalPrice", String.valueOf(price));
    }

    private static boolean uploaded(BackendServer server, JSONObject body, String key) {
        return server.uploads.containsKey(body.optString(key).replaceFirst("^.*/uploads/", ""));
    }

    /**
     * A laptop order's save (SAVE_ORDER, and the documents screen's submission): with a cancel reason the customer
     * refused the price; without one the laptop is received with its documents. Null when done, else why not.
     */
    private static String save(BackendServer server, JSONObject data, JSONObject body) throws JSONException {
        JSONObject order = order(server, body.optString("OrderNumber"), body.optString("EmpId"));
        String refusal = body.optString("CancelReason");
        if (order == null || !order.getString("State").equals("P")) {
            return order == null ? "Invalid Order" : "Order already closed";
        } else if (quote(data, body) != body.optInt("FinalLaptopPrice", -1)) {
            return "Price does not match the inspection";
        } else if (refusal.isEmpty()) {
            for (String key : FILES) {
                if (!uploaded(server, body, key)) {
                    return "Please upload all documents";
                }
            }
            if (body.optString("IDProof").isEmpty() || body.optString("AddressProof").isEmpty()) {
                return "Please choose the proof types";
            } else if (body.optString("NoBill").equals("N") && !uploaded(server, body, "BillPath")) {
                return "Please upload the bill";
            }
        }
        JSONObject inspection = new JSONObject();
        for (String key : INSPECTION) {
            inspection.put(key, body.optString(key));
        }
        order.put("State", "C").put("Status", refusal.isEmpty() ? "Received" : "Price Refused").put("Inspection", inspection)
                .put("FinalLaptopPrice", body.optInt("FinalLaptopPrice"));
        for (String key : new String[]{"CancelReason", "IDProof", "IDProofPath", "AddressProof", "AddressProofPath", "SignaturePath", "BillPath"}) {
            order.put(key, body.optString(key));
        }
        return null;
    }

    /** The documents screen's submission (submitUrl, laptop branch), for DocumentSubmitCallback (Response 1 on success). */
    static JSONArray submit(BackendServer server, JSONObject body) throws IOException, JSONException {
        String failure = save(server, new JSONObject(server.read("laptop.json")), body);
        return reply("Response", failure == null ? 1 : 0, failure == null ? "Order Received Successfully" : failure);
    }

    /** REJECT_ORDER: the pending order is rejected with its reason, for RejectedOrderCallback (Response 1 on success). */
    private static JSONArray reject(BackendServer server, JSONObject body) throws JSONException {
        JSONObject order = order(server, body.optString("OrderNumber"), null);
        if (order == null || !order.getString("State").equals("P")) {
            return reply("Response", 0, order == null ? "Invalid Order" : "Order already closed");
        } else if (body.optString("Reason").isEmpty()) {
            return reply("Response", 0, "Reason required");
        }
        order.put("State", "C").put("Status", "Rejected").put("Remarks", body.getString("Reason"));
        return reply("Response", 1, "Order Rejected Successfully");
    }
}
