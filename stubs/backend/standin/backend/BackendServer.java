// Stand-in backend (tests and the start command only): one server for every base and host the app
// names. Its one port (loopback) takes
//   - plain requests (http://localhost:PORT/courtiers/Public/api/ ...),
//   - proxy requests in absolute form (POST http://office.example/fzc/ ...),
//   - CONNECT host:443 tunnels, whose TLS it ends with the test certificate in
//     standin-backend.p12 (test resources; CN "stand-in backend", names of every https host the
//     code calls), which the test JVM trusts.
// The chat socket (areas.ChatSocket) listens on a port of its own: chatSocketUrl(), which the app's
// setting app.chat.ws takes.
// So the JVM's proxy settings (http.proxyHost/https.proxyHost = localhost, ports = PORT) route all
// of the app's hosts here without a change to its code. Requests are dispatched by where (host and
// path), the form field service (or s) and the generic Conventions; an unknown service is refused.
//
// Standalone: java -cp <test class path> standin.backend.BackendServer [port] [data.json]
// (or -Dbackend.port / -Dbackend.data). The data file's form: see Store.load.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.backend.areas.ChatSocket;

public final class BackendServer {

    /** The test certificate's key store (class path resource) and its password. */
    public static final String KEY_STORE = "/standin-backend.p12";
    public static final String KEY_STORE_PASSWORD = "standin";

    private volatile Store store = new Store();
    private final Routes routes = new Routes();
    private final ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stand-in backend");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final boolean verbose;
    private ServerSocket front;
    private HttpServer http;
    private HttpsServer https;
    private ChatSocket chat;

    private BackendServer(boolean verbose) {
        this.verbose = verbose;
        for (Area area : Areas.ALL) {
            area.register(routes);
        }
    }

    /** Starts on the port (0 = a free one), with the data file's records if one is given. */
    public static BackendServer start(int port, Path dataFile) throws Exception {
        return start(port, dataFile, false);
    }

    private static BackendServer start(int port, Path dataFile, boolean verbose) throws Exception {
        BackendServer server = new BackendServer(verbose);
        server.reset(dataFile);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        server.http.createContext("/", exchange -> server.handle(exchange, "http"));
        server.http.setExecutor(server.threads);
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", exchange -> server.handle(exchange, "https"));
        server.https.setExecutor(server.threads);
        server.https.start();
        server.chat = new ChatSocket(new InetSocketAddress(loopback, 0), () -> server.store);
        server.chat.startAndWait();
        server.front = new ServerSocket(port, 50, loopback);
        server.threads.execute(server::acceptFront);
        return server;
    }

    public int port() {
        return front.getLocalPort();
    }

    public Store store() {
        return store;
    }

    /** The chat socket's URL (for the app's setting app.chat.ws). */
    public String chatSocketUrl() {
        return "ws://localhost:" + chat.getPort() + "/wss";
    }

    /** Starts over with a new store: empty, or with the data file's records. */
    public Store reset(Path dataFile) throws IOException {
        Store fresh = new Store();
        if (dataFile != null) {
            try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                fresh.load(reader);
            }
        }
        store = fresh;
        return fresh;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket socket : sockets) {
            closeQuietly(socket);
        }
        http.stop(0);
        https.stop(0);
        try {
            chat.stop();
        } catch (IOException | InterruptedException e) {
            // already stopped
        }
        threads.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        String data = args.length > 1 ? args[1] : System.getProperty("backend.data");
        BackendServer server = start(port, data == null ? null : Paths.get(data), true);
        System.out.println("[stand-in backend] listening on localhost:" + server.port()
                + " (route the app here with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + server.port()
                + " -Dhttps.proxyHost=localhost -Dhttps.proxyPort=" + server.port()
                + " -Dapp.chat.ws=" + server.chatSocketUrl() + ")");
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange, String scheme) throws IOException {
        Reply reply;
        try {
            Store store = this.store;
            Request request = new Request(exchange, scheme, store);
            reply = dispatch(request, store);
            if (verbose) {
                System.out.println("[stand-in backend] " + request.method + " " + request.where() + " "
                        + (request.service() == null ? "" : request.service() + " ") + "-> " + reply.status);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            reply = Reply.error(500, "stand-in backend: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request request, Store store) throws Exception {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("where", request.where());
        entry.put("service", request.service() == null ? "" : request.service());
        entry.putAll(request.fields);
        store.logRequest(entry);
        String token = request.field("token");
        if (!token.isEmpty()) {
            String owner = store.sessionUser(token);
            if (owner == null || !request.field("user_id").isEmpty() && !request.field("user_id").equals(owner)) {
                return Reply.loginExpired();
            }
        }
        Service service = routes.find(request);
        if (service == null && request.service() != null) {
            service = Conventions.find(request.service());
        }
        if (service == null) {
            return request.service() != null
                    ? Reply.error(400, "非法请求：接口服务" + request.service() + "不存在")
                    : Reply.json(404, Reply.map("ret", 404, "msg", "非法请求：" + request.where() + "不存在"));
        }
        try {
            return service.handle(request, store);
        } catch (Reply.Refused refused) {
            return refused.reply;
        }
    }

    // ---- the front port: plain requests, absolute-form proxy requests and CONNECT tunnels ----

    private void acceptFront() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                sockets.add(client);
                threads.execute(() -> relay(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Passes a connection on to the plain server, or after CONNECT to the TLS server. */
    private void relay(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            String requestLine = readLine(in, head);
            if (requestLine == null) {
                closeQuietly(client);
                return;
            }
            int target = http.getAddress().getPort();
            if (requestLine.startsWith("CONNECT ")) {
                for (String line = readLine(in, null); line != null && !line.isEmpty(); line = readLine(in, null)) {
                    // the tunnel's own headers are not passed on
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                head.reset();
                target = https.getAddress().getPort();
            }
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), target);
            sockets.add(upstream);
            upstream.getOutputStream().write(head.toByteArray());
            AtomicInteger open = new AtomicInteger(2);
            threads.execute(() -> pipe(upstream, client, open));
            pipe(client, upstream, open);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private void pipe(Socket from, Socket to, AtomicInteger open) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side went away
        }
        if (open.decrementAndGet() == 0) {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static String readLine(InputStream in, ByteArrayOutputStream copy) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            if (copy != null) {
                copy.write(b);
            }
            if (b == '\n') {
                return line.toString(StandardCharsets.ISO_8859_1.name()).replaceFirst("\r$", "");
            }
            line.write(b);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1.name());
    }

    private void closeQuietly(Socket socket) {
        sockets.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = BackendServer.class.getResourceAsStream(KEY_STORE)) {
            if (in == null) {
                throw new IOException("stand-in backend: " + KEY_STORE + " is not on the class path");
            }
            keyStore.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
