package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** mod Player: a player's teams (from server.teams); the organizer's app profile. */
class PlayerHandlers {
    private final StubServer server;

    PlayerHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Player", "get-player-teams", this::teams);
        server.on("Player", "get-client-app-detail", this::clientAppDetail);
    }

    /** The teams that USER_ID (the caller by default) plays in. */
    private JsonObject teams(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String player = r.str("USER_ID").isEmpty() ? me : r.str("USER_ID");
        return Reviews.page(server.teams.values().stream().filter(t -> TeamHandlers.has(t.getAsJsonArray("PLAYERS"), player)).toList(),
                r, "TEAMS");
    }

    /** The organizer as a profile: who follows it and whom it follows, the app's players, teams and tournaments. */
    private JsonObject clientAppDetail(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String id = server.organizerId();
        JsonObject organizer = server.users.get(id);
        JsonArray followers = new JsonArray();
        for (Map.Entry<String, Set<String>> f : server.follows.entrySet()) {
            if (f.getValue().contains(id)) followers.add(brief(f.getKey()));
        }
        JsonArray following = new JsonArray();
        for (String userId : server.follows.getOrDefault(id, Collections.emptySet())) following.add(brief(userId));
        JsonArray teams = new JsonArray();
        server.teams.values().forEach(teams::add);
        JsonArray tournaments = new JsonArray();
        for (JsonObject t : server.tournaments.values()) {
            JsonObject view = TournamentHandlers.view(t);
            // The app's filter reads ACTIVE / COMPLETED / UPCOMING.
            view.addProperty("STATUS", view.get("STATUS").getAsString().replace("LIVE", "ACTIVE").replace("RECENT", "COMPLETED"));
            tournaments.add(view);
        }
        JsonObject d = new JsonObject();
        d.addProperty("USER_ID", Integer.parseInt(id));
        d.addProperty("FULL_NAME", organizer.get("FULL_NAME").getAsString());
        d.addProperty("IMAGE_URL", organizer.get("IMAGE_URL").getAsString());
        d.addProperty("ADDRESS", organizer.get("ADDRESS").getAsString());
        d.addProperty("FOLLOWERS", String.valueOf(followers.size()));
        d.addProperty("FOLLOWING", String.valueOf(following.size()));
        d.addProperty("APP_PLAYERS", String.valueOf(server.users.size() - 1));
        d.addProperty("APP_TEAMS", String.valueOf(teams.size()));
        d.addProperty("APP_TOURNAMENTS", String.valueOf(tournaments.size()));
        d.addProperty("IS_FOLLOW", server.follows.getOrDefault(me, Collections.emptySet()).contains(id));
        d.add("FOLLOWERS_LIST", followers);
        d.add("FOLLOWING_LIST", following);
        d.add("TEAM_LIST", teams);
        d.add("TOURNAMENT_LIST", tournaments);
        return d;
    }

    private JsonObject brief(String userId) {
        JsonObject user = server.users.get(userId);
        JsonObject b = new JsonObject();
        b.addProperty("USER_ID", userId);
        b.addProperty("FULL_NAME", user.get("FULL_NAME").getAsString());
        b.addProperty("IMAGE_URL", user.get("IMAGE_URL").getAsString());
        return b;
    }
}
