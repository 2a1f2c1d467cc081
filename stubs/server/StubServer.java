// Stand-in for the two web services the app calls, which can't be had here: the translation
// service and the travel-list API, answered by path on loopback from glossary.tsv and books.tsv
// beside this file, with image.png for every head image. Start: java stubs/server/StubServer.java
// PORT; the app's HTTP reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class StubServer {

    static final int PAGE_SIZE = 8;
    static final Path DIR = Paths.get("stubs/server");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            byte[] body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            int status = 404;
            String type = "application/json; charset=utf-8";
            if (path.endsWith("/travellist")) {
                body = books(query.getOrDefault("query", ""), Integer.parseInt(query.getOrDefault("page", "1")));
                status = 200;
            } else if (path.endsWith("/translate") && query.containsKey("query")) {
                body = translate(query.get("query"), query.get("from"), query.get("to"));
                status = 200;
            } else if (path.endsWith("/translate")) {
                body = "{\"error\":\"no query\"}".getBytes(StandardCharsets.UTF_8);
                status = 400;
            } else if (path.endsWith(".png")) {
                body = Files.readAllBytes(DIR.resolve("image.png"));
                status = 200;
                type = "image/png";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("stub server on 127.0.0.1:" + args[0]);
    }

    /** The books whose title holds the keyword, page (1-based) of PAGE_SIZE; past the last, none. */
    static byte[] books(String keyword, int page) throws IOException {
        List<String> books = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("books.tsv"))) {
            String[] book = line.split("\t");
            if (book[0].contains(keyword)) {
                books.add("{\"title\":" + json(book[0]) + ",\"userName\":" + json(book[1])
                        + ",\"bookUrl\":" + json(book[2]) + ",\"headImage\":" + json(book[3]) + "}");
            }
        }
        int from = Math.min(books.size(), (page - 1) * PAGE_SIZE);
        List<String> shown = books.subList(from, Math.min(books.size(), from + PAGE_SIZE));
        return ("{\"data\":{\"books\":[" + String.join(",", shown) + "]}}").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Word by word through the glossary; with from "auto" the source is Chinese when the text holds
     * a Chinese character, else German. A word the glossary lacks is kept as it is.
     */
    static byte[] translate(String text, String from, String to) throws IOException {
        String src = !"auto".equals(from) ? from
                : text.codePoints().anyMatch(c -> c >= 0x4E00 && c <= 0x9FFF) ? "zh" : "de";
        boolean fromChinese = src.equals("zh");
        Map<String, String> words = new HashMap<>();
        for (String line : Files.readAllLines(DIR.resolve("glossary.tsv"))) {
            String[] pair = line.split("\t");
            words.put(fromChinese ? pair[0] : pair[1].toLowerCase(), fromChinese ? pair[1] : pair[0]);
        }
        StringJoiner result = new StringJoiner(fromChinese ? " " : "");
        if (src.equals(to)) {
            result.add(text);
        } else if (fromChinese) {
            for (int i = 0, n; i < text.length(); i += n) {
                n = Math.min(4, text.length() - i);
                while (n > 1 && !words.containsKey(text.substring(i, i + n))) {
                    n--;
                }
                result.add(words.getOrDefault(text.substring(i, i + n), text.substring(i, i + n)));
            }
        } else {
            for (String word : text.trim().split("\\s+")) {
                result.add(words.getOrDefault(word.toLowerCase().replaceAll("\\p{P}", ""), word));
            }
        }
        return ("{\"from\":" + json(from) + ",\"to\":" + json(to) + ",\"result\":[{\"src\":" + json(text)
                + ",\"dst\":" + json(result.toString()) + "}]}").getBytes(StandardCharsets.UTF_8);
    }

    static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
