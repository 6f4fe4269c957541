/*
 * Stand-in for the app's panel server, which cannot be had here: a small working replacement that
 * listens on loopback, takes the JSON POSTs of FirebasePresenter at RetrofitPost.PATH and does each
 * action's work on state that it keeps in memory. A refusal is an HTTP 200 whose status (action, for
 * the maintenance check) is "error".
 */
package panel;

import app.settings.AppSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priderex.rafaleprotvbox.model.webrequest.RetrofitPost;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import common.NetworkUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PanelServer {
    private static final String SIGNATURE_SALT = "YOUR_SIGNATURE_SALT";
    private static final String[] ENCODED_FIELDS =
            {"username", "password", "anyname", "dns", "m3ulink", "billingId", "billingUser", "billingPass"};

    private final String maintenanceMode;
    private final String maintenanceMessage;
    private final String maintenanceFooter;
    private final String vpnZipUrl;
    // Requests are handled one at a time on the server's own thread, so this state needs no lock.
    private final Set<String> devices = new HashSet<>();
    private final Map<String, Set<String>> readAnnouncements = new HashMap<>();
    private final Map<String, String> tvCodeDevices = new HashMap<>();
    private final Map<String, Map<String, String>> activatedCodes = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private HttpServer server;

    public PanelServer(String maintenanceMode, String maintenanceMessage, String maintenanceFooter, String vpnZipUrl) {
        this.maintenanceMode = maintenanceMode;
        this.maintenanceMessage = maintenanceMessage;
        this.maintenanceFooter = maintenanceFooter;
        this.vpnZipUrl = vpnZipUrl;
    }

    /** Starts on a free loopback port and returns the base URL to put in AppSettings.serverUrls. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/" + RetrofitPost.PATH, this::handle);
        server.start();
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] body = answer(request).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(JsonObject request) {
        String action = text(request, "action");
        if (action.equals(AppSettings.maintenanceCheckEndpoint)) {
            return maintenance(request);
        }
        switch (action) {
            case "add-device":
                devices.add(text(request, "deviceid"));
                return status(true);
            case "remove-device":
                return status(devices.remove(text(request, "deviceid")));
            case "read-announcement":
                readAnnouncements.computeIfAbsent(text(request, "deviceid"), device -> new HashSet<>())
                        .add(text(request, "announcement_id"));
                return status(true);
            case "get-ovpnzip":
                JsonObject zip = status(true);
                zip.addProperty("url", vpnZipUrl);
                return zip;
            case "registercodetv":
                tvCodeDevices.put(text(request, "code"), text(request, "device_id"));
                return status(true);
            case "activatecodemobile":
                return activate(request);
            case "verifycodetv":
                return status(text(request, "device_id").equals(tvCodeDevices.get(text(request, "code"))));
            case "get-publisheddata":
                return status(devices.contains(text(request, "deviceid")));
            case "addclientfeedback":
                return store(feedback, request, "feedback");
            case "addreport":
                return store(reports, request, "report_title");
            default:
                return status(false);
        }
    }

    /** Answers only a request signed with a, the salt, r and d, as the presenter signs it. */
    private JsonObject maintenance(JsonObject request) {
        JsonObject answer = new JsonObject();
        String signed = text(request, "a") + "*" + SIGNATURE_SALT + "*" + text(request, "r") + "*" + text(request, "d");
        if (!NetworkUtils.buildSignature(signed).equals(text(request, "sc"))) {
            answer.addProperty("action", "error");
            return answer;
        }
        answer.addProperty("action", "success");
        answer.addProperty("action_name", text(request, "action"));
        answer.addProperty("maintance_mode", maintenanceMode);
        answer.addProperty("maintance_message", maintenanceMessage);
        answer.addProperty("maintance_footer_message", maintenanceFooter);
        return answer;
    }

    /** Activates a registered code with the decoded fields; a field that is not Base64 refuses it. */
    private JsonObject activate(JsonObject request) {
        String code = text(request, "code");
        if (!tvCodeDevices.containsKey(code)) {
            return status(false);
        }
        Map<String, String> fields = new HashMap<>();
        try {
            for (String field : ENCODED_FIELDS) {
                fields.put(field, new String(Base64.getDecoder().decode(text(request, field)), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            return status(false);
        }
        activatedCodes.put(code, fields);
        return status(true);
    }

    private static JsonObject store(List<JsonObject> list, JsonObject request, String requiredField) {
        if (text(request, requiredField).isEmpty()) {
            return status(false);
        }
        list.add(request);
        return status(true);
    }

    private static JsonObject status(boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", success ? "success" : "error");
        return answer;
    }

    private static String text(JsonObject request, String field) {
        return request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString() : "";
    }
}
