// Stand-in for the two web services the app calls, which can't be had here: the translation
// service and the travel-list API, answered by path from glossary.tsv and books.tsv, with
// image.png for every image. Run: java stubs/server/StubServer.java PORT

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class StubServer {

    static final int PAGE_SIZE = 8;
    static final Path DIR = Path.of("stubs/server");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            String path = exchange.getRequestURI().getPath();
            String json = path.endsWith("/travellist") ? books(query.getOrDefault("query", ""),
                    Integer.parseInt(query.getOrDefault("page", "1")))
                    : path.endsWith("/translate") && query.containsKey("query")
                    ? translate(query.get("query"), query.get("from"), query.get("to")) : null;
            byte[] body = json != null ? json.getBytes("UTF-8")
                    : path.endsWith(".png") ? Files.readAllBytes(DIR.resolve("image.png")) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** Page (from 1) of the books whose title holds the keyword. */
    static String books(String keyword, int page) throws IOException {
        List<String> books = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("books.tsv"))) {
            String[] book = line.split("\t");
            if (book[0].contains(keyword)) {
                books.add("{\"title\":" + json(book[0]) + ",\"userName\":" + json(book[1])
                        + ",\"bookUrl\":" + json(book[2]) + ",\"headImage\":" + json(book[3]) + "}");
            }
        }
        int from = Math.min(books.size(), (page - 1) * PAGE_SIZE);
        return "{\"data\":{\"books\":[" + String.join(",", books.subList(from,
                Math.min(books.size(), from + PAGE_SIZE))) + "]}}";
    }

    /** Word by word; with "auto", text with a Chinese character is Chinese, else German. */
    static String translate(String text, String from, String to) throws IOException {
        // Unlike a real translation service, "auto" only ever resolves to zh (any code point in
        // U+4E00 to U+9FFF) or to de, and the reply echoes from as it was given.
        String src = !"auto".equals(from) ? from
                : text.codePoints().anyMatch(c -> c >= 0x4E00 && c <= 0x9FFF) ? "zh" : "de";
        boolean chinese = src.equals("zh");
        Map<String, String> words = new HashMap<>();
        for (String line : Files.readAllLines(DIR.resolve("glossary.tsv"))) {
            String[] pair = line.split("\t");
            words.put(chinese ? pair[0] : pair[1].toLowerCase(), chinese ? pair[1] : pair[0]);
        }
        StringJoiner result = new StringJoiner(chinese ? " " : "");
        if (src.equals(to)) {
            result.add(text);
        } else if (chinese) {
            // This is a glossary lookup, not translation: at each position the longest known run
            // of up to 4 characters is replaced, and an unknown single character passes through
            // unchanged.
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
        return "{\"from\":" + json(from) + ",\"to\":" + json(to) + ",\"result\":[{\"src\":" + json(text)
                + ",\"dst\":" + json(result.toString()) + "}]}";
    }

    static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
