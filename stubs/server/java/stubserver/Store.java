// Stands in for the app backend's database: an in-memory store of tables (lists of JSON objects),
// seeded from stubs/server/seed.json, plus login tokens and the SMS codes the gateway would send.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long SMS_TTL = 5 * 60 * 1000L;

    final Path filesDir;
    final String fileBase;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    JsonObject singles = new JsonObject();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(); // phone/purpose -> {code, expiry ms}
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final Map<String, Long> watch = new HashMap<>(); // userId:chapterId -> seconds
    final Map<String, Long> studyLog = new HashMap<>(); // userId:yyyy-MM-dd -> ms
    final Map<Integer, List<Integer>> typeSel = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Path filesDir, String fileBase) {
        this.filesDir = filesDir;
        this.fileBase = fileBase;
        reseed();
    }

    synchronized void reseed() {
        tables.clear();
        tokens.clear();
        sms.clear();
        hot.clear();
        watch.clear();
        studyLog.clear();
        typeSel.clear();
        JsonObject seed;
        try (InputStream in = openSeed()) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stub server seed not readable", e);
        }
        media(seed);
        singles = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            } else {
                singles.add(e.getKey(), e.getValue());
            }
        }
        if (seed.has("hotSearch")) {
            for (JsonElement k : seed.getAsJsonArray("hotSearch")) hot.put(k.getAsString(), 1);
        }
    }

    private InputStream openSeed() throws Exception {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Files.newInputStream(Paths.get(prop));
        for (Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return Files.newInputStream(p);
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("stubs/server/seed.json not found");
        return in;
    }

    /** Seed strings that name a media file (x.png, x.mp4, x.apk) become served URLs; the files are made here. */
    private void media(JsonElement el) {
        if (el.isJsonArray()) {
            JsonArray a = el.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (isMedia(v)) a.set(i, new JsonPrimitive(mediaUrl(v.getAsString())));
                else media(v);
            }
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                if (isMedia(e.getValue())) e.setValue(new JsonPrimitive(mediaUrl(e.getValue().getAsString())));
                else media(e.getValue());
            }
        }
    }

    private static boolean isMedia(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                && v.getAsString().matches("[\\w-]+\\.(png|jpg|mp4|apk)");
    }

    private String mediaUrl(String name) {
        File f = filesDir.resolve(name).toFile();
        try {
            if (!f.exists()) {
                if (name.endsWith(".png") || name.endsWith(".jpg")) {
                    // Placeholder images are 16 by 16 pixels of one colour, with the hue taken
                    // from the low byte of the name's hash. A given name therefore always gets the
                    // same colour, but the image has no real picture content. Files are only made
                    // when missing (see the exists check above).
                    BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
                    int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
                    for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
                    ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", f);
                } else if (name.endsWith(".apk")) {
                    // A placeholder update package is a zip holding a single short text entry, not
                    // an installable package.
                    try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(f.toPath()))) {
                        z.putNextEntry(new ZipEntry("placeholder.txt"));
                        z.write("placeholder update package".getBytes(StandardCharsets.UTF_8));
                        z.closeEntry();
                    }
                } else {
                    // an MP4 with no frames: ftyp, then moov holding only mvhd, which gives the length (300 s)
                    ByteBuffer mp4 = ByteBuffer.allocate(136);
                    mp4.putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII));
                    mp4.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
                    mp4.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(300_000); // version/flags, times, timescale, duration
                    mp4.putInt(0x10000).putShort((short) 0x100).put(new byte[10]); // rate 1.0, volume 1.0, reserved
                    for (int m : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) mp4.putInt(m); // unity matrix
                    mp4.put(new byte[24]).putInt(1); // pre-defined, next track id
                    Files.write(f.toPath(), mp4.array());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot write media " + name, e);
        }
        return fileBase + name;
    }

    /** Keeps an uploaded file and gives back its URL. */
    synchronized String saveUpload(String fileName, byte[] bytes) throws Exception {
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        if (!ext.matches("\\.\\w{1,5}")) ext = ".jpg";
        String name = "upload-" + UUID.randomUUID().toString().replace("-", "") + ext;
        try (OutputStream out = Files.newOutputStream(filesDir.resolve(name))) {
            out.write(bytes);
        }
        return fileBase + name;
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, int id) {
        for (JsonObject o : t(table)) if (i(o, key) == id) return o;
        return null;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, i(o, key));
        return max + 1;
    }

    JsonObject insert(String table, String key, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty(key, nextId(table, key));
        t(table).add(o);
        return o;
    }

    // ---- users, tokens, codes ----

    Integer userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer uid = tokens.get(token);
        return uid != null && find("users", "userId", uid) != null ? uid : null;
    }

    String issueToken(int userId) {
        // Tokens exist only in this map and never expire here. Only reseed drops them.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : t("users")) if (mobile != null && mobile.equals(s(u, "userMobile"))) return u;
        return null;
    }

    String newSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone + "/" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
        // Nothing is sent to a phone: the code is only printed to standard output. A test gets it
        // from that log or through StubServer.smsCode.
        System.out.println("[stubserver] SMS to " + phone + " (" + purpose + "): code " + code);
        return code;
    }

    /** True when code is the kept, unexpired one for this phone and purpose; a match uses it up. */
    boolean useSms(String phone, String purpose, String code) {
        String[] kept = sms.get(phone + "/" + purpose);
        if (kept == null || code == null || !kept[0].equals(code.trim())
                || Long.parseLong(kept[1]) < System.currentTimeMillis()) {
            return false;
        }
        sms.remove(phone + "/" + purpose);
        return true;
    }

    // ---- JSON helpers ----

    static int i(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        if (v == null || v.isJsonNull()) return 0;
        try {
            return v.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], j(kv[k + 1]));
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
