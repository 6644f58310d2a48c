/*
 * Stand-in for the app's backend servers, which cannot be reached here. Every host the app names
 * is one backend as the app sees it (stubs/hosts maps them all to 127.0.0.1); this server keeps
 * one state for all of them in memory, seeded from the files in stubs/server/data, and computes
 * each answer from that state and the request. It listens on 127.0.0.1:80 (http) and 443 (https,
 * with the certificate that the build makes in target/backend-keystore.p12).
 */
package backend;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    static final String[] TYPES = {"Aarati", "Mantra", "Strotra", "Chalisa", "Pothi"};

    private static HttpServer http;
    private static HttpsServer https;

    /** Which horoscope source get_horoscope_website.php names: "1", "2" or "3". */
    static volatile String websiteId = System.getProperty("backend.websiteId", "1");

    /** While true the horoscope sources answer a maintenance page instead of their JSON or RSS. */
    static volatile boolean maintenance = false;

    static final Map<String, String[]> users = new LinkedHashMap<>();          // email -> id, name, mobile, city
    static final Map<String, String[]> upasanas = new LinkedHashMap<>();       // id -> name, type, description
    static final Map<String, String[]> posts = new LinkedHashMap<>();          // id -> date, type, title, text, likes
    static final Map<String, String[]> likes = new LinkedHashMap<>();          // like id -> user id, post id
    static final Map<String, String[]> myUpasanas = new LinkedHashMap<>();     // id -> user id, upasana id, name, time, count, reminder
    static final Map<String, String> readings = new LinkedHashMap<>();         // sign -> reading
    static byte[] image;
    /** Each request since the last reset, as scheme://host/path. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    static int nextId = 100;

    public static synchronized void start() throws Exception {
        if (http != null)
            return;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", new BackendHandler());
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", new BackendHandler());
        https.start();
    }

    public static synchronized void stop() {
        if (http == null)
            return;
        http.stop(0);
        https.stop(0);
        http = null;
        https = null;
    }

    /** Sets the source that get_horoscope_website.php names; null answers status 0. */
    public static void setWebsiteId(String id) {
        websiteId = id;
    }

    public static void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Forgets every change and reads the seed data again. */
    public static synchronized void reset() throws IOException {
        users.clear();
        upasanas.clear();
        posts.clear();
        likes.clear();
        myUpasanas.clear();
        readings.clear();
        requests.clear();
        nextId = 100;
        maintenance = false;
        Path data = Paths.get(System.getProperty("backend.data", "stubs/server/data"));
        for (String[] row : rows(data.resolve("users.tsv")))
            users.put(row[0], new String[]{row[1], row[2], row[3], row[4]});
        for (String[] row : rows(data.resolve("upasana.tsv")))
            upasanas.put(row[0], new String[]{row[1], row[2], row[3]});
        for (String[] row : rows(data.resolve("posts.tsv")))
            posts.put(row[0], new String[]{row[1], row[2], row[3], row[4], row[5]});
        for (String[] row : rows(data.resolve("readings.tsv")))
            readings.put(row[0], row[1]);
        image = Files.readAllBytes(data.resolve("post.png"));
    }

    static synchronized String newId() {
        return String.valueOf(nextId++);
    }

    private static List<String[]> rows(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
            if (!line.isEmpty() && !line.startsWith("#"))
                rows.add(line.split("\t"));
        return rows;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend-keystore.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in listening on 127.0.0.1:80 and :443");
    }
}
