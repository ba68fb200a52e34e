package standin;

import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's HTTP back ends (config mirrors, member API, WeChat QR code, card
 * activation, OSS upload): a small server on 127.0.0.1 that answers GETs from the files under its
 * root folder, byte for byte, and keeps PUT uploads there. In text files `${backend}` stands for
 * this server's base URL. A missing `X.zip` is made from `X.json` (the channel ZIPs). The WeChat
 * QR POST answers a QR code PNG of the posted scene. The purchase checks stay in force: the login
 * poll keeps waiting, the login info answers unpaid, there is no paid order and every card is
 * refused, unless a test's own call sets a logged-in member or a paid order.
 */
public class BackEndServer {

    private static final String TAG = "BackEndServer";

    private final File root;
    private HttpServer server;
    private String baseUrl;
    private volatile String loggedInPhone;
    private volatile String loggedInToken;
    private volatile String paidOrder;

    public BackEndServer(File root) {
        this.root = root;
    }

    /** Starts on a free port of 127.0.0.1 and returns its base URL, ending with '/'. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** A test's own call: the login poll answers this member from now on. */
    public void setLoggedIn(String phone, String token) {
        loggedInPhone = phone;
        loggedInToken = token;
    }

    /** A test's own call: the logged-in member has paid, with this order. */
    public void setPaidOrder(String orderJson) {
        paidOrder = orderJson;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String token = query != null && query.startsWith("token=") ? query.substring(6) : null;
        boolean member = token != null && token.equals(loggedInToken);
        File file = new File(root, path).getCanonicalFile();
        int code = 200;
        byte[] body;
        if (!file.getPath().startsWith(root.getCanonicalPath())) {
            code = 403;
            body = new byte[0];
        } else if (path.equals("/card/ac")) {
            body = text("{\"status\":1,\"message\":\"卡号无效或已被使用\"}");
        } else if (path.equals("/user/checkTLogin")) {
            body = text(loggedInToken == null ? "{\"status\":1,\"message\":\"等待扫码\"}"
                    : "{\"status\":0,\"data\":{\"phoneNum\":\"" + loggedInPhone + "\",\"token\":\"" + loggedInToken + "\"}}");
        } else if (path.equals("/user/checkoutLoginInfo")) {
            body = text(!member ? "{\"status\":1,\"message\":\"登录已失效\"}"
                    : "{\"status\":0,\"data\":{\"oemidType\":1,\"billStatus\":" + (paidOrder == null ? 0 : 1) + "}}");
        } else if (path.equals("/user/getLastValidOrder")) {
            body = text(!member || paidOrder == null ? "{\"status\":1,\"message\":\"没有有效订单\"}"
                    : "{\"status\":0,\"data\":" + paidOrder + "}");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                body = qrCode(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("scene"));
            } catch (Exception e) {
                code = 400;
                body = new byte[0];
            }
        } else if ("PUT".equals(exchange.getRequestMethod())) {
            file.getParentFile().mkdirs();
            try (InputStream in = exchange.getRequestBody()) {
                Files.write(file.toPath(), in.readAllBytes());
            }
            body = new byte[0];
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            if (!file.getName().endsWith(".png")) {
                body = text(new String(body, StandardCharsets.UTF_8).replace("${backend}", baseUrl));
            }
        } else if (path.endsWith(".zip") && new File(file.getPath().replaceAll("\\.zip$", ".json")).isFile()) {
            body = zip(new File(file.getPath().replaceAll("\\.zip$", ".json")));
        } else {
            code = 404;
            body = new byte[0];
        }
        Log.i(TAG, exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code + " (" + body.length + " bytes)");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] text(String body) {
        return body.getBytes(StandardCharsets.UTF_8);
    }

    private byte[] zip(File json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(json.getName()));
            zip.write(text(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8).replace("${backend}", baseUrl)));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static byte[] qrCode(String scene) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(scene, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
