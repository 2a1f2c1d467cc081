/*
 * Starts an HTTP server on a free loopback port and points the JVM's http proxy properties at it,
 * so plain-http HttpURLConnection requests reach it whatever their host. Each request's query is
 * recorded and answered by the test's function; a null answer gives status 500 with an empty body.
 * param reads values from recorded queries, and await waits for results posted to the main thread.
 */
package com.alsania.translate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Loopback server behind the proxy setting: keeps each query, answers as the test says (null: 500).
 */
public class TestServer {

    /**
     * Written on the server's handler thread and read by the test thread, which is why it is a
     * copy-on-write list.
     */
    public final List<String> queries = new CopyOnWriteArrayList<>();

    public TestServer(Function<String, String> answer) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            String body = answer.apply(exchange.getRequestURI().getQuery());
            byte[] bytes = (body == null ? "" : body).getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // These properties stay set for the rest of the JVM, so later requests in the same run
        // also come here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * Values come from URI.getQuery, which is already decoded, and the first match wins, or null
     * if none. For "query=a&to=de", name "to" gives "de"; the trailing = keeps "to" from matching
     * a key such as "tone".
     */
    public static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Runs the main looper until done holds, for at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms sleep, about 5 s. Each idle runs callbacks posted from
        // background threads, such as HttpClient's.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold when time runs out.
        assertTrue(done.getAsBoolean());
    }
}
