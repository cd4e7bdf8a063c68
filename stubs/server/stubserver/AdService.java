/*
 * Stand-in for the ad layer's own ad service (requests under /adsdk/: switch, event, exception),
 * which can't be had. Bodies are UTF-8 JSON in Base64, both ways. A switch request is answered
 * with Pangle ("tt") and a Pangle spare under the same app id, the only network whose tag both
 * KjRewardVideoAD.readyShow and show() accept; events are kept for tests, exceptions only answered.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AdService implements HttpHandler {

    private final List<Map<String, String>> events = new ArrayList<>();
    private final Map<String, String> appIds = new HashMap<>();
    private final Map<String, String[]> codeIds = new HashMap<>();
    private long nextAppId = 5001000;
    private long nextCodeId = 945000000;

    public synchronized List<Map<String, String>> getEvents() {
        return new ArrayList<>(events);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(Base64.getDecoder().decode(readBody(ex)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "bad request");
            return;
        }
        String path = ex.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        if (path.endsWith("/switch")) {
            answer = answerSwitch(req);
        } else if (path.endsWith("/event") || path.endsWith("/exception")) {
            if (path.endsWith("/event")) {
                synchronized (this) {
                    events.add(fields(req));
                }
            }
            answer.addProperty("code", "200");
            answer.addProperty("msg", "ok");
        } else {
            send(ex, 404, "not found");
            return;
        }
        send(ex, 200, Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private synchronized JsonObject answerSwitch(JsonObject req) {
        JsonObject answer = new JsonObject();
        String app = string(req, "appID");
        String position = string(req, "position");
        String adType = string(req, "adType");
        answer.addProperty("uuid", UUID.randomUUID().toString());
        if (app.isEmpty() || position.isEmpty() || adType.isEmpty()) {
            answer.addProperty("code", "400");
            answer.addProperty("msg", "缺少 appID、position 或 adType");
            return answer;
        }
        String appId = appIds.get(app);
        if (appId == null) {
            appId = String.valueOf(nextAppId++);
            appIds.put(app, appId);
        }
        String key = app + "/" + position + "/" + adType;
        String[] codes = codeIds.get(key);
        if (codes == null) {
            codes = new String[]{String.valueOf(nextCodeId++), String.valueOf(nextCodeId++)};
            codeIds.put(key, codes);
        }
        answer.addProperty("code", "200");
        answer.addProperty("msg", "ok");
        answer.addProperty("source", "tt");
        answer.addProperty("appID", appId);
        answer.addProperty("codeZoneId", codes[0]);
        answer.addProperty("spareType", "tt");
        answer.addProperty("spareAppID", appId);
        answer.addProperty("spareCodeZoneId", codes[1]);
        return answer;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> fields(JsonObject o) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            map.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        return map;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
