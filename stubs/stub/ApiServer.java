package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.function.Predicate;

/**
 * Stand-in for the school's API server, which can't be had here: serves the
 * endpoints of education.main.api.MainApi from a JSON data file that its user
 * gives, computing each answer from the file and the request.
 */
public class ApiServer {
    private JsonObject data;

    public static HttpServer start(int port, String dataFile) throws IOException {
        ApiServer api = new ApiServer();
        api.data = new JsonParser().parse(Files.readString(Path.of(dataFile))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery() + "&";
        if ("POST".equals(ex.getRequestMethod())) {
            query += new String(ex.getRequestBody().readAllBytes(), UTF_8);
        }
        JsonObject answer = answer(ex.getRequestURI().getPath(), query);
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] body = answer.toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private JsonObject answer(String path, String p) {
        int zone = num(p, "specialId");
        JsonArray favorites = data.getAsJsonArray("favorites");
        JsonObject content = new JsonObject();
        switch (path) {
            case "/app/api/home/index":
                if (!data.getAsJsonArray("zones").contains(new JsonPrimitive(zone))) {
                    return fail("专区不存在");
                }
                content.add("bannerList", zone("banners", zone));
                content.add("liveNoticeList", zone("notices", zone));
                content.add("examSubjectList", zone("subjects", zone));
                content.add("livePlaybackList", filter(zone("courses", zone),
                        c -> c.get("playback").getAsBoolean()));
                return ok(content);
            case "/app/api/home/getCourseList":
                int subject = num(p, "examSubjectId");
                return ok(page(filter(zone("courses", num(p, "examTypeId")),
                        c -> subject == 0 || c.get("examSubjectId").getAsInt() == subject), p));
            case "/app/api/liveCourse/myFavorite":
                return ok(page(filter(zone("courses", zone), c -> favorites.contains(c.get("id"))), p));
            case "/app/api/liveCourse/cancelFavorite":
                boolean removed = favorites.remove(new JsonPrimitive(num(p, "liveCourseId")));
                return removed ? ok(JsonNull.INSTANCE) : fail("未收藏该课程");
            case "/app/api/encyclopedia/hotSearch":
                JsonArray words = new JsonArray();
                zone("hotWords", zone).forEach(e -> words.add(e.getAsJsonObject().get("word")));
                content.add("hotWords", words);
                return ok(content);
            case "/app/api/encyclopedia/searchEncyclopedia":
                String word = param(p, "keyword");
                return ok(filter(zone("encyclopedias", zone), c -> !word.isEmpty()
                        && (c.get("title").getAsString().contains(word)
                        || c.get("content").getAsString().contains(word))));
            case "/app/api/encyclopedia/getEncyclopedia":
                JsonArray match = filter(data.getAsJsonArray("encyclopedias"),
                        c -> c.get("id").getAsInt() == num(p, "id"));
                return match.size() > 0 ? ok(match.get(0)) : fail("百科不存在");
            default:
                return null;
        }
    }

    private JsonArray zone(String key, int zone) {
        return filter(data.getAsJsonArray(key), c -> c.get("specialId").getAsInt() == zone);
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            if (test.test(e.getAsJsonObject())) {
                result.add(e);
            }
        }
        return result;
    }

    private static JsonObject page(JsonArray list, String p) {
        int size = Math.max(num(p, "pageSize"), 1);
        int from = (num(p, "pageNum") - 1) * size;
        JsonArray records = new JsonArray();
        for (int i = Math.max(from, 0); i < list.size() && i < from + size; i++) {
            records.add(list.get(i));
        }
        JsonObject content = new JsonObject();
        content.add("recordList", records);
        content.addProperty("totalPages", (list.size() + size - 1) / size);
        return content;
    }

    private static JsonObject ok(JsonElement content) {
        JsonObject answer = fail("成功");
        answer.addProperty("status", "SUCCESS");
        answer.add("content", content);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "FAIL");
        answer.addProperty("message", message);
        return answer;
    }

    private static String param(String p, String key) {
        for (String pair : p.split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), UTF_8);
            }
        }
        return "";
    }

    private static int num(String p, String key) {
        try {
            return Integer.parseInt(param(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
