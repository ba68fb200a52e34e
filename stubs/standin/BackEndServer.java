package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's HTTP back ends (config mirrors, member API, card activation, OSS upload):
 * a small server on 127.0.0.1 that answers GETs from the files under its root folder and keeps
 * PUT uploads there. Card activation always refuses; the last valid order answers unpaid unless a
 * test's own call sets one with setPaidOrder.
 */
public class BackEndServer {

    private final File root;
    private HttpServer server;
    private volatile String paidOrder;

    public BackEndServer(File root) {
        this.root = root;
    }

    /** Starts on a free port of 127.0.0.1 and returns its base URL, ending with '/'. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public void setPaidOrder(String orderJson) {
        paidOrder = orderJson;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path).getCanonicalFile();
        if (!file.getPath().startsWith(root.getCanonicalPath())) {
            answer(exchange, 403, "");
        } else if (path.equals("/card/ac")) {
            answer(exchange, 200, "{\"status\":1,\"message\":\"card refused\"}");
        } else if (path.equals("/user/getLastValidOrder")) {
            String order = paidOrder;
            answer(exchange, 200, order == null ? "{\"status\":1,\"message\":\"no paid order\"}"
                    : "{\"status\":0,\"data\":" + order + "}");
        } else if ("PUT".equals(exchange.getRequestMethod())) {
            file.getParentFile().mkdirs();
            try (InputStream in = exchange.getRequestBody()) {
                Files.write(file.toPath(), in.readAllBytes());
            }
            answer(exchange, 200, "");
        } else if (file.isFile()) {
            answer(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } else {
            answer(exchange, 404, "");
        }
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
