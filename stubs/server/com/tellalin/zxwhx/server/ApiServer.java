package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's API server (not part of the app). Plain JDK HTTP on 127.0.0.1 with an
 * in-memory store loaded from data.json beside this folder. Every answer is the envelope
 * {"code":"000","message":...,"data":...}; business errors are HTTP 200 with another code.
 * Paths are read after collapsing repeated slashes and dropping the /fiberapi prefix.
 *
 * Run on its own: java ... com.tellalin.zxwhx.server.ApiServer [port] [data file]
 */
public class ApiServer {

    /**
     * One endpoint: computes the answer's data from the request, or throws an ApiException.
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class ApiException extends Exception {
        final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * An answer whose envelope carries its own message instead of "成功".
     */
    public static final class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    public static Reply reply(String message, Object data) {
        return new Reply(message, data);
    }

    /**
     * A request: its parameters (query and form), and the signed-in user when the Authorization
     * header carries a known token ("bearer" + token, no space).
     */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JSONObject user;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null || "null".equals(value) ? "" : value.trim();
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /**
         * The page of rows that the page and size parameters ask for.
         */
        public JSONObject page(List<?> rows) {
            return Store.page(rows, intParam("page", 0), intParam("size", 10));
        }

        public JSONObject requireUser() throws ApiException {
            if (user == null) {
                throw new ApiException("401", "请先登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public final Store store;
    /**
     * Files served under /FileHandle/files/: the seeded ones (files/ beside data.json).
     */
    private final Path files;
    /**
     * Files uploaded while the server runs (a temp directory), served under /FileHandle/uploads/.
     */
    private final Path uploads;

    public ApiServer(int port, Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dataFile, "http://127.0.0.1:" + http.getAddress().getPort());
        files = dataFile.toAbsolutePath().getParent().resolve("files");
        uploads = Files.createTempDirectory("zxwhx-uploads").toRealPath();
        Runtime.getRuntime().addShutdownHook(new Thread(this::deleteUploads));
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        on("/config/system/get", request -> store.db().getJSONObject("configSystem"));
        UserApi.register(this);
        SupplyApi.SUPPLY.register(this);
        SupplyApi.MATERIAL.register(this);
        SupplyApi.EQUIPMENT.register(this);
        OfferApi.register(this);
        CardApi.register(this);
        CommonApi.register(this);
        MineApi.register(this);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        deleteUploads();
    }

    private void deleteUploads() {
        try (Stream<Path> walk = Files.walk(uploads)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            // left for the system's temp cleaning
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/fiberapi(?=/)", "");
        Request request = new Request(path);
        readParams(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readParams(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("bearer")) {
            request.user = store.userByToken(authorization.substring("bearer".length()));
        }
        if (path.startsWith("/FileHandle/files/")) {
            serveFile(exchange, files, path.substring("/FileHandle/files/".length()));
            return;
        }
        if (path.startsWith("/FileHandle/uploads/")) {
            serveFile(exchange, uploads, path.substring("/FileHandle/uploads/".length()));
            return;
        }
        if (path.startsWith(OfferApi.PAGE)) {
            String page;
            synchronized (store) {
                page = OfferApi.page(store, path.substring(OfferApi.PAGE.length()));
            }
            byte[] out = String.valueOf(page).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        if (path.equals("/FileHandle/uploadImage") || path.equals("/FileHandle/uploadFile")) {
            String folderUrl = store.baseUrl() + "/FileHandle/uploads/";
            sendJson(exchange, 200, UploadApi.upload(uploads, folderUrl, exchange.getRequestMethod(), type, body));
            return;
        }
        Handler handler = routes.get(path);
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (handler == null) {
            status = 404;
            answer.put("code", "404");
            answer.put("message", "no such path: " + path);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                answer.put("code", "000");
                answer.put("message", data instanceof Reply ? ((Reply) data).message : "成功");
                answer.put("data", data instanceof Reply ? ((Reply) data).data : data);
            } catch (ApiException e) {
                answer.put("code", e.code);
                answer.put("message", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                answer.put("code", "500");
                answer.put("message", String.valueOf(e));
            }
        }
        sendJson(exchange, status, answer);
    }

    private static void sendJson(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void serveFile(HttpExchange exchange, Path root, String name) throws IOException {
        Path file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(file.getFileName().toString());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream os = exchange.getResponseBody()) {
            Files.copy(file, os);
        }
    }

    private static void readParams(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        ApiServer server = new ApiServer(port, data).start();
        System.out.println("API server stand-in on http://127.0.0.1:" + server.port() + " (data " + data + ")");
    }
}
