// Stand-in for the app's backend: the servers behind com.lemon.api.API's BaseURL_* hosts (and the ledger
// hosts MoreActivity sets). A small HTTP server on 127.0.0.1 (a free port) that answers each request from
// a file in the data folder it is given: the request path (without host and query, leading slash removed)
// names <data>/<path> when that is a regular file, else <data>/<path>.json. It answers that file's bytes
// with code 200 (JSON content type, Last-Modified from the file's mtime), or 404 with an empty body when
// there is none; HEAD gets the headers only. It holds no answers of its own. Every request (method, path,
// query, headers, body) is recorded so that a run can read what the app sent. The NoHttp stand-in sends
// its requests here, as to an HTTP proxy, when the system property lemon.backend holds the address that
// start() returns; the path is read as the real servers read it ("//me/x" is "me/x"). It also stands in
// for Aliyun OSS: a PUT signed "OSS ..." stores its body as <data>/<path> (the object's key), which later
// GETs answer. While held, requests are recorded but answered only once released.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request as it reached the server. */
    public static final class Recorded {
        public final String method;
        /** The path without the leading slash, e.g. "dz_api/Versions/GetLatestVersion". */
        public final String path;
        /** The raw query string, or null when there was none. */
        public final String query;
        /** The request body as UTF-8 text ("" when empty). */
        public final String body;
        /** Header name (any case) to value (several values joined with ", "). */
        public final Map<String, String> headers;

        Recorded(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }
    }

    private final File dataDir;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<Recorded>());
    private HttpServer server;
    private ExecutorService executor;
    private boolean held;

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts serving on 127.0.0.1 at a free port and returns "http://127.0.0.1:PORT". */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in", e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Holds back the answers (while a screen is being opened, as the network would) or lets them go. */
    public synchronized void hold(boolean hold) {
        held = hold;
        notifyAll();
    }

    private synchronized void awaitRelease() throws InterruptedException {
        while (held) {
            wait();
        }
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request with this method (any case) and path (without the leading slash), or null. */
    public Recorded find(String method, String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                Recorded r = requests.get(i);
                if (r.method.equalsIgnoreCase(method) && r.path.equals(path)) {
                    return r;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey(), String.join(", ", h.getValue()));
            }
            byte[] content = readAll(exchange.getRequestBody());
            String body = new String(content, StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            requests.add(new Recorded(method, path, exchange.getRequestURI().getRawQuery(), body, headers));
            awaitRelease();
            if ("PUT".equals(method) && headers.getOrDefault("Authorization", "").startsWith("OSS ")) {
                File object = new File(dataDir, path);
                object.getParentFile().mkdirs();
                Files.write(object.toPath(), content);
                exchange.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new BigInteger(1,
                        MessageDigest.getInstance("MD5").digest(content))) + "\"");
                exchange.sendResponseHeaders(200, -1);
                return;
            }

            File file = answerFile(path);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.getResponseHeaders().set("Last-Modified", format.format(new Date(file.lastModified())));
            if ("HEAD".equalsIgnoreCase(method)) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (InterruptedException | NoSuchAlgorithmException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** <data>/<path> when it is a regular file, else <data>/<path>.json when that is; null otherwise. */
    private File answerFile(String path) {
        if (path.isEmpty()) {
            return null;
        }
        File file = new File(dataDir, path);
        if (file.isFile()) {
            return file;
        }
        File json = new File(dataDir, path + ".json");
        return json.isFile() ? json : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
