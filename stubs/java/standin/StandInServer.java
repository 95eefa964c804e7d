package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's backend (EcollectConstants.SERVER_URL and the URLs that
 * E2EConstants, CommonECollectURLs and both EcollectConstants classes build on it), which can't be
 * had. A small HTTP server on loopback (the JDK's com.sun.net.httpserver). It holds its data in
 * memory, loaded from the seed file stubs/standin-seed.json (system property "standin.seed"
 * overrides the path), and answers each path from that data and from what the app sends, in the
 * JSON shapes that the app's parsing code reads. The app reaches it through the setting
 * "ecollect.server.url" (see EcollectConstants.SERVER_URL); tests start it with
 * standin.StandIn.start() (src/test/java), and "java standin.StandInServer [port]" runs it alone.
 *
 * How to add handlers: write one class per part in this folder that implements
 * StandInServer.Part, and register its paths in register(s) with s.on("GET", "/api/...", handler)
 * (a path ending in "*" matches every path that starts with it; paths match ignoring case). Then
 * add one line "new YourPart()," to PARTS below. A handler gets a Request (method, path, query,
 * headers, body, form(), json(), user()) and returns a Response (Response.json(200, element),
 * Response.text(...), Response.status(...)). Keep each part's data under its own key of data()
 * (s.list("key") gives a JSON array, creating it) and its seed under the same key in the seed
 * file. Answer a call that needs a login with Response.unauthorized() when req.user() is null.
 */
public class StandInServer {

    /** The parts whose handlers the server registers, one line each. */
    static final Part[] PARTS = {
            new AccountHandlers(),
            new ProfileHandlers(),
            new GeoHandlers(),
            new HomeHandlers(),
            new BackgroundHandlers(),
            new LeadHandlers(),
            new OutsideHandlers(),
            new QueueHandlers(),
            new CollectionHandlers(),
            new IvrHandlers(),
    };

    /** A group of handlers that one part of the app calls. */
    public interface Part {
        void register(StandInServer server);
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> received = new ArrayList<>();
    private final File seedFile;
    private HttpServer http;
    private ServerSocket front;
    private JsonObject data;

    public StandInServer(File seedFile) {
        this.seedFile = seedFile;
        reset();
        for (Part part : PARTS) {
            part.register(this);
        }
    }

    /**
     * Starts on the loopback address; port 0 picks a free port. The HttpServer listens on a port
     * of its own behind a small front that, like a real web server, takes request lines holding
     * characters that java.net.URI refuses (the "|" between Directions waypoints, say): it
     * percent-encodes them and hands each request on with "Connection: close".
     */
    public synchronized StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "stand-in front");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            try {
                front.close();
            } catch (IOException ignored) {
            }
            http.stop(0);
            http = null;
        }
    }

    /** The base URL that the app's SERVER_URL setting must hold. */
    public String baseUrl() {
        return "http://" + front.getInetAddress().getHostAddress() + ":" + front.getLocalPort();
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                Thread relay = new Thread(() -> relay(client), "stand-in relay");
                relay.setDaemon(true);
                relay.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String text = head.toString("ISO-8859-1");
            int eol = text.indexOf("\r\n");
            if (eol < 0) {
                return;
            }
            String[] line = text.substring(0, eol).split(" ");
            String requestLine = line.length == 3 ? line[0] + " " + escape(line[1]) + " " + line[2] : text.substring(0, eol);
            String headers = text.substring(eol).replaceAll("(?im)^Connection:[^\r\n]*\r\n", "");
            OutputStream out = server.getOutputStream();
            out.write((requestLine + "\r\nConnection: close" + headers).getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Thread up = new Thread(() -> pump(in, out), "stand-in relay body");
            up.setDaemon(true);
            up.start();
            pump(server.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private static void pump(InputStream from, OutputStream to) {
        byte[] chunk = new byte[8192];
        try {
            for (int n; (n = from.read(chunk)) > 0; ) {
                to.write(chunk, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /** Percent-encodes the bytes that may not stand in a URI as they are. */
    private static String escape(String target) {
        StringBuilder out = new StringBuilder();
        for (char ch : target.toCharArray()) {
            if (ch > 32 && ch < 127 && "\"<>\\^`{|}".indexOf(ch) < 0) {
                out.append(ch);
            } else {
                out.append(String.format("%%%02X", (int) ch));
            }
        }
        return out.toString();
    }

    /** Drops every change and reloads the seed file. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed file not readable: " + seedFile, e);
        }
        received.clear();
    }

    public synchronized JsonObject data() {
        return data;
    }

    /** The array under key in the data, created empty when missing. */
    public synchronized JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The object under key in the data, created empty when missing. */
    public synchronized JsonObject object(String key) {
        if (!data.has(key) || !data.get(key).isJsonObject()) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** "METHOD path?query" of each request received since the last reset, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public void on(String method, String path, Handler handler) {
        routes.put(method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT), handler);
    }

    /** Finds the item of list key whose field equals value (ignoring case), or null. */
    public synchronized JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && !o.get(field).isJsonNull()
                    && o.get(field).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    /** Issues a bearer token for the user, valid for the seed's tokenLifetimeSeconds. */
    public synchronized JsonObject issueToken(JsonObject user) {
        long lifetime = data.has("tokenLifetimeSeconds") ? data.get("tokenLifetimeSeconds").getAsLong() : 86400;
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("userName", user.get("userName").getAsString());
        token.addProperty("expires", System.currentTimeMillis() + lifetime * 1000);
        list("tokens").add(token);
        return token;
    }

    /** The user whose unexpired token the Authorization header carries, or null. */
    public synchronized JsonObject userOfToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        String value = authorization.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7).trim();
        }
        JsonObject token = find("tokens", "token", value);
        if (token == null || token.get("expires").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return find("users", "userName", token.get("userName").getAsString());
    }

    private synchronized Response dispatch(Request request) throws Exception {
        received.add(request.method + " " + request.path + (request.rawQuery == null ? "" : "?" + request.rawQuery));
        String key = request.method + " " + request.path.toLowerCase(Locale.ROOT);
        Handler handler = routes.get(key);
        if (handler == null) {
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String r = route.getKey();
                if (r.endsWith("*") && key.startsWith(r.substring(0, r.length() - 1))) {
                    handler = route.getValue();
                    break;
                }
            }
        }
        if (handler == null) {
            return Response.json(404, message("No handler for " + request.method + " " + request.path));
        }
        return handler.handle(request);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(new Request(this, exchange));
        } catch (Exception e) {
            response = Response.json(500, message(String.valueOf(e)));
        }
        byte[] body = response.body;
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {"message": text}, the error shape that most screens read. */
    public static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** One part of a multipart body. */
    public record FilePart(String fileName, byte[] content) {
    }

    public static final class Request {
        public final StandInServer server;
        public final String method;
        public final String path;
        public final String rawQuery;
        public final Map<String, String> query;
        public final com.sun.net.httpserver.Headers headers;
        public final String body;
        /** The body as sent (an upload's file bytes, which the UTF-8 text of body can't keep). */
        public final byte[] bytes;

        Request(StandInServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            path = exchange.getRequestURI().getRawPath();
            rawQuery = exchange.getRequestURI().getRawQuery();
            query = decodeForm(rawQuery);
            headers = exchange.getRequestHeaders();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            body = buffer.toString("UTF-8");
            bytes = buffer.toByteArray();
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /**
         * The parts of a multipart body, each with its filename (null where the part names none) and
         * its bytes; null when the body isn't multipart.
         */
        public List<FilePart> multipart() {
            String type = String.valueOf(header("Content-Type"));
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            // one char per byte, so a part's text gives back the bytes sent
            String raw = new String(bytes, StandardCharsets.ISO_8859_1);
            List<FilePart> parts = new ArrayList<>();
            for (String part : raw.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9).split(";")[0].replace("\"", "")))) {
                int start = part.indexOf("\r\n\r\n");
                if (start < 0) {
                    continue; // what comes before the first part and after the last
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
                parts.add(new FilePart(m.find() ? m.group(1) : null,
                        part.substring(start + 4, Math.max(start + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }

        /** The body read as application/x-www-form-urlencoded. */
        public Map<String, String> form() {
            return decodeForm(body);
        }

        /** The body as JSON, or null when it isn't JSON. */
        public JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonNull() ? null : e;
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The body as a JSON object, or an empty one. */
        public JsonObject jsonObject() {
            JsonElement e = json();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The user of the bearer token sent, or null when none or expired. */
        public JsonObject user() {
            return server.userOfToken(header("Authorization"));
        }

        /** The last path segment, e.g. the id of ".../view/42". */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        static Map<String, String> decodeForm(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return map;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (Exception e) {
                    map.put(k, v);
                }
            }
            return map;
        }
    }

    public static final class Response {
        public final int status;
        public final byte[] body;
        public final String contentType;

        Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body == null ? new byte[0] : body;
            this.contentType = contentType;
        }

        public static Response json(int status, JsonElement body) {
            return new Response(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public static Response text(int status, String body) {
            return new Response(status, body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }

        public static Response bytes(int status, byte[] body, String contentType) {
            return new Response(status, body, contentType);
        }

        public static Response status(int status) {
            return new Response(status, null, "text/plain; charset=utf-8");
        }

        public static Response unauthorized() {
            return json(401, message("Authorization has been denied for this request."));
        }
    }

    /** Finds the seed file: the "standin.seed" property, else stubs/standin-seed.json here or above. */
    public static File seed() {
        String configured = System.getProperty("standin.seed");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/standin-seed.json");
            if (f.isFile()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        return new File("stubs/standin-seed.json");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = new StandInServer(seed()).start(port);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
