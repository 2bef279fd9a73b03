package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** mod Users: the organizer's admins, and the queries that users send to the organizer. */
class UsersHandlers {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;
    /** Each query: ID, FROM (USER_ID), TO (the organizer's USER_ID), QUERIES, CREATED_DATE, IS_SEEN. */
    private final List<JsonObject> queries = new ArrayList<>();

    UsersHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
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

    /** The signed-in user's queries on the given side, newest first, CURRENT_PAGE of PAGE_SIZE. */
    private JsonObject queryPage(Request r, String side, String other) {
        String me = r.me().get("USER_ID").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject q : queries) {
            if (q.get(side).getAsString().equals(me)) mine.add(q);
        }
        int page = Math.max(1, Integer.parseInt(r.str("CURRENT_PAGE", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject q = mine.get(i).deepCopy();
            q.addProperty("ORGANIZER_NAME", server.users.get(q.get(other).getAsString()).get("FULL_NAME").getAsString());
            list.add(q);
        }
        JsonObject d = new JsonObject();
        d.addProperty("NEXT_PAGE", mine.size() > page * PAGE_SIZE ? page + 1 : 0);
        d.add("QUERY_LIST", list);
        return d;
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
