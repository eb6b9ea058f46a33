/*
 * A local HTTP endpoint that records each posted feedback form and always answers with the same
 * success body, whatever the form holds.
 */
package start;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the feedback server (the code's https://feedback.example/api/, not reachable here): a small HTTP
 * server on localhost that takes the form sc.FeedbackApi posts to "feedback", keeps each one in {@link #received},
 * and answers {"status":true,"message":...} as FeedbackCallback expects (404 for any other path). {@link #start()}
 * points the app at it through the system property feedback.url; start it before the first send, since
 * FeedbackActivity keeps the Retrofit service it builds.
 */
public final class FeedbackServer {
    public static final String URL_PROPERTY = "feedback.url";
    public static final String MESSAGE = "Thank you for your feedback";
    public static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    private FeedbackServer() {
    }

    /** Starts the server on a free port (once) and returns the base URL now set in feedback.url. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = LocalServer.start("/api/", FeedbackServer::handle);
        }
        return LocalServer.pointAppAt(server, "/api/", URL_PROPERTY);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        int code;
        if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/api/feedback")) {
            received.add(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            body = "{\"status\":true,\"message\":\"" + MESSAGE + "\"}";
            code = 200;
        } else {
            body = "{\"status\":false,\"message\":\"not found\"}";
            code = 404;
        }
        LocalServer.answer(exchange, code, "application/json", body);
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }
}
