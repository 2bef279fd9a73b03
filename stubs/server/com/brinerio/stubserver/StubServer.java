/*
 * Runs an in-memory HTTP server on 127.0.0.1. POST /api parses form fields or multipart parts,
 * then handle() looks up the handler registered under mod/actionType and builds a Request from the
 * subAction JSON and the user that its DEVICE_KEY maps to. The handler's result is wrapped in
 * {XSCStatus, XSCMessage, XSCData}: a Refusal becomes status 1, and any other runtime exception
 * becomes HTTP 500. The constructor loads seed.json, fills remoteConfig, registers every handler
 * group against the shared public maps, adds /ifsc/ lookups through WalletHandlers, and builds the
 * organizer last; start() must be called before anything is served. Because handle is
 * synchronized, handlers run one at a time. Uploaded files are kept in memory under an "id_name"
 * key and served back under /files/.
 */
package com.brinerio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server, which can't be had here: a small working replacement on loopback.
 * It answers what AppRepository sends (POST /api with mod, actionType and subAction, as form fields or
 * multipart parts with files) with the envelope the app reads: {XSCStatus (0 = ok), XSCMessage, XSCData}.
 * State is kept in memory and every answer is computed from it and from the request. Uploaded files are
 * stored and served back under /files/. GET /remote-config answers the Remote Config stand-in.
 */
public class StubServer {

    /** A request as the handlers see it. */
    public static class Request {
        public final String mod;
        public final String actionType;
        public final JsonObject sub;
        public final Map<String, String> params;
        public final List<String> fileUrls;
        /** The user named by the request's DEVICE_KEY, or null. */
        public final JsonObject user;

        Request(String mod, String actionType, JsonObject sub, Map<String, String> params, List<String> fileUrls,
                JsonObject user) {
            this.mod = mod;
            this.actionType = actionType;
            this.sub = sub;
            this.params = params;
            this.fileUrls = fileUrls;
            this.user = user;
        }

        public String str(String key, String fallback) {
            JsonElement e = sub.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsString();
        }

        public String str(String key) {
            return str(key, "");
        }

        /** The signed-in user, or a refusal when the DEVICE_KEY names nobody. */
        public JsonObject me() {
            if (user == null) {
                throw new Refusal("Invalid device key.");
            }
            return user;
        }
    }

    /** Thrown by a handler to answer XSCStatus 1 with a message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Request, JsonElement>> handlers = new HashMap<>();

    /** Every user by USER_ID, as the app reads a user (USER_ID, FULL_NAME, DEVICE_KEY, ...), plus PIN. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** DEVICE_KEY -> USER_ID, for the keys issued at login, signup and user-verification. */
    public final Map<String, String> deviceKeys = new HashMap<>();
    /** DEVICE_ID -> USER_ID, for devices with a user signed in. */
    public final Map<String, String> devices = new HashMap<>();
    /** Every request's mod/actionType, in order. */
    public final List<String> calls = new ArrayList<>();
    /** USER_ID -> the USER_IDs that this user follows (Connections/update-following). */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** The OTP last sent by SMS to each mobile number (logged instead, as SMS can't be sent here). */
    public final Map<String, String> otps = new HashMap<>();
    /** USER_ID -> (rater's USER_ID -> rating) (Connections/update-rating). */
    public final Map<String, Map<String, Float>> ratings = new HashMap<>();
    /** USER_ID -> the USER_IDs that this user blocks (Connections/update-blocking). */
    public final Map<String, Set<String>> blocks = new HashMap<>();
    /** Each user's notifications by USER_ID, newest first. */
    public final Map<String, List<JsonObject>> notifications = new HashMap<>();
    /** Teams by TEAM_ID: TEAM_ID, TEAM_NAME, LOCATION, IMAGE_URL, CREATED_BY, PLAYERS (USER_IDs), REQUESTS (join requests). */
    public final Map<String, JsonObject> teams = new LinkedHashMap<>();
    /** Tournaments by TOURNAMENT_ID: TOURNAMENT_NAME, CITY, GROUND, LOCATION, START_DATE, END_DATE (yyyy-MM-dd), CREATED_BY, TEAMS. */
    public final Map<String, JsonObject> tournaments = new LinkedHashMap<>();
    /** Matches by MATCH_ID: MATCH_NAME, MATCH_DATE, CREATED_BY, TEAMS [{MATCH_TEAM_ID, TEAM_ID, STATUS}], PLAYERS, RESULT, OVER. */
    public final Map<String, JsonObject> matches = new LinkedHashMap<>();
    /** CricSpace posts, newest first: POST_ID, USER_ID, FULL_NAME, IMAGE_URL, MESSAGE, MATCH_ID (0 when none). */
    public final List<JsonObject> posts = new ArrayList<>();
    /** What a real backend already holds and no job of the app creates (seed.json beside the handlers). */
    public final JsonObject seed;
    /** Each player's innings records (see InsightsHandlers) by MOBILE_NUMBER; seeded from seed.json "innings". */
    public final Map<String, List<JsonObject>> innings = new HashMap<>();
    /** Each user's wallet by USER_ID (WalletHandlers); a user's wallet credit is wallets.get(id).credit, 0 when absent. */
    public final Map<String, WalletHandlers.Ledger> wallets = new HashMap<>();
    /** The values that Remote Config hands the app. */
    public final JsonObject remoteConfig = new JsonObject();
    private final String organizerId;
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::api);
        http.createContext("/files/", this::file);
        http.createContext("/remote-config", ex -> send(ex, 200, remoteConfig.toString().getBytes(StandardCharsets.UTF_8)));
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        remoteConfig.addProperty("app_version_code_android", 1);
        remoteConfig.addProperty("payment", "{\"razor_key\":\"stub_pay_key\"}");
        remoteConfig.addProperty("google_api_keys", "{\"maps_key\":\"stub_maps_key\"}");
        remoteConfig.addProperty("in_app_update", "{\"enabled\":true,\"prompt\":true,\"max_version\":200}");
        remoteConfig.addProperty("support_chat", "{\"whatsapp\":\"+91 90000 12345\"}");
        remoteConfig.addProperty("youtube_stream", "{\"api_key\":\"stub_youtube_key\"}");
        remoteConfig.addProperty("about_cd", "CricDost keeps your cricket: matches, teams, tournaments and stats.");
        new AccountHandlers(this).register();
        Reviews reviews = new Reviews(this);
        new GroundHandlers(this, reviews).register();
        new AcademyHandlers(this, reviews).register();
        new UsersHandlers(this, reviews).register();
        new TeamHandlers(this).register();
        new TournamentHandlers(this).register();
        new MatchHandlers(this).register();
        new PlayerHandlers(this).register();
        new CricSpaceHandlers(this).register();
        new SearchHandlers(this).register();
        new NotificationHandlers(this).register();
        new SettingsHandlers(this).register();
        new SubscriptionHandlers(this).register();
        new LiveVideosHandlers(this).register();
        new InsightsHandlers(this).register();
        WalletHandlers wallet = new WalletHandlers(this);
        wallet.register();
        new RewardsHandlers(this, wallet).register();
        http.createContext("/ifsc/", ex -> {
            JsonObject branch = wallet.branch(ex.getRequestURI().getPath().substring("/ifsc/".length()));
            send(ex, branch == null ? 404 : 200, (branch == null ? "\"Not Found\"" : branch.toString()).getBytes(StandardCharsets.UTF_8));
        });
        new PlayerCareerHandlers(this).register();
        new ConnectionsHandlers(this).register();
        organizerId = makeOrganizer();
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String mod, String actionType, Function<Request, JsonElement> handler) {
        handlers.put(mod + "/" + actionType, handler);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The USER_ID of the organizer whose app this is (made when the server starts, see makeOrganizer). */
    public String organizerId() {
        return organizerId;
    }

    /** Makes the organizer from seed.json's organizer.USER, with its TEAMS and its TOURNAMENTS (whose TEAMS name those teams). */
    private String makeOrganizer() {
        JsonObject seeded = seed.getAsJsonObject("organizer");
        JsonObject organizer = seeded.getAsJsonObject("USER").deepCopy();
        String userId = newId();
        organizer.addProperty("USER_ID", userId);
        organizer.addProperty("PLAYER_ID", userId);
        users.put(userId, organizer);
        Map<String, String> teamIds = new HashMap<>();
        for (JsonElement e : seeded.getAsJsonArray("TEAMS")) {
            JsonObject team = e.getAsJsonObject();
            String id = newId();
            teams.put(id, TeamHandlers.newTeam(id, team.get("TEAM_NAME").getAsString(), team.get("LOCATION").getAsString(), userId));
            teamIds.put(team.get("TEAM_NAME").getAsString(), id);
        }
        for (JsonElement e : seeded.getAsJsonArray("TOURNAMENTS")) {
            JsonObject given = e.getAsJsonObject();
            String id = newId();
            JsonObject t = TournamentHandlers.newTournament(id, k -> given.has(k) ? given.get(k).getAsString() : "", userId);
            for (JsonElement name : given.getAsJsonArray("TEAMS")) t.getAsJsonArray("TEAMS").add(teamIds.get(name.getAsString()));
            t.addProperty("TEAM_COUNT", String.valueOf(t.getAsJsonArray("TEAMS").size()));
            tournaments.put(id, t);
        }
        return userId;
    }

    /** Issues a new DEVICE_KEY for a user and puts it into the user's record. */
    public String issueKey(JsonObject user) {
        String key = UUID.randomUUID().toString();
        deviceKeys.put(key, user.get("USER_ID").getAsString());
        user.addProperty("DEVICE_KEY", key);
        return key;
    }

    /** Adds a notification for a user, unread, dated now; the caller adds the fields its type needs. */
    public synchronized JsonObject notify(String userId, String type, String title, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("NOTIFICATION_LIST_ID", newId());
        n.addProperty("USER_ID", userId);
        n.addProperty("TYPE", type);
        n.addProperty("TITLE", title);
        n.addProperty("MESSAGE", message);
        n.addProperty("IS_READ", false);
        n.addProperty("NOTIFICATION_DATE_TIME_UTC", System.currentTimeMillis() / 1000);
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, n);
        return n;
    }

    /** Removes a user's notification by its NOTIFICATION_LIST_ID (a request once answered). */
    public synchronized void dropNotification(String userId, String id) {
        notifications.getOrDefault(userId, new ArrayList<>()).removeIf(n -> n.get("NOTIFICATION_LIST_ID").getAsString().equals(id));
    }

    /** The user as the app gets it: the record without the PIN. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("PIN");
        return copy;
    }

    private synchronized JsonObject handle(Map<String, String> params, List<String> fileUrls) {
        String mod = params.getOrDefault("mod", "");
        String actionType = params.getOrDefault("actionType", "");
        calls.add(mod + "/" + actionType);
        JsonObject reply = new JsonObject();
        Function<Request, JsonElement> handler = handlers.get(mod + "/" + actionType);
        if (handler == null) {
            reply.addProperty("XSCStatus", 1);
            reply.addProperty("XSCMessage", "Unknown action " + mod + "/" + actionType);
            return reply;
        }
        String text = params.getOrDefault("subAction", "{}");
        JsonObject sub = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonElement key = sub.get("DEVICE_KEY");
        String userId = key == null || key.isJsonNull() ? null : deviceKeys.get(key.getAsString());
        try {
            JsonElement data = handler.apply(new Request(mod, actionType, sub, params, fileUrls,
                    userId == null ? null : users.get(userId)));
            reply.addProperty("XSCStatus", 0);
            reply.addProperty("XSCMessage", "Success");
            reply.add("XSCData", data == null ? new JsonObject() : data);
        } catch (Refusal r) {
            reply.addProperty("XSCStatus", 1);
            reply.addProperty("XSCMessage", r.getMessage());
            reply.add("XSCData", new JsonObject());
        }
        return reply;
    }

    private void api(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new HashMap<>();
        List<String> fileUrls = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, fileUrls);
        } else {
            String query = ex.getRequestURI().getRawQuery();
            parseForm(query == null ? "" : query, params);
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject reply;
        try {
            reply = handle(params, fileUrls);
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().add("Content-Type", "application/json");
        send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] data = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        if (data == null) {
            send(ex, 404, new byte[0]);
        } else {
            send(ex, 200, data);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<String> fileUrls) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                String id = newId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
                fileUrls.add(url() + "files/" + id);
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) return null;
        int start = at + marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] data) throws IOException {
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Runs the server as a process: StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stub server at " + server.url());
    }
}
