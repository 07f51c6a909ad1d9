/*
 * Stand-in for the app's web server, which can't be had: a small working HTTP server on
 * 127.0.0.1 for runs and tests. Under <base>/api/ (base http://127.0.0.1:PORT/kiatguru/, the
 * app's RetrofitInstance URL, set by the system property ekiatguru.url) it serves the endpoints
 * the app's Retrofit services call, in the Result envelope {"status","message","data"}. It keeps
 * what is posted in memory and serves what it holds, starting from its own seed file (seed.json
 * beside this file). Items are kept as JSON objects with the keys of the app's network models.
 * In a test: StandInServer.start(0), then getUrl() and stop(). From the command line (port 8080):
 * mvn -q -o compile && mvn -q -o exec:java -Dexec.mainClass=standin.server.StandInServer -Dexec.args=8080
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInServer {

    private static final String API = "/kiatguru/api/";
    /** What GET <name> serves whole. */
    private static final Set<String> LISTS = Set.of("sekolah", "user", "guru", "kehadiran", "janjibersama",
            "rekapkehadiran", "rekapkehadiransekolah", "penilaianjanjibersama", "jenisflg");
    /** What POST <name> adds to (and POST kehadiran/bulkInsert to kehadiran). */
    private static final Set<String> POSTED = Set.of("janjibersama", "rekapkehadiran", "rekapkehadiransekolah",
            "penilaianjanjibersama");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Table name → rows; only the server's one dispatcher thread touches it once started. */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) holding a fresh copy of the seed. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http);
        try (Reader seed = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject tables = JsonParser.parseReader(seed).getAsJsonObject();
            for (String table : tables.keySet()) {
                for (JsonElement row : tables.getAsJsonArray(table)) {
                    server.rows(table).add(row.getAsJsonObject());
                }
            }
        }
        http.createContext(API, server::handle);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server (the value for the system property ekiatguru.url). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/kiatguru/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running; start the app with -Dekiatguru.url=" + server.getUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(API.length()).split("/");
        int code = 200;
        JsonArray data;
        String message;
        try {
            data = "POST".equals(exchange.getRequestMethod()) ? post(path, exchange) : get(path);
            message = data == null ? "Tidak ditemukan" : data.size() + " data";
        } catch (RuntimeException e) {
            data = null;
            message = "Permintaan tidak valid: " + e.getMessage();
            code = 400;
        }
        if (data == null && code == 200) {
            code = 404;
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", code == 200 ? "success" : "error");
        result.addProperty("message", message);
        result.add("data", data == null ? new JsonArray() : data);
        byte[] body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET <list>, sekolah/{id}, kehadiran/{userId}, user/sekolah/{id}, guru/sekolah/{id}; null when unknown. */
    private JsonArray get(String[] path) {
        String table = path[0];
        if (!LISTS.contains(table) || path.length > 3 || (path.length == 3 && !"sekolah".equals(path[1]))) {
            return null;
        }
        JsonArray data = new JsonArray();
        if (path.length == 2 && "sekolah".equals(table)) {
            JsonObject sekolah = find("sekolah", Long.parseLong(path[1]));
            if (sekolah == null) {
                return null;
            }
            data.add(withDesaAndGuru(sekolah));
        } else if (path.length == 2 && "kehadiran".equals(table)) {
            List<Long> guruIds = new ArrayList<>();
            for (JsonObject guru : rows("guru")) {
                if (num(guru, "user_id") == Long.parseLong(path[1])) {
                    guruIds.add(num(guru, "id"));
                }
            }
            for (JsonObject kehadiran : rows("kehadiran")) {
                if (guruIds.contains(num(kehadiran, "guru_id"))) {
                    data.add(kehadiran);
                }
            }
        } else if (path.length == 3 && ("guru".equals(table) || "user".equals(table))) {
            for (JsonObject guru : rows("guru")) {
                if (num(guru, "sekolah_id") == Long.parseLong(path[2])) {
                    data.add("guru".equals(table) ? withUser(guru) : find("user", num(guru, "user_id")));
                }
            }
        } else if (path.length == 1) {
            for (JsonObject row : rows(table)) {
                data.add("sekolah".equals(table) ? withDesaAndGuru(row) : "guru".equals(table) ? withUser(row) : row);
            }
        } else {
            return null;
        }
        return data;
    }

    /** POST kehadiran/bulkInsert or POST <list> with a JSON array body: stores each item, returns them as stored. */
    private JsonArray post(String[] path, HttpExchange exchange) throws IOException {
        boolean bulkKehadiran = path.length == 2 && "kehadiran".equals(path[0]) && "bulkInsert".equals(path[1]);
        if (!bulkKehadiran && !(path.length == 1 && POSTED.contains(path[0]))) {
            return null;
        }
        JsonArray items;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            items = JsonParser.parseReader(body).getAsJsonArray();
        }
        JsonArray stored = new JsonArray();
        for (JsonElement item : items) {
            stored.add(store(path[0], item.getAsJsonObject()));
        }
        return stored;
    }

    /**
     * Replaces the row with the item's id, or for kehadiran the row of the same guru and day (the
     * app sends rows without their id and sends a day's row again once it has a checkout time);
     * otherwise adds the item under a new id.
     */
    private JsonObject store(String table, JsonObject item) {
        List<JsonObject> rows = rows(table);
        JsonObject old = find(table, num(item, "id"));
        for (int i = 0; old == null && "kehadiran".equals(table) && i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            if (num(row, "guru_id") == num(item, "guru_id") && String.valueOf(row.get("tanggal")).equals(String.valueOf(item.get("tanggal")))) {
                old = row;
            }
        }
        long id = 0;
        for (JsonObject row : rows) {
            id = Math.max(id, num(row, "id"));
        }
        item.addProperty("id", old != null ? num(old, "id") : id + 1);
        if (old != null) {
            rows.set(rows.indexOf(old), item);
        } else {
            rows.add(item);
        }
        return item;
    }

    private JsonObject withDesaAndGuru(JsonObject sekolah) {
        JsonObject out = sekolah.deepCopy();
        out.add("desa", find("desa", num(sekolah, "desa_id")));
        JsonArray gurus = new JsonArray();
        for (JsonObject guru : rows("guru")) {
            if (num(guru, "sekolah_id") == num(sekolah, "id")) {
                gurus.add(withUser(guru));
            }
        }
        out.add("guru", gurus);
        return out;
    }

    private JsonObject withUser(JsonObject guru) {
        JsonObject out = guru.deepCopy();
        out.add("user", find("user", num(guru, "user_id")));
        return out;
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    private JsonObject find(String table, long id) {
        for (JsonObject row : rows(table)) {
            if (id != 0 && num(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    private static long num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }
}
