// Stand-in for the maker's resource API, the feed's server that StkResApi asks (placeholder host
// api.example): a JDK HTTP server on 127.0.0.1 at a free port, answering from feed.json beside it (tags and
// articles written for this project). GET /api/tag/getChildTagList/<hashid> gives the tag's child tags,
// GET /api/tag/getTagResourceList/<hashid> its articles, both paged by page and pageSize, in the envelope
// {"code":0,"msg":"","data":[..]}; an unknown tag gets code 1 and a message. GET /article/<hashid>/<n>
// serves article n of the tag as a page, which is each article's url.
package feedserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedServer {

    private static final Gson GSON = new Gson();
    private final Map<String, JsonObject> tags = new LinkedHashMap<>();
    private final HttpServer server;

    /** Reads feed.json and starts serving it. */
    public FeedServer() throws IOException {
        try (Reader in = new InputStreamReader(FeedServer.class.getResourceAsStream("feed.json"), StandardCharsets.UTF_8)) {
            for (JsonElement tag : GSON.fromJson(in, JsonObject.class).getAsJsonArray("tags")) {
                tags.put(tag.getAsJsonObject().get("hashid").getAsString(), tag.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/tag/", this::api);
        server.createContext("/article/", this::article);
        server.start();
    }

    /** The address to give stk.api.base. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String[] path = uri.getPath().split("/");
        JsonObject tag = tags.get(path[path.length - 1]);
        JsonObject answer = new JsonObject();
        if (tag == null) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "Unknown tag " + path[path.length - 1]);
        } else {
            JsonArray all = new JsonArray();
            if (path[path.length - 2].equals("getChildTagList")) {
                for (JsonElement child : tag.has("children") ? tag.getAsJsonArray("children") : new JsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("hashid", child.getAsString());
                    item.add("name", tags.get(child.getAsString()).get("name"));
                    all.add(item);
                }
            } else {
                JsonArray articles = tag.has("articles") ? tag.getAsJsonArray("articles") : new JsonArray();
                for (int i = 0; i < articles.size(); i++) {
                    JsonObject item = new JsonObject();
                    item.add("name", articles.get(i).getAsJsonObject().get("name"));
                    item.addProperty("url", base() + "/article/" + tag.get("hashid").getAsString() + "/" + i);
                    item.addProperty("thumbUrl", "");
                    all.add(item);
                }
            }
            int page = Integer.parseInt(param(uri, "page", "1"));
            int size = Integer.parseInt(param(uri, "pageSize", "20"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                data.add(all.get(i));
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            answer.add("data", data);
        }
        send(exchange, 200, "application/json", answer.toString());
    }

    private void article(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject tag = tags.get(path[path.length - 2]);
        JsonArray articles = tag == null || !tag.has("articles") ? new JsonArray() : tag.getAsJsonArray("articles");
        int n = path[path.length - 1].matches("\\d+") ? Integer.parseInt(path[path.length - 1]) : -1;
        if (n < 0 || n >= articles.size()) {
            send(exchange, 404, "text/plain", "No such article");
            return;
        }
        JsonObject article = articles.get(n).getAsJsonObject();
        send(exchange, 200, "text/html", "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + article.get("name").getAsString() + "</title></head><body><h1>" + article.get("name").getAsString()
                + "</h1><p>" + article.get("text").getAsString() + "</p></body></html>");
    }

    private static String param(URI uri, String name, String otherwise) {
        for (String pair : uri.getQuery() == null ? new String[0] : uri.getQuery().split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return otherwise;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
