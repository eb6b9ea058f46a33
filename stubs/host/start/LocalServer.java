package start;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** What the localhost server stand-ins share: a server on a free loopback port and a JSON answer. */
final class LocalServer {
    private LocalServer() {
    }

    /** Starts a server on a free loopback port that hands every request under path to handler. */
    static HttpServer start(String path, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, handler);
        server.start();
        return server;
    }

    /** The server's base URL for path, also set in the system property the app reads. */
    static String pointAppAt(HttpServer server, String path, String property) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        System.setProperty(property, url);
        return url;
    }

    static void answer(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
