// Stands in for the app's API server: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// that answers the 17 endpoints of app.api.ApiService in the app's envelope. Requests are JSON
// {"data": "<JSON text>"} or multipart with a "data" part and file parts; replies are
// {"data": "<JSON text>"} (the app's AppUtils.decrypt hands the text on unchanged when it can't
// decrypt). The effects and tools lists come from stubs/server/api-data.json; preview and result
// images are small PNGs the server makes and serves under /files/, with the photo-to-video effect
// archives (video_W_H.zip, made by effectArchive). Jobs are answered with
// {status, job_id}; getProcessStatus says "processing" on the first poll and "done" with the result
// URL after that. A job's result is a plain transform of its upload (for gen_i, of the upload and the
// style; for text to image, of the prompt, at the ratio's size). Purchases are recorded and never
// reported valid. Tests read what it received via received(), last(endpoint) and purchases().
package server;

import com.applovin.impl.sdk.utils.njtN.vRDkwUGoaNfq;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class ApiServerStub {
    private static final String PREFIX = "/android/v1/";

    /** One request as the server received it. */
    public static final class Received {
        public final String path;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        /** The decoded "data" JSON (null when missing or not JSON). */
        public final JsonObject data;
        /** The whole JSON body of a JSON request (null for multipart). */
        public final JsonObject body;
        /** File parts by part name. */
        public final Map<String, byte[]> files;

        Received(String path, Map<String, String> headers, JsonObject data, JsonObject body, Map<String, byte[]> files) {
            this.path = path;
            this.headers = headers;
            this.data = data;
            this.body = body;
            this.files = files;
        }
    }

    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> purchases = Collections.synchronizedList(new ArrayList<>());
    /** Poll counts of the running jobs, by job id. */
    private final Map<String, AtomicInteger> jobs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger jobCounter = new AtomicInteger();
    private JsonObject catalog;
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public synchronized ApiServerStub start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        catalog = loadCatalog();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (the api.base.url setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received on an endpoint such as "effects/getExplore", or null. */
    public Received last(String endpoint) {
        List<Received> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(PREFIX + endpoint)) return all.get(i);
        }
        return null;
    }

    public List<JsonObject> purchases() {
        synchronized (purchases) {
            return new ArrayList<>(purchases);
        }
    }

    private static JsonObject loadCatalog() throws IOException {
        File file = new File(System.getProperty("api.stub.data", "stubs/server/api-data.json"));
        if (file.isFile()) {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = ApiServerStub.class.getResourceAsStream("/server/api-data.json")) {
            if (in == null) throw new IOException("API stand-in data not found: " + file.getAbsolutePath());
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (!path.startsWith(PREFIX) || !"POST".equals(ex.getRequestMethod())) {
                reply(ex, 404, error("Not found"));
                return;
            }
            Received req = read(ex, path);
            received.add(req);
            if (req.data == null && path.startsWith(PREFIX + "pay/") && req.body != null && req.body.has("data")) {
                JsonObject record = new JsonObject(); // a stored purchase whose "data" is no JSON
                record.add("raw", req.body.get("data"));
                record.addProperty("endpoint", path.substring(PREFIX.length()));
                purchases.add(record);
                reply(ex, 200, error("Purchase not valid"));
                return;
            }
            if (req.data == null) {
                reply(ex, 400, error("Missing data"));
                return;
            }
            route(ex, path.substring(PREFIX.length()), req);
        } catch (RuntimeException e) {
            reply(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String endpoint, Received req) throws IOException {
        JsonObject d = req.data;
        switch (endpoint) {
            case "login/account": {
                if (!d.has("u_id")) { reply(ex, 400, error("Missing u_id")); return; }
                JsonObject r = ok();
                r.addProperty("u_id", d.get("u_id").getAsString());
                reply(ex, 200, r);
                return;
            }
            case "config/vu": {
                if (!d.has("v")) { reply(ex, 400, error("Missing v")); return; }
                JsonObject r = catalog.getAsJsonObject("config").deepCopy();
                r.addProperty("status", true);
                reply(ex, 200, r);
                return;
            }
            case "effects/getExplore": {
                JsonObject r = ok();
                JsonArray categories = catalog.getAsJsonArray("categories").deepCopy();
                for (JsonElement c : categories) {
                    for (JsonElement item : c.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject effect = item.getAsJsonObject();
                        effect.addProperty("image", fileUrl("preview_" + effect.get("id").getAsString() + ".png"));
                    }
                }
                r.add("categories", categories);
                reply(ex, 200, r);
                return;
            }
            case "effects/viewEffect":
            case "effects/downloadEffect": {
                JsonObject effect = d.has("effect_id") ? findEffect(d.get("effect_id").getAsString()) : null;
                if (effect == null) { reply(ex, 404, error("Unknown effect")); return; }
                effect.addProperty("image", fileUrl("preview_" + effect.get("id").getAsString() + ".png"));
                JsonObject r = ok();
                r.add("data", effect);
                reply(ex, 200, r);
                return;
            }
            case "tools/getToolsList": {
                JsonObject r = ok();
                r.add("tools", withIcons(catalog.getAsJsonArray("tools")));
                r.add("featuredTools", catalog.getAsJsonArray("featuredTools")); // output ratios and sizes
                reply(ex, 200, r);
                return;
            }
            case "tools/checkPropts": {
                String prompt = d.has("prompts") ? d.get("prompts").getAsString().trim() : "";
                reply(ex, 200, prompt.isEmpty() ? error("Please enter a prompt") : ok());
                return;
            }
            case "report/reportTemplate": {
                boolean complete = d.has("message") && d.has("email_id") && d.has("report_type");
                reply(ex, complete ? 200 : 400, complete ? ok() : error("Incomplete report"));
                return;
            }
            case "pay/handlePur":
            case "pay/validatePur": {
                JsonObject record = d.deepCopy();
                record.addProperty("endpoint", endpoint);
                purchases.add(record);
                JsonObject r = error("Purchase not valid");
                r.addProperty("valid", false);
                reply(ex, 200, r);
                return;
            }
            case "loadBalance/gen_i": submit(ex, "gen_i", invert(image(req, "file"), d.has("effect_id") ? d.get("effect_id").getAsString() : "")); return;
            case "loadBalance/upScale_n": submit(ex, "upScale_n", doubleSize(image(req, "file"))); return;
            case "loadBalance/cloth_c": {
                // The mask travels under the key the app names it with (a Base64 PNG); the prompt picks the colour.
                String mask = d.has(vRDkwUGoaNfq.XuAinHYOwBVR) ? d.get(vRDkwUGoaNfq.XuAinHYOwBVR).getAsString() : "";
                String prompt = d.has("prompt") ? d.get("prompt").getAsString() : "";
                submit(ex, "cloth_c", prompt.trim().isEmpty() ? null : recolour(image(req, "file"), decode(mask), prompt));
                return;
            }
            case "loadBalance/face_c": submit(ex, "face_c", overlay(image(req, "source_i"), image(req, "face_i"))); return;
            case "loadBalance/text_image": {
                String prompt = d.has("prompt") ? d.get("prompt").getAsString() : "";
                submit(ex, "text_image", prompt.trim().isEmpty() ? null : fromPrompt(prompt, size(d.has("img_ratio") ? d.get("img_ratio").getAsString() : "")));
                return;
            }
            case "processStatus/getProcessStatus": {
                String id = d.has("process_id") ? d.get("process_id").getAsString() : "";
                AtomicInteger polls = jobs.get(id);
                if (polls == null) { reply(ex, 404, error("Unknown job")); return; }
                JsonObject r = ok();
                r.addProperty("job_id", id);
                if (polls.getAndIncrement() == 0) {
                    r.addProperty("process_status", "processing");
                } else {
                    r.addProperty("process_status", "done");
                    r.addProperty("url", fileUrl("result_" + id + ".png"));
                }
                reply(ex, 200, r);
                return;
            }
            case "processStatus/cancelProcess": {
                boolean known = d.has("process_id") && jobs.remove(d.get("process_id").getAsString()) != null;
                reply(ex, known ? 200 : 404, known ? ok() : error("Unknown job"));
                return;
            }
            default:
                reply(ex, 404, error("Unknown endpoint"));
        }
    }

    private void submit(HttpExchange ex, String type, BufferedImage result) throws IOException {
        if (result == null) {
            reply(ex, 400, error("Missing or unreadable input"));
            return;
        }
        String id = type + "_" + jobCounter.incrementAndGet();
        files.put("result_" + id + ".png", png(result));
        jobs.put(id, new AtomicInteger());
        JsonObject r = ok();
        r.addProperty("job_id", id);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "Processing started");
        r.add("data", data);
        reply(ex, 200, r);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = served(name);
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".zip") ? "application/zip" : "image/png");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A file this server serves: a stored result, or a preview drawn on request. */
    private byte[] served(String name) throws IOException {
        byte[] data = files.get(name);
        if (data == null && name.startsWith("preview_") && name.endsWith(".png")) {
            data = png(fromPrompt(name.substring(8, name.length() - 4), new int[]{64, 64}));
        }
        if (data == null && name.matches("video_\\d+_\\d+\\.zip")) {
            data = effectArchive(name.substring(0, name.length() - 4));
        }
        return data;
    }

    private String fileUrl(String name) {
        return baseUrl() + "/files/" + name;
    }

    private JsonObject findEffect(String id) {
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            for (JsonElement item : c.getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private JsonArray withIcons(JsonArray tools) {
        JsonArray out = tools.deepCopy();
        for (JsonElement t : out) {
            JsonObject tool = t.getAsJsonObject();
            tool.addProperty("iconUri", fileUrl("preview_" + tool.get("id").getAsString() + ".png"));
            tool.addProperty("demoUrl", fileUrl("preview_" + tool.get("id").getAsString() + ".png"));
            // The tools list plays this as the tool's preview video (MultiTypeAdapter); the server has
            // no video encoder, so it points at the served preview image.
            if (!tool.has("video")) tool.addProperty("video", fileUrl("preview_" + tool.get("id").getAsString() + ".png"));
        }
        return out;
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        return r;
    }

    private static JsonObject error(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", false);
        JsonObject data = new JsonObject();
        data.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private static void reply(HttpExchange ex, int code, JsonObject inner) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("data", inner.toString());
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- request parsing ----

    private static Received read(HttpExchange ex, String path) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(",", v)));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = headers.getOrDefault("content-type", "");
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json = null;
        String data = null;
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (Map.Entry<String[], byte[]> part : parts(body, boundary).entrySet()) {
                String name = part.getKey()[0];
                if (part.getKey()[1] == null && "data".equals(name)) data = new String(part.getValue(), StandardCharsets.UTF_8);
                else files.put(name, part.getValue());
            }
        } else {
            json = parseObject(new String(body, StandardCharsets.UTF_8));
            if (json != null && json.has("data") && json.get("data").isJsonPrimitive()) data = json.get("data").getAsString();
        }
        return new Received(path, headers, data == null ? null : parseObject(data), json, files);
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Parts keyed by {name, filename (null for a plain field)}. */
    private static Map<String[], byte[]> parts(byte[] body, String boundary) {
        Map<String[], byte[]> out = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd);
            if (next < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] value = new byte[Math.max(0, next - 2 - (headerEnd + 4))]; // CRLF before the delimiter
            System.arraycopy(body, headerEnd + 4, value, 0, value.length);
            out.put(new String[]{attribute(head, "name"), attribute(head, "filename")}, value);
            pos = next;
        }
        return out;
    }

    private static String attribute(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- images ----

    /** The uploaded image of a file part, or for a JSON request the image its "image_url" names (a local path or a file this server serves). */
    private BufferedImage image(Received req, String part) throws IOException {
        byte[] bytes = req.files.get(part);
        if (bytes == null && req.data.has("image_url")) {
            String url = req.data.get("image_url").getAsString();
            String own = baseUrl() + "/files/";
            if (url.startsWith(own)) bytes = served(url.substring(own.length()));
            else if (new File(url).isFile()) bytes = Files.readAllBytes(new File(url).toPath());
        }
        return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
    }

    private static BufferedImage copy(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    /** The colour a style (effect id) gives gen_i's results: its id's hash, spread over the three channels. */
    public static int styleColour(String style) {
        return style.hashCode() * 0x9E3779B9 & 0xFFFFFF;
    }

    /** The upload's inverse, each channel half of it and half of the style's colour. */
    private static BufferedImage invert(BufferedImage src, String style) {
        if (src == null) return null;
        BufferedImage out = copy(src);
        int tint = (styleColour(style) & 0xFEFEFE) >> 1;
        for (int y = 0; y < out.getHeight(); y++)
            for (int x = 0; x < out.getWidth(); x++) out.setRGB(x, y, ((~out.getRGB(x, y) & 0xFEFEFE) >> 1) + tint);
        return out;
    }

    private static BufferedImage decode(String base64) throws IOException {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The upload with the mask's painted area (scaled to the upload) filled in a colour from the prompt's hash. */
    private static BufferedImage recolour(BufferedImage src, BufferedImage mask, String prompt) {
        if (src == null || mask == null) return null;
        BufferedImage out = copy(src);
        BufferedImage scaled = new BufferedImage(out.getWidth(), out.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.drawImage(mask, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        int colour = prompt.hashCode() & 0xFFFFFF;
        for (int y = 0; y < out.getHeight(); y++)
            for (int x = 0; x < out.getWidth(); x++) if ((scaled.getRGB(x, y) >>> 24) >= 128) out.setRGB(x, y, colour);
        return out;
    }

    private static BufferedImage doubleSize(BufferedImage src) {
        if (src == null) return null;
        BufferedImage out = new BufferedImage(src.getWidth() * 2, src.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    /** The face image drawn at half size in the centre of the source image. */
    private static BufferedImage overlay(BufferedImage source, BufferedImage face) {
        if (source == null || face == null) return null;
        BufferedImage out = copy(source);
        int w = out.getWidth() / 2, h = out.getHeight() / 2;
        Graphics2D g = out.createGraphics();
        g.drawImage(face, w / 2, h / 2, w, h, null);
        g.dispose();
        return out;
    }

    /** The pixel size featuredTools gives an output ratio ("16:9"); 64x64 for any other. */
    private int[] size(String ratio) {
        for (JsonElement e : catalog.getAsJsonArray("featuredTools")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("ratio").getAsString().equals(ratio)) return new int[]{t.get("width").getAsInt(), t.get("height").getAsInt()};
        }
        return new int[]{64, 64};
    }

    /** A vertical gradient of the given size whose two colours come from the text's hash. */
    private static BufferedImage fromPrompt(String prompt, int[] size) {
        int hash = prompt.hashCode(), w = size[0], h = size[1];
        Color top = new Color(hash & 0xFFFFFF), bottom = new Color(~hash & 0xFFFFFF);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            int r = top.getRed() + (bottom.getRed() - top.getRed()) * y / (h - 1);
            int gr = top.getGreen() + (bottom.getGreen() - top.getGreen()) * y / (h - 1);
            int b = top.getBlue() + (bottom.getBlue() - top.getBlue()) * y / (h - 1);
            for (int x = 0; x < w; x++) out.setRGB(x, y, (r << 16) | (gr << 8) | b);
        }
        return out;
    }

    // ---- video effects ----

    /**
     * The photo-to-video effect archive video_W_H (W:H its ratio, the long side 320 px) as the app
     * reads it: <name>/temp.vfx, a Lottie animation of 10 frames at 10 fps (as plain JSON), and its
     * frames <name>/images/image_N.png. image_0 and image_1 are the slots the user's two pictures
     * fill (the result grows and fades in over the background, the photo sits in a corner);
     * image_2 is the effect's own background.
     */
    private static byte[] effectArchive(String name) throws IOException {
        String[] ratio = name.split("_");
        int rw = Integer.parseInt(ratio[1]), rh = Integer.parseInt(ratio[2]);
        int w = rw >= rh ? 320 : 320 * rw / rh, h = rh >= rw ? 320 : 320 * rh / rw;
        int side = Math.min(w, h) * 3 / 4, thumb = Math.min(w, h) / 4;
        String json = "{\"v\":\"5.7.4\",\"fr\":10,\"ip\":0,\"op\":10,\"w\":" + w + ",\"h\":" + h + ",\"nm\":\"" + name + "\",\"ddd\":0,"
                + "\"assets\":[" + asset(0, side, side) + "," + asset(1, thumb, thumb) + "," + asset(2, w, h) + "],\"layers\":["
                + imageLayer(1, 1, thumb, thumb, w - thumb / 2 - 8, thumb / 2 + 8, "{\"a\":0,\"k\":100}", "{\"a\":0,\"k\":[100,100,100]}") + ","
                + imageLayer(2, 0, side, side, w / 2, h / 2, "{\"a\":1,\"k\":[{\"t\":0,\"s\":[20]},{\"t\":6,\"s\":[100]}]}",
                        "{\"a\":1,\"k\":[{\"t\":0,\"s\":[60,60,100]},{\"t\":9,\"s\":[100,100,100]}]}") + ","
                + imageLayer(3, 2, w, h, w / 2, h / 2, "{\"a\":0,\"k\":100}", "{\"a\":0,\"k\":[100,100,100]}") + "]}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry(name + "/temp.vfx"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
            Color[] plain = {Color.LIGHT_GRAY, Color.GRAY, new Color((rw * 40) & 255, 90, (rh * 15) & 255)};
            for (int i = 0; i < plain.length; i++) {
                BufferedImage frame = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = frame.createGraphics();
                g.setColor(plain[i]);
                g.fillRect(0, 0, 16, 16);
                g.dispose();
                zip.putNextEntry(new java.util.zip.ZipEntry(name + "/images/image_" + i + ".png"));
                zip.write(png(frame));
            }
        }
        return out.toByteArray();
    }

    private static String asset(int n, int w, int h) {
        return "{\"id\":\"image_" + n + "\",\"w\":" + w + ",\"h\":" + h + ",\"u\":\"\",\"p\":\"image_" + n + ".png\",\"e\":0}";
    }

    /** An image layer of frames 0 to 10 centred at (x, y), with its opacity and scale. */
    private static String imageLayer(int index, int asset, int w, int h, int x, int y, String opacity, String scale) {
        return "{\"ddd\":0,\"ind\":" + index + ",\"ty\":2,\"nm\":\"image_" + asset + "\",\"refId\":\"image_" + asset + "\",\"sr\":1,\"ks\":{\"o\":" + opacity
                + ",\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[" + x + "," + y + ",0]},\"a\":{\"a\":0,\"k\":[" + w / 2 + "," + h / 2 + ",0]},\"s\":" + scale
                + "},\"ao\":0,\"ip\":0,\"op\":10,\"st\":0,\"bm\":0}";
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
