// Stands in for the app's backend server behind all its API host names (see stubs/hosts): an
// HTTP and HTTPS listener on 127.0.0.1 (or the address in -Dstub.address) with a self-signed certificate this JVM is made to trust.
// Answers are built by Api from the in-memory Store; /files/** serves seed media and uploads.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Every host name the app's URLs use; all resolve to this server. */
    public static final String[] HOSTS = {"api.example", "service.example", "api.learning.example",
            "api.service.example", "api.courses.example", "api.studyhub.example", "api.campus.example",
            "api.app.example", "service.learning.example", "service.course.example", "api.course.example",
            "api.school.example"};
    private static final char[] PASS = "changeit".toCharArray();
    private static StubServer instance;

    /** Where it listens: the address that the hosts file gives the app's host names. */
    static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");
    public final int httpPort;
    public final int httpsPort;
    final Store store;
    final Api api;
    /** Paths (without the query) that answer HTTP 500 until the next reset: a failing server, for tests. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private HttpsServer https;

    private StubServer() throws Exception {
        httpPort = Integer.getInteger("stub.httpPort", 80);
        httpsPort = Integer.getInteger("stub.httpsPort", 443);
        Path files = Files.createTempDirectory("stubserver-files");
        files.toFile().deleteOnExit();
        store = new Store(files, "http://api.example" + (httpPort == 80 ? "" : ":" + httpPort) + "/files/");
        api = new Api(store);
    }

    /** Starts the server once per JVM (seeded fresh) and makes this JVM trust its certificate. */
    public static synchronized StubServer ensureStarted() {
        if (instance == null) {
            try {
                StubServer s = new StubServer();
                s.start();
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = ensureStarted();
        System.out.println("[stubserver] http on " + ADDRESS + ":" + s.httpPort + ", https on " + ADDRESS + ":" + s.httpsPort);
        Thread.currentThread().join();
    }

    /** Drops all changes and logins: the store is seeded again. */
    public void reset() {
        synchronized (store) {
            store.reseed();
        }
        failing.clear();
    }

    /**
     * The SMS code last made for this phone, by the app's type numbers (1 reg, 2 login, 3 password,
     * other bind); null when none is kept.
     */
    public static String smsCode(String phone, int type) {
        return smsCode(phone, type == 1 ? "reg" : type == 2 ? "login" : type == 3 ? "password" : "bind");
    }

    public static String smsCode(String phone, String purpose) {
        Store st = ensureStarted().store;
        synchronized (st) {
            String[] kept = st.sms.get(phone + "/" + purpose);
            return kept == null ? null : kept[0];
        }
    }

    /** The rows a table keeps now, as a JSON array (what the app has sent, for instance). */
    public static String rows(String table) {
        Store st = ensureStarted().store;
        synchronized (st) {
            return Store.GSON.toJson(st.t(table));
        }
    }

    private void start() throws Exception {
        SSLContext ssl = tls();
        Exception[] failure = new Exception[1];
        // Started from a daemon thread so the servers' own threads do not keep a test JVM alive.
        Thread starter = new Thread(() -> {
            try {
                http = HttpServer.create(new InetSocketAddress(ADDRESS, httpPort), 50);
                https = HttpsServer.create(new InetSocketAddress(ADDRESS, httpsPort), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                for (HttpServer srv : new HttpServer[]{http, https}) {
                    srv.createContext("/", this::handle);
                    srv.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stubserver");
                        t.setDaemon(true);
                        return t;
                    }));
                    srv.start();
                }
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        if (failure[0] != null) throw failure[0];
    }

    /** Self-signed certificate for all host names; a truststore of the JDK's CAs plus it becomes the JVM default. */
    private static SSLContext tls() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        long now = System.currentTimeMillis();
        X500Name dn = new X500Name("CN=api.example, O=stubserver");
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(dn, BigInteger.valueOf(now),
                new Date(now - 86400000L), new Date(now + 3650L * 86400000L), dn, kp.getPublic());
        List<GeneralName> names = new ArrayList<>();
        for (String h : HOSTS) names.add(new GeneralName(GeneralName.dNSName, h));
        names.add(new GeneralName(GeneralName.dNSName, "localhost"));
        names.add(new GeneralName(GeneralName.iPAddress, "127.0.0.1"));
        b.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(names.toArray(new GeneralName[0])));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
        b.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        X509Certificate cert = new JcaX509CertificateConverter()
                .getCertificate(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("stubserver", kp.getPrivate(), PASS, new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);

        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        KeyStore ts;
        if (cacerts.isFile()) {
            ts = KeyStore.getInstance(cacerts, PASS);
        } else {
            ts = KeyStore.getInstance(KeyStore.getDefaultType());
            ts.load(null, null);
        }
        ts.setCertificateEntry("stubserver", cert);
        File trust = File.createTempFile("stubserver-trust", ".ks");
        trust.deleteOnExit();
        try (OutputStream out = Files.newOutputStream(trust.toPath())) {
            ts.store(out, PASS);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
        System.setProperty("javax.net.ssl.trustStoreType", ts.getType());
        return ctx;
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            byte[] out;
            int code = 200;
            String type = "application/json;charset=utf-8";
            if (r.seg.length == 2 && r.seg[0].equals("files") && r.method.equals("GET")) {
                Path f = store.filesDir.resolve(r.seg[1]).normalize();
                if (f.getParent().equals(store.filesDir) && Files.isRegularFile(f)) {
                    out = Files.readAllBytes(f);
                    String n = f.getFileName().toString();
                    type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                            : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : "application/octet-stream";
                } else {
                    code = 404;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            } else if (failing.contains(ex.getRequestURI().getPath())) {
                code = 500;
                out = "failing".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else {
                JsonObject env;
                synchronized (store) {
                    env = api.dispatch(r);
                }
                if (env == null) {
                    code = 404;
                    env = Api.envelope(false, "接口不存在", null);
                }
                out = Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    /** One request: method, decoded path segments, query, body (JSON, form or multipart) and the token header. */
    static class Req {
        final String method;
        final String[] seg;
        final List<String> args = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        JsonElement body;
        String fileName;
        byte[] file;
        final String token;
        Integer uid;

        Req(HttpExchange ex) throws Exception {
            method = ex.getRequestMethod().toUpperCase();
            token = ex.getRequestHeaders().getFirst("token");
            List<String> parts = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) parts.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
            }
            seg = parts.toArray(new String[0]);
            form(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (ct.startsWith("multipart/")) {
                multipart(raw, ct);
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                try {
                    if (ct.contains("json") || text.startsWith("{") || text.startsWith("[")) body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    body = null;
                }
                if (body == null) {
                    Map<String, String> f = new HashMap<>();
                    form(text, f);
                    body = Store.GSON.toJsonTree(f);
                }
            }
        }

        private static void form(String s, Map<String, String> into) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] raw, String ct) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            JsonObject fields = new JsonObject();
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (fn.find()) {
                    if (file == null || headers.contains("name=\"file\"")) {
                        fileName = fn.group(1);
                        file = content.getBytes(StandardCharsets.ISO_8859_1);
                    }
                } else if (name.find()) {
                    fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            body = fields;
        }

        /** A parameter from the body (JSON object or form) or else the query string. */
        String p(String name) {
            if (body != null && body.isJsonObject()) {
                JsonElement v = body.getAsJsonObject().get(name);
                if (v != null && !v.isJsonNull()) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return query.get(name);
        }

        int pi(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The n-th wildcard path segment as an id. */
        int arg(int n) {
            try {
                return Integer.parseInt(args.get(n));
            } catch (RuntimeException e) {
                throw new Api.Fail("参数错误");
            }
        }

        /** The current user's id; unknown token → 请先登录. */
        int uid() {
            if (uid == null) throw new Api.Fail("请先登录");
            return uid;
        }
    }
}
