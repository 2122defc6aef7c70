package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the company's backend: a small HTTP server on 127.0.0.1 that answers the app's
 * endpoints from the data files in its folder. The app reaches it as the JVM's HTTP proxy, so the
 * fixed addresses in Splash are never contacted.
 */
public class BackendServer {
    private final HttpServer server;
    private final JSONObject app;
    private final JSONArray employees;
    /** The orders and tickets; "Day" is the day offset from today, "State" P (pending) or C (completed). */
    private final JSONArray orders;
    /** Device id registered per employee code. */
    public final Map<String, String> devices = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    interface Endpoint {
        Object answer(JSONObject body, HttpExchange exchange) throws Exception;
    }

    public BackendServer(File dataDir) throws IOException, JSONException {
        app = new JSONObject(read(new File(dataDir, "app.json")));
        employees = new JSONArray(read(new File(dataDir, "employees.json")));
        orders = new JSONArray(read(new File(dataDir, "orders.json")));
        endpoints.put("APICustomer/GetBaseURL", (body, exchange) -> new JSONObject().put("Description", baseUrl(exchange)));
        endpoints.put("APICustomer/GetAppVersion", (body, exchange) -> new JSONArray().put(app));
        endpoints.put("APIEmployee/Login", (body, exchange) -> login(body));
        endpoints.put("APIEmployee/RegisterDevice", (body, exchange) -> registerDevice(body));
        endpoints.put("APIOrder/GetOrderCount", (body, exchange) -> orderCount(body));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the data in stubs/backend/data and makes it the JVM's HTTP proxy. */
    public static BackendServer startAsProxy() throws IOException, JSONException {
        BackendServer backend = new BackendServer(new File("stubs/backend/data"));
        backend.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The base URL that the request reached this server at. */
    private static String baseUrl(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        String host = uri.getAuthority() != null ? uri.getAuthority() : exchange.getRequestHeaders().getFirst("Host");
        return "http://" + host + "/";
    }

    private JSONObject employee(String empCode) throws JSONException {
        for (int i = 0; i < employees.length(); i++) {
            if (employees.getJSONObject(i).getString("EmpCode").equalsIgnoreCase(empCode)) {
                return employees.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONArray login(JSONObject body) throws JSONException {
        JSONObject employee = employee(body.optString("EmpCode"));
        JSONObject reply = new JSONObject();
        if (employee != null && employee.getString("Password").equals(body.optString("Password"))) {
            reply.put("Result", "Login Successfully").put("Status_code", "101").put("Role", employee.getString("Role"));
        } else {
            reply.put("Result", "Invalid Employee Id or Password").put("Status_code", "102").put("Role", "");
        }
        return new JSONArray().put(reply);
    }

    private JSONArray registerDevice(JSONObject body) throws JSONException {
        JSONObject reply = new JSONObject();
        if (employee(body.optString("EmpId")) == null) {
            reply.put("Result", "Unknown Employee").put("Status_code", "102");
        } else {
            devices.put(body.getString("EmpId"), body.optString("DeviceIds"));
            reply.put("Result", "Device Registered").put("Status_code", "101");
        }
        return new JSONArray().put(reply);
    }

    /** The day of an order: today plus its "Day" offset. */
    private static LocalDate day(JSONObject order) {
        return LocalDate.now().plusDays(order.optInt("Day"));
    }

    /** Counts of the employee's orders of the day and state asked, per section and order type. */
    private JSONArray orderCount(JSONObject body) throws JSONException {
        LocalDate date = LocalDate.parse(body.getString("SearchDate"), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        Map<String, JSONObject> counts = new LinkedHashMap<>();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("EmpCode").equalsIgnoreCase(body.optString("EmpCode")) && day(order).equals(date)
                    && order.getString("State").equals(body.optString("CallFor"))) {
                String key = order.getString("SectionType") + "/" + order.getString("OrderType");
                if (!counts.containsKey(key)) {
                    counts.put(key, new JSONObject().put("SectionType", order.getString("SectionType"))
                            .put("OrderType", order.getString("OrderType")).put("Count", 0));
                }
                counts.get(key).put("Count", counts.get(key).getInt("Count") + 1);
            }
        }
        return new JSONArray(counts.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String reply;
        try (InputStream input = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            input.transferTo(body);
            String text = body.toString(StandardCharsets.UTF_8);
            if (endpoint == null) {
                status = 404;
                reply = "{\"Message\":\"No such endpoint\"}";
            } else {
                reply = endpoint.answer(text.isEmpty() ? new JSONObject() : new JSONObject(text), exchange).toString();
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"Message\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
