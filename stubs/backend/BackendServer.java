package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
import java.util.Arrays;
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
    public final File dataDir;
    private final JSONObject app;
    private final JSONArray employees;
    /**
     * The orders and tickets of every orders*.json file; "Day" is the day offset from today,
     * "State" P (pending) or C (completed). Submissions change them.
     */
    public final JSONArray orders = new JSONArray();
    /** Device id registered per employee code. */
    public final Map<String, String> devices = new HashMap<>();
    /** Uploaded files by the name they are served under. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    /** One endpoint: the reply (a JSONObject or JSONArray) to a request's JSON body. */
    public interface Endpoint {
        Object answer(JSONObject body, HttpExchange exchange) throws Exception;
    }

    public BackendServer(File dataDir) throws IOException, JSONException {
        this.dataDir = dataDir;
        app = new JSONObject(read("app.json"));
        employees = new JSONArray(read("employees.json"));
        File[] files = dataDir.listFiles((dir, name) -> name.startsWith("orders") && name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            JSONArray part = new JSONArray(read(file.getName()));
            for (int i = 0; i < part.length(); i++) {
                orders.put(part.getJSONObject(i));
            }
        }
        endpoints.put("APICustomer/GetBaseURL", (body, exchange) -> new JSONObject().put("Description", baseUrl(exchange)));
        endpoints.put("APICustomer/GetAppVersion", (body, exchange) -> new JSONArray().put(app));
        endpoints.put("APIEmployee/Login", (body, exchange) -> login(body));
        endpoints.put("APIEmployee/RegisterDevice", (body, exchange) -> registerDevice(body));
        endpoints.put("APIOrder/GetOrderCount", (body, exchange) -> orderCount(body));
        OrderListEndpoints.register(this);
        ReportEndpoints.register(this);
        DeliveryEndpoints.register(this);
        BuybackEndpoints.register(this);
        TicketEndpoints.register(this);
        LaptopEndpoints.register(this);
        TrackEndpoints.register(this);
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

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The text of a data file. */
    public String read(String fileName) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, fileName).toPath()), StandardCharsets.UTF_8);
    }

    /** The base URL that the request reached this server at. */
    private static String baseUrl(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        String host = uri.getAuthority() != null ? uri.getAuthority() : exchange.getRequestHeaders().getFirst("Host");
        return "http://" + host + "/";
    }

    public JSONObject employee(String empCode) throws JSONException {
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
    public static LocalDate day(JSONObject order) {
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

    /** Stores the multipart request's file and answers with the address it is served at. */
    private JSONObject upload(byte[] body, HttpExchange exchange) throws JSONException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int nameAt = text.indexOf("filename=\"") + 10;
        String name = text.substring(nameAt, text.indexOf('"', nameAt));
        int start = text.indexOf("\r\n\r\n", nameAt) + 4;
        String stored = (uploads.size() + 1) + "_" + name;
        uploads.put(stored, Arrays.copyOfRange(body, start, text.lastIndexOf("\r\n--")));
        return new JSONObject().put("Status", "1").put("FileName", baseUrl(exchange) + "uploads/" + stored)
                .put("msg", "File Uploaded Successfully");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        String type = "application/json";
        try (InputStream input = exchange.getRequestBody()) {
            byte[] body = input.readAllBytes();
            Endpoint endpoint = endpoints.get(path.replaceFirst("^/api/", ""));
            String text = new String(body, StandardCharsets.UTF_8);
            if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                reply = uploads.get(path.substring(9));
                type = "application/octet-stream";
            } else if (path.equals("/api/APIProduct/UploadFile")) {
                reply = upload(body, exchange).toString().getBytes(StandardCharsets.UTF_8);
            } else if (endpoint == null) {
                status = 404;
                reply = "{\"Message\":\"No such endpoint\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                reply = endpoint.answer(text.isEmpty() ? new JSONObject() : new JSONObject(text), exchange)
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            reply = ("{\"Message\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(reply);
        }
    }
}
