// Stand-in for NoHttp (com.yanzhenjie.nohttp.BasicRequest): what every request holds (URL, method, headers,
// params, an optional JSON body, timeouts) and the HTTP exchange itself over HttpURLConnection.
// GET/HEAD put the params in the query string; POST/PUT/DELETE send the JSON body when one is set (the
// params then go to the query string), else the params form-encoded, or as multipart/form-data when a
// File param is present. When the system property `lemon.backend` is set, the request goes to that
// address as to an HTTP proxy: its URL (as plain http) is sent whole, its path and query unchanged.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BasicRequest {

    public static final String BACKEND_PROPERTY = "lemon.backend";

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private String jsonBody;
    private int readTimeout;
    private volatile boolean canceled;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    /** The URL as the app gave it, plus the params when they travel in the query string. */
    public String url() {
        String query = paramsInQuery() ? encodedParams() : "";
        if (query.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public BasicRequest addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return this;
    }

    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleEntry<>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, File file) {
        params.add(new AbstractMap.SimpleEntry<>(key, file));
    }

    public void setDefineRequestBodyForJson(String jsonBody) {
        this.jsonBody = jsonBody;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Sends the request and waits for the status line (retrying as many times as the config says when
     * that fails). The caller reads the answer from the returned connection and disconnects it.
     */
    public HttpURLConnection connect() throws IOException {
        InitializationConfig config = NoHttp.getInitializeConfig();
        String address = escape(target(url()));
        Logger.d(method.getValue() + " " + address);
        IOException failure = null;
        for (int attempt = 0; attempt <= Math.max(0, config.getRetry()); attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = open(address, config);
                connection.getResponseCode();
                return connection;
            } catch (IOException e) {
                if (connection != null) {
                    connection.disconnect();
                }
                failure = e;
            }
        }
        throw failure;
    }

    /** The exception given to listeners for an IO failure: TimeoutError for timeouts, else NetworkError. */
    public static Exception networkException(IOException e) {
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e.getMessage(), e);
        }
        return new NetworkError(e.getMessage(), e);
    }

    /** The app's URL, as plain http when the `lemon.backend` address is set (that address is then its proxy). */
    static String target(String url) {
        return proxy() == Proxy.NO_PROXY ? url : url.replaceFirst("^https:", "http:");
    }

    /** The `lemon.backend` address (http://host:port) as an HTTP proxy, or no proxy when it is not set. */
    static Proxy proxy() {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            return Proxy.NO_PROXY;
        }
        URI uri = URI.create(backend.trim());
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(uri.getHost(), uri.getPort()));
    }

    private HttpURLConnection open(String address, InitializationConfig config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection(proxy());
        connection.setRequestMethod(method.getValue());
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(readTimeout > 0 ? readTimeout : config.getReadTimeout());
        connection.setUseCaches(false);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (!method.allowRequestBody()) {
            connection.connect();
            return connection;
        }
        byte[] body;
        String contentType;
        if (jsonBody != null) {
            body = jsonBody.getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        } else if (hasFile()) {
            String boundary = "NoHttp" + UUID.randomUUID().toString().replace("-", "");
            body = multipart(boundary);
            contentType = "multipart/form-data; boundary=" + boundary;
        } else {
            body = encodedParams().getBytes(StandardCharsets.UTF_8);
            contentType = "application/x-www-form-urlencoded; charset=utf-8";
        }
        if (connection.getRequestProperty("Content-Type") == null) {
            connection.setRequestProperty("Content-Type", contentType);
        }
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return connection;
    }

    private boolean paramsInQuery() {
        return !method.allowRequestBody() || jsonBody != null;
    }

    private boolean hasFile() {
        for (Map.Entry<String, Object> param : params) {
            if (param.getValue() instanceof File) {
                return true;
            }
        }
        return false;
    }

    private String encodedParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> param : params) {
            if (param.getValue() instanceof File) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(param.getKey())).append('=').append(encode((String) param.getValue()));
        }
        return sb.toString();
    }

    private byte[] multipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> param : params) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"');
            if (param.getValue() instanceof File) {
                File file = (File) param.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: ").append(type == null ? "application/octet-stream" : type)
                        .append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                head.append("\r\n\r\n").append((String) param.getValue());
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Percent-encodes the characters a URL cannot carry as they are (spaces, non-ASCII). */
    private static String escape(String address) {
        StringBuilder sb = new StringBuilder();
        for (byte b : address.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || c == '"' || c == '<' || c == '>' || c == '\\' || c == '^'
                    || c == '`' || c == '{' || c == '|' || c == '}') {
                sb.append('%').append(String.format("%02X", c));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
