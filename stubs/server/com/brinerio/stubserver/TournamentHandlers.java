/*
 * Answers the Tournament module's requests from the in-memory server.tournaments map, with four
 * handlers registered on the server. Status is not stored: it is worked out on each read by
 * comparing the START_DATE and END_DATE strings with today's ISO date, so a tournament whose
 * END_DATE is today is still LIVE. view adds that status to a deep copy, so stored entries never
 * carry STATUS. The tab list keeps tournaments the user created or plays in (through server.teams)
 * before paging with Reviews.page.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** mod Tournament: tournaments and their lists by status (state in server.tournaments); the organizer's app details. */
class TournamentHandlers {
    private static final String[] FIELDS = {"TOURNAMENT_NAME", "CITY", "GROUND", "LOCATION", "START_DATE", "END_DATE",
        "LAST_ENTRY_DATE", "TOURNAMENT_TYPE", "BALL_TYPE", "ENTRY_FEE", "TEAM_COUNT", "OVER_COUNT", "PLAYERS_PER_TEAM"};
    private final StubServer server;

    TournamentHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Tournament", "tournament-tab-list", this::tabList);
        server.on("Tournament", "create-tournament", this::create);
        server.on("Tournament", "get-tournament-details", this::details);
        server.on("Tournament", "get-app-details", this::appDetails);
    }

    /** LIVE between its dates, UPCOMING before, RECENT after (dates are yyyy-MM-dd). */
    static String status(JsonObject t) {
        String today = LocalDate.now().toString();
        if (t.get("START_DATE").getAsString().compareTo(today) > 0) return "UPCOMING";
        return t.get("END_DATE").getAsString().compareTo(today) < 0 ? "RECENT" : "LIVE";
    }

    static JsonObject view(JsonObject t) {
        JsonObject copy = t.deepCopy();
        copy.addProperty("STATUS", status(t));
        return copy;
    }

    /** Whether the user created the tournament or plays in one of its teams. */
    private boolean isOf(JsonObject t, String userId) {
        if (t.get("CREATED_BY").getAsString().equals(userId)) return true;
        for (JsonElement teamId : t.getAsJsonArray("TEAMS")) {
            JsonObject team = server.teams.get(teamId.getAsString());
            if (team != null && TeamHandlers.has(team.getAsJsonArray("PLAYERS"), userId)) return true;
        }
        return false;
    }

    /** LIST_TYPE CD_TOURNAMENTS lists all, else those of USER_ID (the caller by default); TOURNAMENT_TYPE picks a status. */
    private JsonObject tabList(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String userId = r.str("USER_ID").isEmpty() ? me : r.str("USER_ID");
        boolean all = r.str("LIST_TYPE").equals("CD_TOURNAMENTS");
        String type = r.str("TOURNAMENT_TYPE").toUpperCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : server.tournaments.values()) {
            if ((all || isOf(t, userId)) && (!type.matches("LIVE|UPCOMING|RECENT") || status(t).equals(type))) {
                list.add(view(t));
            }
        }
        return Reviews.page(list, r, "TOURNAMENTS");
    }

    private JsonObject create(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        if (r.str("TOURNAMENT_NAME").isBlank() || r.str("CITY").isBlank()) throw new Refusal("Enter tournament name and city");
        if (r.str("START_DATE").isEmpty() || r.str("END_DATE").compareTo(r.str("START_DATE")) < 0) {
            throw new Refusal("Select valid start and end dates");
        }
        String id = server.newId();
        JsonObject t = newTournament(id, r::str, me);
        String[] types = r.str("IMAGE_TYPES").split(",");
        for (int i = 0; i < r.fileUrls.size() && i < types.length; i++) {
            t.addProperty(types[i].equals("BANNER") ? "BANNER_URL" : "IMAGE_URL", r.fileUrls.get(i));
        }
        server.tournaments.put(id, t);
        return view(t);
    }

    /** A tournament of createdBy with no images or teams yet; field gives each of FIELDS ("" when not given). */
    static JsonObject newTournament(String id, Function<String, String> field, String createdBy) {
        JsonObject t = new JsonObject();
        t.addProperty("TOURNAMENT_ID", Integer.parseInt(id));
        for (String key : FIELDS) t.addProperty(key, field.apply(key).trim());
        t.addProperty("IMAGE_URL", "");
        t.addProperty("BANNER_URL", "");
        t.addProperty("CREATED_BY", createdBy);
        t.add("TEAMS", new JsonArray());
        return t;
    }

    /** The tournament with its teams. */
    private JsonObject details(Request r) {
        r.me();
        JsonObject t = server.tournaments.get(r.str("TOURNAMENT_ID"));
        if (t == null) throw new Refusal("Tournament not exists");
        JsonObject view = view(t);
        JsonArray teams = new JsonArray();
        for (JsonElement teamId : t.getAsJsonArray("TEAMS")) {
            JsonObject team = server.teams.get(teamId.getAsString());
            if (team != null) teams.add(team);
        }
        view.add("TEAMS", teams);
        return view;
    }

    /** The organizer's app details (contact, about us). */
    private JsonArray appDetails(Request r) {
        r.me();
        JsonArray list = new JsonArray();
        list.add(server.seed.getAsJsonObject("organizer").getAsJsonObject("APP"));
        return list;
    }
}
