/*
 * Stands in for the app's backend server, which can't be had: a small HTTP server (JDK
 * com.sun.net.httpserver) answering what RemoteApi requests at QueryNative.baseurl plus the seven
 * VpnUtil paths, from the data files in stubs/backend/data (points, their OpenVPN config, the ad-slot
 * list, product info, an IP->location lookup, the shared key). Every request must carry the
 * signature headers made with the shared key (symbol = SHA-256 of the key, Authorization = SHA-256 of
 * pkn + tsp + key); a wrong one is refused with code 401. Posted logs and revenue reports are kept in
 * memory (and printed when run from main). Each JSON answer is AES/CBC/PKCS5-encrypted with the key
 * (IV = key) and Base64-encoded, as AppUtils.aesDecrypt expects. It also listens on a second TCP port
 * as the points' VPN endpoint: the configs it serves name that port as `remote`, and it accepts,
 * holds and echoes those connections.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args="8760"
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    public static final int DEFAULT_PORT = 8760;

    // The request paths (under the base URL) and the names of each answer's code and data fields.
    static final String POINTS = "points";
    static final String POINTS_CONFIG = "points/config";
    static final String AD_LIST = "ads";
    static final String REPORT = "ads/report";
    static final String LOG = "logs";
    static final String IP_CONFIG = "ip";
    static final String PRODUCT_INFO = "product";
    static final Map<String, String[]> ENVELOPES = Map.of(
            POINTS, new String[]{"turnBack", "detail"},
            POINTS_CONFIG, new String[]{"status", "information"},
            AD_LIST, new String[]{"condition", "means"},
            REPORT, new String[]{"state", "gen"},
            LOG, new String[]{"state", "gen"},
            IP_CONFIG, new String[]{"ship", "intel"},
            PRODUCT_INFO, new String[]{"backState", "detail"});

    private static final Gson GSON = new Gson();

    private final File dataDir;
    private final String key;
    private final HttpServer http;
    private final ServerSocket vpnEndpoint;
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Socket> tunnels = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<String> refused = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean echoStored;

    private BackendServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(new File(dataDir, "backend.properties"))) {
            settings.load(in);
        }
        key = settings.getProperty("key");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        vpnEndpoint = new ServerSocket(0, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(workers);
    }

    /** Starts the server on the loopback port (0 picks a free one) with the data files beside it. */
    public static BackendServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("backend.data", "stubs/backend/data")));
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer server = new BackendServer(dataDir, port);
        server.http.start();
        server.workers.execute(server::acceptTunnels);
        return server;
    }

    public String baseUrl() {
        return "http://" + host() + ":" + http.getAddress().getPort() + "/";
    }

    public int vpnPort() {
        return vpnEndpoint.getLocalPort();
    }

    /** Tunnel connections accepted on the VPN endpoint so far. */
    public int tunnelCount() {
        return tunnels.size();
    }

    /** Bodies posted to the log path, oldest first. */
    public List<Map<String, Object>> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** Query values of the revenue reports, oldest first. */
    public List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** Paths of the requests refused for a wrong signature. */
    public List<String> refused() {
        synchronized (refused) {
            return new ArrayList<>(refused);
        }
    }

    public void stop() {
        http.stop(0);
        try {
            vpnEndpoint.close();
        } catch (IOException ignored) {
            // Closing is all that is left to do.
        }
        synchronized (tunnels) {
            for (Socket socket : tunnels) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // Already closed by the client.
                }
            }
        }
        workers.shutdownNow();
    }

    private String host() {
        return http.getAddress().getAddress().getHostAddress();
    }

    private void acceptTunnels() {
        while (!vpnEndpoint.isClosed()) {
            try {
                Socket socket = vpnEndpoint.accept();
                tunnels.add(socket);
                workers.execute(() -> echo(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Holds one tunnel connection open, sending back what arrives, until the client closes it. */
    private void echo(Socket socket) {
        try (Socket held = socket) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = held.getInputStream().read(buffer)) != -1) {
                held.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException ignored) {
            // The connection ended.
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String[] envelope = ENVELOPES.get(path);
            if (envelope == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!signed(exchange)) {
                refused.add(path);
                answer(exchange, 401, envelope, 401, null);
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonElement data;
            switch (path) {
                case POINTS:
                    data = pointsList();
                    break;
                case POINTS_CONFIG:
                    data = pointsConfig(query.get("nodeNum"));
                    break;
                case AD_LIST:
                    data = read("ads.json");
                    break;
                case REPORT:
                    store(reports, query, "report");
                    data = new JsonObject();
                    break;
                case LOG:
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    store(logs, GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()), "log");
                    data = new JsonObject();
                    break;
                case IP_CONFIG:
                    data = ipConfig(query.get("IP"));
                    break;
                default:
                    data = read("product.json");
                    break;
            }
            if (data == null) {
                answer(exchange, 200, envelope, 404, null);
            } else {
                answer(exchange, 200, envelope, 200, data);
            }
        } finally {
            exchange.close();
        }
    }

    private <T> void store(List<T> list, T entry, String what) {
        list.add(entry);
        if (echoStored) {
            System.out.println(what + ": " + GSON.toJson(entry));
        }
    }

    /** The points, with only what the list shows; the rest comes with each point's config. */
    private JsonArray pointsList() throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : read("points.json").getAsJsonArray()) {
            JsonObject point = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"testifyId", "sweetlyName", "locationNames", "locationIp"}) {
                shown.add(field, point.get(field));
            }
            list.add(shown);
        }
        return list;
    }

    /** One point's config, its OpenVPN config naming this machine's VPN endpoint; null if unknown. */
    private JsonObject pointsConfig(String nodeNum) throws IOException {
        for (JsonElement element : read("points.json").getAsJsonArray()) {
            JsonObject point = element.getAsJsonObject();
            if (!point.get("testifyId").getAsString().equals(nodeNum)) {
                continue;
            }
            String profile = new String(Files.readAllBytes(new File(dataDir, point.get("profile").getAsString()).toPath()),
                    StandardCharsets.UTF_8)
                    .replace("{host}", host())
                    .replace("{port}", String.valueOf(vpnPort()));
            JsonObject config = new JsonObject();
            config.addProperty("punterWord", profile);
            config.add("machineId", point.get("machineId"));
            config.add("makeUsage", point.get("makeUsage"));
            return config;
        }
        return null;
    }

    /** The location of an address from the lookup file; null if it isn't there. */
    private JsonObject ipConfig(String ip) throws IOException {
        JsonElement place = ip == null ? null : read("iplookup.json").getAsJsonObject().get(ip);
        if (place == null) {
            return null;
        }
        JsonObject config = place.getAsJsonObject().deepCopy();
        config.addProperty("state", ip);
        return config;
    }

    private boolean signed(HttpExchange exchange) {
        String pkn = exchange.getRequestHeaders().getFirst("pkn");
        String tsp = exchange.getRequestHeaders().getFirst("tsp");
        String symbol = exchange.getRequestHeaders().getFirst("symbol");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return pkn != null && tsp != null
                && digest(key).equals(symbol)
                && digest(pkn + tsp + key).equals(authorization);
    }

    private void answer(HttpExchange exchange, int status, String[] envelope, int code, JsonElement data)
            throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty(envelope[0], code);
        if (data != null) {
            json.add(envelope[1], data);
        }
        byte[] body = encrypt(json.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dataDir, name)), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonElement.class);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private String encrypt(String text) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Arguments: [port] [data folder]. Prints the base URL and runs until stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        server.echoStored = true;
        System.out.println("Backend at " + server.baseUrl() + " (VPN endpoint port " + server.vpnPort() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
