package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend (ApiUrls), which can't be had: a small HTTP server on 127.0.0.1
 * that answers the app's requests from its data files in stubs/api/data (catalogue.json,
 * book-<bookid>.json, daily.json, dict.json), and makes the images and audio those name.
 * Run it with: java -cp target/classes:<gson jar> api.ApiServer [port], then start the app with
 * -Dbece.api.host=http://127.0.0.1:<port>.
 */
public class ApiServer {
    private final HttpServer server;
    private final Path data;

    public ApiServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port and points ApiUrls at it; returns its address. */
    public static String startForApp() throws IOException {
        String host = System.getProperty("bece.api.host");
        if (host == null || !host.startsWith("http://127.0.0.1")) {
            ApiServer server = new ApiServer(Paths.get(System.getProperty("bece.api.data", "stubs/api/data")), 0);
            server.server.start();
            host = "http://127.0.0.1:" + server.server.getAddress().getPort();
            System.setProperty("bece.api.host", host);
        }
        return host;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Paths.get("stubs/api/data"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.server.start();
        System.out.println("http://127.0.0.1:" + server.server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String[] parts = path.split("/");
        try {
            if (path.startsWith("/api/v1/app/")) {
                JsonObject body = new JsonObject();
                body.add("app", json("{\"versionCode\": 1, \"versionName\": \"1.0\"}"));
                body.add("bookcates", read("catalogue.json"));
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/privacy") || path.equals("/agreement")) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve(path.substring(1) + ".html")));
            } else if (path.equals("/api/v1/bece/book/cate/list")) {
                send(exchange, 200, "application/json", read("catalogue.json").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/api/v1/bece/book/\\d+/words")) {
                Path file = data.resolve("book-" + parts[5] + ".json");
                if (!Files.exists(file)) {
                    send(exchange, 404, "text/plain", "no such book".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", Files.readAllBytes(file));
                }
            } else if (path.startsWith("/api/v1/bece/dailysentence/")) {
                send(exchange, 200, "application/json", daily(parts[5], "http://" + exchange.getRequestHeaders().getFirst("Host")).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/v1/dict/word/")) {
                send(exchange, 200, "application/json", word(Integer.parseInt(parts[5])).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/v1/dict/sentences")) {
                JsonObject body = sentences(query.get("word"), Integer.parseInt(query.get("page")), Integer.parseInt(query.get("size")));
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                send(exchange, 200, "audio/wav", wav(path));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png(path.hashCode()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The dictionary entry of a word by wid: its memos, collocations and sentences; code 404 when there is none. */
    private JsonObject word(int wid) throws IOException {
        JsonObject body = new JsonObject();
        for (JsonElement element : read("dict.json").getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("wid").getAsInt() == wid) {
                JsonObject dict = new JsonObject();
                dict.add("memos", entry.get("memos"));
                dict.add("collocations", entry.get("collocations"));
                JsonObject detail = new JsonObject();
                detail.add("dict", dict);
                detail.add("sens", entry.get("sens"));
                body.addProperty("code", 200);
                body.add("detail", detail);
                return body;
            }
        }
        body.addProperty("code", 404);
        body.addProperty("msg", "no entry for wid " + wid);
        return body;
    }

    /** A page (from 1) of a word's example sentences, with "last" set on the last page. */
    private JsonObject sentences(String word, int page, int size) throws IOException {
        JsonArray all = new JsonArray();
        for (JsonElement element : read("dict.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("word").getAsString().equalsIgnoreCase(word)) {
                all = element.getAsJsonObject().getAsJsonArray("sens");
            }
        }
        JsonArray sens = new JsonArray();
        int from = (page - 1) * size;
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            sens.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("sens", sens);
        body.addProperty("last", from + size >= all.size());
        return body;
    }

    /**
     * The sentence of the day: one of daily.json's, chosen by the date, titled with the date; its
     * pictures are full URLs on this server, as the app loads them as given.
     */
    private JsonObject daily(String date, String base) throws IOException {
        JsonArray all = read("daily.json").getAsJsonArray();
        JsonObject sentence = all.get(Math.floorMod(date.hashCode(), all.size())).getAsJsonObject().deepCopy();
        sentence.addProperty("title", date);
        for (String picture : new String[]{"poster", "picture", "picture2"}) {
            sentence.addProperty(picture, base + sentence.get(picture).getAsString());
        }
        return sentence;
    }

    private JsonElement read(String name) throws IOException {
        return json(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type.startsWith("audio") || type.startsWith("image") ? type : type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A short mono 8 kHz tone, its pitch and length taken from the file name. */
    static byte[] wav(String name) throws IOException {
        int rate = 8000, samples = rate / 4 + 200 * Math.min(20, name.length());
        double pitch = 300 + Math.floorMod(name.hashCode(), 400);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + samples));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(rate));
        out.writeInt(Integer.reverseBytes(rate));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 8));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(samples));
        for (int i = 0; i < samples; i++) {
            out.writeByte((int) (128 + 60 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return bytes.toByteArray();
    }

    /** A 64×64 image of one colour taken from the seed. */
    static byte[] png(int seed) throws IOException {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    deflate.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
