package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * The backend stand-in's endpoints for the buyback (PhoneCash) orders: reject reasons, proof types
 * and the order status update. Reasons and proof types come from data/buyback.json. An update
 * changes the employee's pending buyback record: a pickup (ReceivedbyMerchant) or a rejection
 * closes it (State "C") and keeps what was submitted, a pickup only with its documents uploaded;
 * a reschedule moves it to the day and slot asked; unanswered keeps it pending.
 */
class BuybackEndpoints {
    /** Submitted keys kept on the record as sent: payment, journey, documents and the final check. */
    private static final String[] KEPT_KEYS = {"PaymentMode", "PayableType", "SourceLoc", "DestinationLoc", "StartTime",
            "EndTime", "Distance", "IDProof", "IDProofPath", "AddressProof", "AddressProofPath", "SignaturePath",
            "BillFilePath", "FrontImgPath", "BackImgPath", "RightImgPath", "LeftImgPath", "TopImgPath", "BottomImgPath",
            "RemovedLock", "RemovedICloudLock", "PhoneFormated"};
    /** The documents a pickup must carry (the bill only when the order has one). */
    private static final String[] PICKUP_FILES = {"SignaturePath", "IDProofPath", "AddressProofPath", "FrontImgPath",
            "BackImgPath", "RightImgPath", "LeftImgPath", "TopImgPath", "BottomImgPath"};

    static void register(BackendServer server) throws IOException, JSONException {
        JSONObject data = new JSONObject(server.read("buyback.json"));
        server.register("APIOrder/GetBuybackRejectReasons", (body, exchange) -> reasons(data, body));
        server.register("APIOrder/GetAppSettings", (body, exchange) -> new JSONObject()
                .put("IDProof", data.getJSONArray("IDProof")).put("AddressProof", data.getJSONArray("AddressProof")));
        server.register("APIOrder/UpdateBuybackOrder", (body, exchange) -> update(server, body));
    }

    /** The reasons of one side (Status 4 customer, 5 company), each as {"Reasons": text}. */
    private static JSONArray reasons(JSONObject data, JSONObject body) throws JSONException {
        JSONArray listed = data.getJSONObject("Reasons").optJSONArray(String.valueOf(body.optInt("Status")));
        JSONArray rows = new JSONArray();
        for (int i = 0; listed != null && i < listed.length(); i++) {
            rows.put(new JSONObject().put("Reasons", listed.getString(i)));
        }
        return rows;
    }

    /** Whether the address sent under the key is one of the stored uploads. */
    private static boolean uploaded(BackendServer server, JSONObject body, String key) {
        return server.uploads.containsKey(body.optString(key).replaceFirst("^.*/uploads/", ""));
    }

    private static JSONArray reply(String code, String message) throws JSONException {
        return new JSONArray().put(new JSONObject().put("Status_code", code).put("Message", message));
    }

    private static JSONArray update(BackendServer server, JSONObject body) throws JSONException {
        JSONObject order = null;
        for (int i = 0; i < server.orders.length() && order == null; i++) {
            JSONObject record = server.orders.getJSONObject(i);
            if (record.optString("OrderType").equals("PhoneCash") && record.optString("OrderId").equals(body.optString("OrderNo"))
                    && record.optString("EmpCode").equalsIgnoreCase(body.optString("EmpCode"))) {
                order = record;
            }
        }
        if (order == null || !order.optString("State").equals("P")) {
            return reply("102", order == null ? "Invalid Order" : "Order already closed");
        }
        String status = body.optString("OrderStatus");
        String reason = body.optString("Reason");
        switch (status) {
            case "ReceivedbyMerchant":
                for (String key : PICKUP_FILES) {
                    if (!uploaded(server, body, key)) {
                        return reply("102", "Please upload all documents");
                    }
                }
                if (order.optString("Bill").equals("Y") && !uploaded(server, body, "BillFilePath")) {
                    return reply("102", "Please upload the bill");
                }
                order.put("State", "C").put("FinalAmount", body.optString("Amount")).put("IMEINO", body.optString("ImeiNo"));
                break;
            case "REJECTED_BY_TELVERO":
            case "REJECTED_BY_CUSTOMER":
                if (reason.isEmpty()) {
                    return reply("102", "Reason required");
                }
                order.put("State", "C").put("Remarks", reason).put("IMEINO", body.optString("ImeiNo"));
                break;
            case "Reschedule":
                // "d-M-yyyy@time slot"
                String[] slot = reason.split("@", 2);
                LocalDate day;
                try {
                    day = LocalDate.parse(slot[0], DateTimeFormatter.ofPattern("d-M-yyyy"));
                } catch (DateTimeParseException e) {
                    day = null;
                }
                if (day == null || slot.length < 2 || day.isBefore(LocalDate.now())) {
                    return reply("102", "Invalid reschedule date");
                }
                order.put("Day", ChronoUnit.DAYS.between(LocalDate.now(), day)).put("PickUpDate", slot[1]).put("Remarks", reason);
                break;
            case "Unanswered":
                order.put("Remarks", "Unanswered");
                break;
            default:
                return reply("102", "Invalid Order Status");
        }
        order.put("Status", status);
        for (String key : KEPT_KEYS) {
            if (body.has(key)) {
                order.put(key, body.get(key));
            }
        }
        return reply("101", "Order Updated Successfully");
    }
}
