/*
 * Stand-in for the backend and OMDb servers, written for this app (Trigger Watch,
 * watch.trigger.android) from its Retrofit interfaces and their callers; those servers cannot be
 * reached here. Nothing is canned: every answer is derived from the made-up movie catalogue
 * (stubs/catalogue.json) and from what was posted to this process.
 *
 * Runs in the JVM that runs the app (start(), idempotent) or as its own process (main). The JVM
 * that makes the calls needs -Djdk.net.hosts.file=stubs/hosts (the host names -> this machine) and
 * -Djavax.net.ssl.trustStore=stubs/stub-tls.p12 -Djavax.net.ssl.trustStorePassword=stubstub; the
 * same p12 is this server's key store. Ports 443 (TLS) and 80 on the loopback address, so root.
 *
 * Routing is by the Host header:
 *  backend  moviesite.example, dev.moviesite.example, trigger.watch, backend.example (all POST):
 *    /categoryinfolistjson                          Basic auth -> TwMetadata
 *    /categorymoviesjson/<genre>/<start>/<count>    Basic auth -> that page of the genre, KMovie[]
 *    /itjson -> KMovie[] in theaters;  /batch_urt [{"imdb_id"}] -> [{imdbID, something, keyword, robot}]
 *    /urt/<imdb_id> -> {keyword, robot};  /op_get_user_info_for_fb_id/<uid> -> {valid, first_name, last_name, email}
 *    /op_create_ticket (Ticket JSON) -> {link: "/ticket/<n>"};   GET /posters/<id>.png -> PNG
 *  OMDb     omdbapi.com, www.omdbapi.com: GET /?s=<query>&apikey= and GET /?i=<imdbID>&apikey=
 *  images   image.tmdb.org, i.imgur.com: a solid-colour PNG for any path
 *  tickets  tickets.example: GET /ticket/<n> -> a small HTML page about a stored ticket
 */
package standin.server;

import com.google.gson.*;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.*;

import javax.net.ssl.*;

public final class StandInServers {

    /** Set once the ports are served, so copies of this class in other class loaders (Robolectric) start nothing. */
    private static final String STARTED_PROPERTY = "standin.server.started";
    private static final List<String> BACKEND_HOSTS = List.of("moviesite.example", "dev.moviesite.example", "trigger.watch", "backend.example");
    private static final List<String> OMDB_HOSTS = List.of("omdbapi.com", "www.omdbapi.com");
    private static final List<String> IMAGE_HOSTS = List.of("image.tmdb.org", "i.imgur.com");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The shapes of stubs/catalogue.json. */
    record Catalogue(Map<String, Genre> genres, @SerializedName("trigger_keywords") List<String> triggerKeywords,
                     List<JsonObject> users, List<Movie> movies) { }

    record Genre(String title, int limit, int weight, long created, long updated) { }

    record Movie(@SerializedName("imdbID") String id, @SerializedName("Title") String title, @SerializedName("Year") String year,
                 @SerializedName("Rated") String rated, @SerializedName("imdbRating") String rating, @SerializedName("Plot") String plot,
                 @SerializedName("Poster") String poster, List<String> genres, @SerializedName("in_theaters") boolean inTheaters) { }

    private static boolean started;
    private static Catalogue catalogue;
    private static final Map<String, Movie> MOVIES = new LinkedHashMap<>();   // by imdb id, in catalogue order
    private static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();   // fb_user_id -> Ticket-shaped user
    private static final List<JsonObject> TICKETS = new ArrayList<>();

    private StandInServers() { }

    /**
     * Starts both servers once per JVM, as a process of their own, and returns once they answer;
     * later calls return at once. They don't run in the caller's JVM: under Robolectric that JVM
     * puts Conscrypt first among its security providers, and the JDK's TLS server can't use it.
     */
    public static synchronized void start() {
        if (started || System.getProperty(STARTED_PROPERTY) != null) {
            started = true;
            return;
        }
        try {
            if (!answers()) {
                List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                        "-cp", System.getProperty("java.class.path")));
                for (String p : List.of("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "standin.catalogue",
                        "standin.backend.user", "standin.backend.pass")) {
                    if (System.getProperty(p) != null) command.add("-D" + p + "=" + System.getProperty(p));
                }
                command.add(StandInServers.class.getName());
                Process process = new ProcessBuilder(command).inheritIO().start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                for (int i = 0; i < 400 && !answers() && process.isAlive(); i++) Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in servers failed to start", e);
        }
        started = true;
        System.setProperty(STARTED_PROPERTY, "true");
    }

    private static boolean answers() {
        for (int port : new int[] {443, 80}) {
            try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), port)) {
                // open
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /** Serves both ports from this process. */
    private static void serve() {
        List<HttpServer> servers = new ArrayList<>();
        try {
            loadCatalogue(locate(System.getProperty("standin.catalogue"), "catalogue.json"));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 64);
            servers.add(https);
            https.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
            servers.add(HttpServer.create(new InetSocketAddress(loopback, 80), 64));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            for (HttpServer s : servers) {
                s.createContext("/", StandInServers::handle);
                s.setExecutor(pool);
            }
            // The dispatcher threads inherit daemon status from the thread that starts them.
            Thread starter = new Thread(() -> servers.forEach(HttpServer::start), "stand-in-starter");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.err.println("stand-in servers: " + servers.stream().map(s -> String.valueOf(s.getAddress())).toList() + ", " + MOVIES.size() + " movies");
        } catch (BindException e) {
            release(servers);
            System.err.println("stand-in servers: port 443 or 80 already taken, assuming another stand-in serves them: " + e);
        } catch (Exception e) {
            release(servers);
            throw new IllegalStateException("stand-in servers failed to start", e);
        }
    }

    /** Frees the ports of servers that were bound but not started (a bound server lets go of its port only once it ran). */
    private static void release(List<HttpServer> bound) {
        for (HttpServer s : bound) {
            try { s.start(); } catch (IllegalStateException alreadyStarted) { /* stop it all the same */ }
            s.stop(0);
        }
    }

    /** Runs the servers as a separate process until it is killed. */
    public static void main(String[] args) throws InterruptedException {
        serve();
        new CountDownLatch(1).await();
    }

    // ---------- set-up ----------

    /** The given path, else stubs/<name> or ../stubs/<name> from the working dir, else beside the trust store. */
    private static Path locate(String given, String name) {
        List<Path> candidates = new ArrayList<>();
        if (given != null && !given.isEmpty()) candidates.add(Path.of(given));
        candidates.add(Path.of("stubs", name));
        candidates.add(Path.of("..", "stubs", name));
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        if (trustStore != null && Path.of(trustStore).getParent() != null) candidates.add(Path.of(trustStore).resolveSibling(name));
        for (Path p : candidates) if (Files.isRegularFile(p)) return p;
        throw new IllegalStateException("stand-in servers: no " + name + " among " + candidates);
    }

    private static SSLContext serverTls() throws Exception {
        Path p12 = locate(System.getProperty("javax.net.ssl.trustStore"), "stub-tls.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "stubstub").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12.toFile())) {
            ks.load(in, password);
        }
        // The JDK's own TLS, whatever provider (Conscrypt under Robolectric) a test put in front of it.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        kmf.init(ks, password);
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void loadCatalogue(Path file) throws IOException {
        Catalogue c = GSON.fromJson(Files.readString(file), Catalogue.class);
        MOVIES.clear();
        for (Movie m : c.movies()) {
            for (String g : m.genres()) if (!c.genres().containsKey(g)) throw new IllegalStateException(file + ": unknown genre " + g);
            if (m.id() == null || m.title() == null || MOVIES.put(m.id(), m) != null) throw new IllegalStateException(file + ": bad or duplicate id " + m.id());
        }
        for (JsonObject user : c.users()) USERS.put(text(user, "fb_user_id"), user);
        catalogue = c;
    }

    // ---------- routing ----------

    private static void handle(HttpExchange ex) {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase(Locale.ROOT).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            if (BACKEND_HOSTS.contains(host)) backend(ex, path);
            else if (OMDB_HOSTS.contains(host)) omdb(ex, path);
            else if (IMAGE_HOSTS.contains(host)) send(ex, 200, "image/png", png(path));
            else if (host.equals("tickets.example")) ticketPage(ex, path);
            else json(ex, 404, error("no stand-in serves host " + host));
        } catch (Exception e) {
            e.printStackTrace();
            try { json(ex, 500, error(String.valueOf(e))); } catch (IOException ignored) { /* the client has gone */ }
        } finally {
            ex.close();
        }
    }

    private static void backend(HttpExchange ex, String path) throws IOException {
        String[] seg = path.substring(1).split("/", -1);
        if (path.startsWith("/posters/") && path.endsWith(".png") && seg.length == 2) { send(ex, 200, "image/png", png(seg[1])); return; }
        if (!ex.getRequestMethod().equals("POST")) { ex.getResponseHeaders().set("Allow", "POST"); json(ex, 405, error("use POST")); return; }
        switch (seg[0]) {
            case "categoryinfolistjson" -> { if (seg.length == 1 && authorized(ex)) json(ex, 200, metadata()); else notFoundOr401(ex, seg.length == 1); }
            case "categorymoviesjson" -> {
                if (seg.length != 4 || !authorized(ex)) { notFoundOr401(ex, seg.length == 4); return; }
                String genre = seg[1].toLowerCase(Locale.ROOT);
                int start, count;
                try { start = Integer.parseInt(seg[2]); count = Integer.parseInt(seg[3]); } catch (NumberFormatException e) { start = count = -1; }
                if (!catalogue.genres().containsKey(genre)) json(ex, 404, error("unknown category " + seg[1]));
                else if (start < 0 || count < 0) json(ex, 400, error("start and count must be whole numbers >= 0"));
                else {
                    List<Movie> all = moviesOf(genre);
                    json(ex, 200, backendMovies(all.subList(Math.min(start, all.size()), (int) Math.min((long) start + count, all.size()))));
                }
            }
            case "itjson" -> json(ex, 200, backendMovies(MOVIES.values().stream().filter(Movie::inTheaters).toList()));
            case "batch_urt" -> {
                JsonArray out = new JsonArray();
                JsonElement ids = bodyJson(ex);
                if (ids == null || !ids.isJsonArray()) { json(ex, 400, error("body must be [{\"imdb_id\": ...}]")); return; }
                for (JsonElement e : ids.getAsJsonArray()) out.add(urt(e.isJsonObject() ? text(e.getAsJsonObject(), "imdb_id") : "", true));
                json(ex, 200, out);
            }
            case "urt" -> { if (seg.length == 2) json(ex, 200, urt(seg[1], false)); else json(ex, 404, error("not found")); }
            case "op_get_user_info_for_fb_id" -> { if (seg.length == 2) json(ex, 200, userInfo(seg[1])); else json(ex, 404, error("not found")); }
            case "op_create_ticket" -> createTicket(ex);
            default -> json(ex, 404, error("not found: " + path));
        }
    }

    // ---------- backend answers ----------

    private static boolean authorized(HttpExchange ex) {
        String expected = System.getProperty("standin.backend.user", "standin-user") + ":" + System.getProperty("standin.backend.pass", "standin-pass");
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return false;
        try { return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.ISO_8859_1).equals(expected); }
        catch (IllegalArgumentException e) { return false; }
    }

    private static void notFoundOr401(HttpExchange ex, boolean pathOk) throws IOException {
        if (!pathOk) { json(ex, 404, error("not found")); return; }
        ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"moviesite\"");
        json(ex, 401, error("unauthorized"));
    }

    /** A genre's movies in catalogue order; top_250 is a ranking, so by rating (highest first). */
    private static List<Movie> moviesOf(String genre) {
        List<Movie> list = MOVIES.values().stream().filter(m -> m.genres().contains(genre)).collect(Collectors.toList());
        if (genre.equals("top_250")) list.sort(Comparator.comparingDouble((Movie m) -> Double.parseDouble(m.rating())).reversed());
        return list;
    }

    private static JsonObject metadata() {
        JsonObject meta = new JsonObject();
        for (Map.Entry<String, Genre> e : catalogue.genres().entrySet()) {
            Genre g = e.getValue();
            List<Movie> list = moviesOf(e.getKey());
            List<String> ids = list.stream().limit(g.limit()).map(Movie::id).toList();
            meta.add(e.getKey(), obj("title", g.title(), "limit", g.limit(), "movies", ids, "movie_count", list.size(),
                    "updated", g.updated(), "created", g.created(), "weight", g.weight()));
        }
        return meta;
    }

    /** KMovie as the backend spells it (imdb_id, title, poster_url: KMovie's alternates). */
    private static JsonArray backendMovies(List<Movie> list) {
        JsonArray out = new JsonArray();
        list.forEach(m -> out.add(obj("imdb_id", m.id(), "title", m.title(), "Year", m.year(), "Plot", m.plot(), "mpaaRating", m.rated(),
                "imdbRating", m.rating(), "poster_url", m.poster())));
        return out;
    }

    /**
     * The automated trigger check for one title: keyword = its plot names one of the catalogue's
     * trigger keywords; robot = the automated reviewer has a record of the title (it is in the
     * catalogue); something = {first: the keyword found or "", second: the title or ""}.
     */
    private static JsonObject urt(String id, boolean batch) {
        Movie m = MOVIES.get(id);
        String found = "";
        if (m != null) {
            String plot = m.plot().toLowerCase(Locale.ROOT);
            for (String k : catalogue.triggerKeywords()) {
                if (Pattern.compile("\\b" + Pattern.quote(k) + "\\b").matcher(plot).find()) { found = k; break; }
            }
        }
        if (!batch) return obj("keyword", !found.isEmpty(), "robot", m != null);
        return obj("imdbID", id, "something", obj("first", found, "second", m == null ? "" : m.title()),
                "keyword", !found.isEmpty(), "robot", m != null);
    }

    /** GetUIDResponse (HelpActivity reads getValid, getFirstName, getLastName, getEmail): names spelt as in a Ticket. */
    private static JsonObject userInfo(String uid) {
        JsonObject user = USERS.get(uid);
        return user == null ? obj("valid", false)
                : obj("valid", true, "first_name", text(user, "first_name"), "last_name", text(user, "last_name"), "email", text(user, "email"));
    }

    private static void createTicket(HttpExchange ex) throws IOException {
        JsonElement body = bodyJson(ex);
        if (body == null || !body.isJsonObject()) { json(ex, 400, error("body must be a Ticket JSON object")); return; }
        JsonObject t = body.getAsJsonObject();
        for (String field : List.of("fb_user_id", "email", "first_name", "type", "project", "subject", "description")) {
            if (text(t, field).isEmpty()) { json(ex, 400, error("missing " + field)); return; }
        }
        int n;
        synchronized (TICKETS) { TICKETS.add(t); n = TICKETS.size(); }
        USERS.put(text(t, "fb_user_id"), t);   // later look-ups of this user answer with these details
        json(ex, 200, obj("link", "/ticket/" + n));
    }

    private static void ticketPage(HttpExchange ex, String path) throws IOException {
        JsonObject t = null;
        int n = -1;
        if (path.matches("/ticket/\\d{1,9}")) {
            n = Integer.parseInt(path.substring(8));
            synchronized (TICKETS) { if (n >= 1 && n <= TICKETS.size()) t = TICKETS.get(n - 1); }
        }
        String html = t == null
                ? "<!doctype html><title>No such ticket</title><p>No such ticket.</p>"
                : "<!doctype html><title>Ticket " + n + "</title><h1>Ticket " + n + ": " + escape(text(t, "subject")) + "</h1>"
                + "<p>" + escape(text(t, "type")) + " / " + escape(text(t, "project")) + ", from " + escape(text(t, "first_name")) + "</p>"
                + "<p>" + escape(text(t, "description")) + "</p>";
        send(ex, t == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------- OMDb ----------

    private static void omdb(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {   // decoded once, as a server does
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (!path.equals("/") || !ex.getRequestMethod().equals("GET")) { json(ex, 404, omdbError("Not found.")); return; }
        if (q.getOrDefault("apikey", "").isEmpty()) { json(ex, 401, omdbError("No API key provided.")); return; }
        Movie m = q.containsKey("i") ? MOVIES.get(q.get("i").trim()) : null;
        if (q.containsKey("i")) json(ex, 200, m == null ? omdbError("Incorrect IMDb ID.") : omdbMovie(m, true));
        else if (q.containsKey("s")) json(ex, 200, omdbSearch(q.get("s"), q.getOrDefault("page", "1")));
        else json(ex, 200, omdbError("Something went wrong."));
    }

    /** Every whitespace-separated word of the query must be a word of the title (case-insensitive); "word*" at the end is a prefix. */
    private static JsonObject omdbSearch(String query, String pageParam) {
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (query.isBlank() || words[words.length - 1].replace("*", "").isEmpty()) return omdbError("Too many results.");
        List<Movie> hits = new ArrayList<>();
        for (Movie m : MOVIES.values()) {
            List<String> titleWords = List.of(m.title().toLowerCase(Locale.ROOT).replaceAll("[.,:;!?()\"]", " ").trim().split("\\s+"));
            boolean all = true;
            for (int i = 0; i < words.length && all; i++) {
                String w = words[i];
                boolean wildcard = i == words.length - 1 && w.endsWith("*");
                all = wildcard ? titleWords.stream().anyMatch(t -> t.startsWith(w.substring(0, w.length() - 1))) : titleWords.contains(w);
            }
            if (all) hits.add(m);
        }
        int page;
        try { page = Math.max(1, Integer.parseInt(pageParam)); } catch (NumberFormatException e) { page = 1; }
        List<Movie> shown = hits.stream().skip((page - 1) * 10L).limit(10).toList();
        if (shown.isEmpty()) return omdbError("Movie not found!");
        JsonArray search = new JsonArray();
        shown.forEach(m -> search.add(omdbMovie(m, false)));
        return obj("Search", search, "totalResults", String.valueOf(hits.size()), "Response", "True");
    }

    private static JsonObject omdbMovie(Movie m, boolean full) {
        if (!full) return obj("Title", m.title(), "Year", m.year(), "imdbID", m.id(), "Type", "movie", "Poster", m.poster());
        String genre = m.genres().stream().filter(g -> !g.equals("top_250")).map(g -> catalogue.genres().get(g).title()).collect(Collectors.joining(", "));
        return obj("Title", m.title(), "Year", m.year(), "Rated", m.rated(), "Genre", genre, "Plot", m.plot(), "imdbRating", m.rating(),
                "imdbID", m.id(), "Type", "movie", "Poster", m.poster(), "Response", "True");
    }

    private static JsonObject omdbError(String message) { return obj("Response", "False", "Error", message); }

    // ---------- helpers ----------

    /** A 200x300 solid-colour PNG; the colour comes from the name, so each poster differs. */
    static byte[] png(String name) throws IOException {
        int w = 200, h = 300, hash = name.hashCode() * 0x9E3779B1;
        byte r = (byte) (48 + ((hash >>> 16) & 0xFF) % 176), g = (byte) (48 + ((hash >>> 8) & 0xFF) % 176), b = (byte) (48 + (hash & 0xFF) % 176);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
            byte[] row = new byte[1 + 3 * w];   // filter byte 0, then RGB
            for (int x = 0; x < w; x++) { row[1 + 3 * x] = r; row[2 + 3 * x] = g; row[3 + 3 * x] = b; }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(8).putInt(data.length).put(typeBytes).array());
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The request body as JSON, or null when it is not JSON. */
    private static JsonElement bodyJson(HttpExchange ex) throws IOException {
        try { return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)); }
        catch (JsonParseException e) { return null; }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static JsonObject error(String message) { return obj("error", message); }

    /** A JSON object from key, value pairs; values are JSON elements or anything Gson writes. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }
}
