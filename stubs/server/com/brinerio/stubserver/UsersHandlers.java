/*
 * Serves the Users module from memory. Badges and queries live only in this object's maps, while
 * user records, units and organizer data come from the shared StubServer. A badge, keyed by user
 * and upper-cased type, is what makes someone an official: the officials list, the details and new
 * reviews all require one. Reviews are stored by Reviews under a TYPE/USER_ID subject, so each
 * role keeps its own rating. Queries are kept newest first and are always addressed to the
 * organizer; reading, deleting and paging them check that the signed-in user is on the matching
 * side. Detail updates copy only the DETAILS keys present in the request onto the stored user
 * object in place.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * mod Users: officials (umpires, scorers, coaches, commentators, videographers): badges, price per unit, reviews;
 * the organizer's admins, and the queries that users send to the organizer; and the signed-in user's own
 * details and photo.
 */
class UsersHandlers {
    private static final String[] DETAILS = {"FULL_NAME", "FIRST_NAME", "LAST_NAME", "GENDER", "DOB", "SKILLS",
            "IS_BATSMAN", "IS_BOWLER", "IS_KEEPER", "ADDRESS", "LATITUDE", "LONGITUDE"};
    private final StubServer server;
    private final Reviews reviews;
    /** USER_ID -> badge type (upper case) -> {USER_BADGE_ID, AMOUNT, UNIT_ID, DESCRIPTION}, in the order given. */
    private final Map<String, Map<String, JsonObject>> badges = new HashMap<>();
    /** Each query: ID, FROM (USER_ID), TO (the organizer's USER_ID), QUERIES, CREATED_DATE, IS_SEEN. */
    private final List<JsonObject> queries = new ArrayList<>();

    UsersHandlers(StubServer server, Reviews reviews) {
        this.server = server;
        this.reviews = reviews;
    }

    void register() {
        server.on("Users", "get-badge-user-list", this::officials);
        server.on("Users", "get-official-details", this::official);
        server.on("Users", "get-unit-list", r -> server.seed.getAsJsonArray("units"));
        server.on("Users", "update-user-badge", this::updateBadge);
        server.on("Users", "get-officials-reviews", r -> reviews.list(subject(r.str("TYPE"), r.str("REFERENCE_ID")), r));
        server.on("Users", "add-official-review", this::review);
        server.on("Users", "get-organizer-admin", this::admins);
        server.on("Users", "add-queries", this::addQuery);
        server.on("Users", "get-query-sent-list", r -> queryPage(r, "FROM", "TO"));
        server.on("Users", "get-query-recevied-list", r -> queryPage(r, "TO", "FROM"));
        server.on("Users", "read-query", r -> {
            query(r, null).addProperty("IS_SEEN", "1");
            return new JsonObject();
        });
        server.on("Users", "delete-queries", r -> {
            queries.remove(query(r, "FROM"));
            return new JsonObject();
        });
        server.on("Users", "update-user-details-new", this::updateDetails);
    }

    /** Stores the details sent (a multipart IMAGE becomes the user's IMAGE_URL) and answers the user. */
    private JsonObject updateDetails(Request r) {
        JsonObject me = r.me();
        if (r.sub.has("FULL_NAME") && r.str("FULL_NAME").isBlank()) {
            throw new Refusal("Enter your name");
        }
        for (String key : DETAILS) {
            if (r.sub.has(key)) me.add(key, r.sub.get(key));
        }
        if (!r.fileUrls.isEmpty()) {
            me.addProperty("IMAGE_URL", r.fileUrls.get(0));
        }
        return server.publicUser(me);
    }

    private static String subject(String type, String userId) {
        return type.toUpperCase(Locale.ROOT) + "/" + userId;
    }

    private JsonObject badge(String userId, String type) {
        return badges.getOrDefault(userId, Map.of()).get(type.toUpperCase(Locale.ROOT));
    }

    /** The user as an official of [type], as the officials' list and detail read one. */
    private JsonObject view(JsonObject user, String type) {
        String userId = user.get("USER_ID").getAsString();
        JsonObject badge = badge(userId, type);
        JsonObject out = new JsonObject();
        for (String field : new String[] {"USER_ID", "PLAYER_ID", "FULL_NAME", "MOBILE_NUMBER", "IMAGE_URL", "ADDRESS"}) {
            out.addProperty(field, user.has(field) ? user.get(field).getAsString() : "");
        }
        out.addProperty("RATING", reviews.average(subject(type, userId)));
        out.addProperty("DISTANCE", "");
        out.add("USER_BADGE_ID", badge.get("USER_BADGE_ID"));
        out.add("DESCRIPTION", badge.get("DESCRIPTION"));
        JsonObject unit = new JsonObject();
        unit.add("UNIT_ID", badge.get("UNIT_ID"));
        unit.add("UNIT", unit(badge.get("UNIT_ID").getAsString()).get("UNIT"));
        unit.add("AMOUNT", badge.get("AMOUNT"));
        JsonArray units = new JsonArray();
        units.add(unit);
        out.add("UNITS", units);
        return out;
    }

    private JsonObject unit(String unitId) {
        for (JsonElement unit : server.seed.getAsJsonArray("units")) {
            if (unit.getAsJsonObject().get("UNIT_ID").getAsString().equals(unitId)) return unit.getAsJsonObject();
        }
        throw new Refusal("Select a unit.");
    }

    /** A page of the users with a BADGE_TYPE badge whose name or address holds SEARCH_KEY, newest first. */
    private JsonObject officials(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : server.users.values()) {
            if (badge(user.get("USER_ID").getAsString(), r.str("BADGE_TYPE")) != null
                    && Reviews.matches(r.str("SEARCH_KEY"), user.get("FULL_NAME").getAsString(),
                            user.has("ADDRESS") ? user.get("ADDRESS").getAsString() : "")) {
                found.add(0, view(user, r.str("BADGE_TYPE")));
            }
        }
        return Reviews.page(found, r, "USER_LIST");
    }

    /** [the official] when OFFICIAL_ID holds a BADGE_TYPE badge, else []. */
    private JsonArray official(Request r) {
        JsonArray data = new JsonArray();
        JsonObject user = server.users.get(r.str("OFFICIAL_ID"));
        if (user != null && badge(r.str("OFFICIAL_ID"), r.str("BADGE_TYPE")) != null) {
            data.add(view(user, r.str("BADGE_TYPE")));
        }
        return data;
    }

    /** Registers USER_ID (oneself or another player) as a BADGE_TYPE official at AMOUNT per UNIT, or changes that. */
    private JsonObject updateBadge(Request r) {
        r.me();
        String userId = r.str("USER_ID");
        if (!server.users.containsKey(userId)) {
            throw new Refusal("No such player.");
        }
        if (r.str("BADGE_TYPE").isEmpty()) {
            throw new Refusal("Select a role.");
        }
        if (r.str("AMOUNT").trim().isEmpty()) {
            throw new Refusal("Enter Amount");
        }
        unit(r.str("UNIT"));
        JsonObject badge = badges.computeIfAbsent(userId, k -> new HashMap<>())
                .computeIfAbsent(r.str("BADGE_TYPE").toUpperCase(Locale.ROOT), k -> new JsonObject());
        if (!badge.has("USER_BADGE_ID")) badge.addProperty("USER_BADGE_ID", server.newId());
        badge.addProperty("AMOUNT", r.str("AMOUNT").trim());
        badge.addProperty("UNIT_ID", r.str("UNIT"));
        badge.addProperty("DESCRIPTION", r.str("DESCRIPTION"));
        JsonObject data = new JsonObject();
        data.add("USER_BADGE_ID", badge.get("USER_BADGE_ID"));
        return data;
    }

    private JsonObject review(Request r) {
        if (badge(r.str("TO_REVIEW_ID"), r.str("TYPE")) == null) {
            throw new Refusal("No such official.");
        }
        return reviews.save(subject(r.str("TYPE"), r.str("TO_REVIEW_ID")), r);
    }

    /** The organizer, then the admins it named. */
    private JsonArray admins(Request r) {
        r.me();
        JsonObject organizer = server.users.get(server.organizerId());
        JsonObject first = new JsonObject();
        first.addProperty("USER_ID", Integer.parseInt(server.organizerId()));
        first.addProperty("FULL_NAME", organizer.get("FULL_NAME").getAsString());
        first.addProperty("IMAGE_URL", organizer.get("IMAGE_URL").getAsString());
        first.addProperty("USER_ROLE", "ORGANIZER");
        first.addProperty("MOBILE_NUMBER", organizer.get("MOBILE_NUMBER").getAsString());
        JsonArray list = new JsonArray();
        list.add(first);
        list.addAll(server.seed.getAsJsonObject("organizer").getAsJsonArray("ADMINS"));
        return list;
    }

    private JsonObject addQuery(Request r) {
        String text = r.str("QUERIES").trim();
        if (text.isEmpty()) {
            throw new Refusal("Enter your query.");
        }
        JsonObject q = new JsonObject();
        q.addProperty("ID", Integer.parseInt(server.newId()));
        q.addProperty("FROM", r.me().get("USER_ID").getAsString());
        q.addProperty("TO", server.organizerId());
        q.addProperty("QUERIES", text);
        q.addProperty("CREATED_DATE", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new Date()));
        q.addProperty("IS_SEEN", "0");
        queries.add(0, q);
        return q;
    }

    /** A page of the signed-in user's queries on the given side, newest first. */
    private JsonObject queryPage(Request r, String side, String other) {
        String me = r.me().get("USER_ID").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : queries) {
            if (!q.get(side).getAsString().equals(me)) continue;
            JsonObject row = q.deepCopy();
            row.addProperty("ORGANIZER_NAME", server.users.get(q.get(other).getAsString()).get("FULL_NAME").getAsString());
            mine.add(row);
        }
        return Reviews.page(mine, r, "QUERY_LIST");
    }

    /** The query ID, if the signed-in user is on the given side of it (either side for null). */
    private JsonObject query(Request r, String side) {
        String me = r.me().get("USER_ID").getAsString();
        for (JsonObject q : queries) {
            boolean mine = side == null ? q.get("FROM").getAsString().equals(me) || q.get("TO").getAsString().equals(me)
                    : q.get(side).getAsString().equals(me);
            if (mine && q.get("ID").getAsString().equals(r.str("ID"))) return q;
        }
        throw new Refusal("No such query.");
    }
}
