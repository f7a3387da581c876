// Stand-in backend (tests and the start command only): one request as the handlers see it. Its
// fields are the query and the urlencoded form (the raw body is there too), its "where" the host
// and path it was sent to (the path alone for the app's own base URL), its service the field
// "service" (or "s").
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    /** Hosts that stand for the app's base URL (ApiURL.GLOBAL_URL and direct calls to this server). */
    static final List<String> BASE_HOSTS = Arrays.asList("www.service.example", "localhost", "127.0.0.1");
    /** The app's relative API paths, which count as the base URL's on whatever host it names. */
    static final List<String> BASE_PATHS = Arrays.asList("/courtiers/Public/", "/api/Public/", "/open/Public/");

    public final String method;
    public final String scheme;
    /** Host name without port, as the client addressed it. */
    public final String host;
    /** Host and port as the client addressed it (for URLs that lead back here). */
    public final String hostAndPort;
    public final String path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final byte[] body;
    private final HttpExchange exchange;
    private final Store store;

    Request(HttpExchange exchange, String scheme, Store store) throws IOException {
        this.exchange = exchange;
        this.scheme = scheme;
        this.store = store;
        method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        // A path that starts with "//" (no scheme) is a path, not a host: "//jcl/x" is the path of
        // "https://host//jcl/x".
        boolean doubleSlashPath = uri.getScheme() == null && uri.getAuthority() != null;
        String authority = uri.getAuthority() != null && !doubleSlashPath ? uri.getAuthority() : hostHeader == null ? "localhost" : hostHeader;
        hostAndPort = authority;
        host = authority.replaceFirst(":\\d+$", "").toLowerCase();
        path = doubleSlashPath ? "//" + uri.getRawAuthority() + (uri.getRawPath() == null ? "" : uri.getRawPath())
                : uri.getRawPath() == null ? "/" : uri.getRawPath();
        body = readAll(exchange.getRequestBody());
        parseUrlEncoded(uri.getRawQuery());
        String type = header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** Host and path for an absolute host, the path alone for the app's base URL. */
    public String where() {
        for (String basePath : BASE_PATHS) {
            if (path.startsWith(basePath)) {
                return path;
            }
        }
        return BASE_HOSTS.contains(host) ? path : host + path;
    }

    /** The "Module.Method" name the form asks for, or null. */
    public String service() {
        String service = fields.get("service");
        if (service == null || service.isEmpty()) {
            service = fields.get("s");
        }
        return service == null || service.isEmpty() ? null : service;
    }

    /** A form field, "" when absent. */
    public String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /** The first of the fields that is present and not empty, or "". */
    public String firstField(String... names) {
        for (String name : names) {
            if (!field(name).isEmpty()) {
                return field(name);
            }
        }
        return "";
    }

    public int intField(String name, int fallback) {
        try {
            return Integer.parseInt(field(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The logged-in caller's account (by the token field), or null for a guest. */
    public Map<String, Object> user() {
        String userId = store.sessionUser(field("token"));
        return userId == null ? null : store.user(userId);
    }

    /** The caller's user id; refuses with the app's "not logged in" 401 for a guest. */
    public String requireUser() {
        Map<String, Object> user = user();
        if (user == null) {
            throw new Reply.Refused(Reply.notLoggedIn());
        }
        return Store.text(user.get("id"));
    }

    /** The form fields without the envelope ones (service, token), as a record's fields. */
    public Map<String, Object> recordFields() {
        Map<String, Object> record = new LinkedHashMap<>(fields);
        record.remove("service");
        record.remove("s");
        record.remove("token");
        return record;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!name.isEmpty()) {
                fields.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
