package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The backend stand-in's endpoints for the track history: the positions of track.json ("Day" is
 * the offset from today, "TrackDateTime" the time of that day) of the employee and date asked.
 */
class TrackEndpoints {
    static void register(BackendServer server) throws IOException, JSONException {
        JSONArray track = new JSONArray(server.read("track.json"));
        server.register("APIEmployee/GetTrackHistory", (body, exchange) -> history(track, body));
    }

    /** Every record of the day, in the order they were tracked; one "No record found" row when none. */
    private static JSONArray history(JSONArray track, JSONObject body) throws JSONException {
        LocalDate date = LocalDate.parse(body.getString("Date").trim(), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        JSONArray reply = new JSONArray();
        for (int i = 0; i < track.length(); i++) {
            JSONObject record = track.getJSONObject(i);
            if (record.getString("EmpCode").equalsIgnoreCase(body.optString("EmpCode").trim()) && BackendServer.day(record).equals(date)) {
                JSONObject row = new JSONObject(record.toString()).put("Status_code", "101").put("Message", "Success");
                row.remove("Day");
                reply.put(row.put("TrackDateTime", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + "_" + record.getString("TrackDateTime")));
            }
        }
        return reply.length() > 0 ? reply : new JSONArray().put(new JSONObject().put("Status_code", "102").put("Message", "No record found"));
    }
}
