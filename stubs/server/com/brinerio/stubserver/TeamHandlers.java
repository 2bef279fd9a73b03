/*
 * Manages the teams in server.teams. create makes the caller both creator and first player, and
 * details returns a copy with player cards, membership flags and the matches that include the
 * team, leaving out REQUESTS. A join request is stored on the team and notifies its creator. reply
 * finds the request by TEAM_PLAYER_ID across all teams and lets only the creator answer a
 * "Received" request, or only the requested user answer any other. It then removes the request,
 * adds the player when STATUS is "1", and drops the answerer's matching notification.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;

/** mod Team: teams, their players and the requests to join them (state in server.teams). */
class TeamHandlers {
    private final StubServer server;

    TeamHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Team", "get-all-teams", r -> Reviews.page(new ArrayList<>(server.teams.values()), r, "TEAMS"));
        server.on("Team", "create-team", this::create);
        server.on("Team", "get-team-details", this::details);
        server.on("Team", "join-team-request", this::joinRequest);
        server.on("Team", "request-reply", this::reply);
    }

    static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** A user as others see them. */
    static JsonObject card(JsonObject user) {
        JsonObject card = new JsonObject();
        for (String key : new String[] {"USER_ID", "PLAYER_ID", "FULL_NAME", "MOBILE_NUMBER", "IMAGE_URL", "SKILLS", "ADDRESS"}) {
            if (user.has(key)) card.add(key, user.get(key));
        }
        return card;
    }

    JsonObject team(String teamId) {
        JsonObject team = server.teams.get(teamId);
        if (team == null) throw new Refusal("Team not found.");
        return team;
    }

    private JsonObject create(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        if (r.str("TEAM_NAME").isBlank()) throw new Refusal("Enter team name");
        String id = server.newId();
        JsonObject team = newTeam(id, r.str("TEAM_NAME"), r.str("LOCATION"), me);
        team.addProperty("IMAGE_URL", r.fileUrls.isEmpty() ? "" : r.fileUrls.get(0));
        team.getAsJsonArray("PLAYERS").add(me);
        server.teams.put(id, team);
        return team;
    }

    /** A team of createdBy with no photo, players or requests yet. */
    static JsonObject newTeam(String id, String name, String location, String createdBy) {
        JsonObject team = new JsonObject();
        team.addProperty("TEAM_ID", Integer.parseInt(id));
        team.addProperty("TEAM_NAME", name.trim());
        team.addProperty("LOCATION", location.trim());
        team.addProperty("IMAGE_URL", "");
        team.addProperty("CREATED_BY", createdBy);
        team.add("PLAYERS", new JsonArray());
        team.add("REQUESTS", new JsonArray());
        return team;
    }

    /** The team with its players (cards), its matches, and whether the caller plays in it or asked to. */
    private JsonObject details(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        JsonObject team = team(r.str("TEAM_ID")).deepCopy();
        JsonArray players = new JsonArray();
        for (JsonElement id : team.getAsJsonArray("PLAYERS")) {
            JsonObject user = server.users.get(id.getAsString());
            if (user != null) players.add(card(user));
        }
        boolean requested = false;
        for (JsonElement q : team.getAsJsonArray("REQUESTS")) {
            requested |= q.getAsJsonObject().get("USER_ID").getAsString().equals(me);
        }
        team.addProperty("IS_MEMBER", has(team.getAsJsonArray("PLAYERS"), me));
        team.addProperty("IS_REQUESTED", requested);
        team.add("PLAYERS", players);
        team.remove("REQUESTS");
        JsonArray matches = new JsonArray();
        for (JsonObject match : server.matches.values()) {
            if (MatchHandlers.teamEntry(match, team.get("TEAM_ID").getAsString()) != null) {
                matches.add(MatchHandlers.listItem(match));
            }
        }
        team.add("MATCHES", matches);
        return team;
    }

    /** A player asks to join a team; its creator gets a PLAYER_TEAM_REQUEST. */
    private JsonObject joinRequest(Request r) {
        JsonObject me = r.me();
        String myId = me.get("USER_ID").getAsString();
        JsonObject team = team(r.str("TEAM_ID"));
        if (has(team.getAsJsonArray("PLAYERS"), myId)) throw new Refusal("You are already in this team.");
        JsonObject request = new JsonObject();
        request.addProperty("TEAM_PLAYER_ID", Integer.parseInt(server.newId()));
        request.addProperty("USER_ID", myId);
        request.addProperty("REQUEST_TYPE", "Received");
        team.getAsJsonArray("REQUESTS").add(request);
        JsonObject n = server.notify(team.get("CREATED_BY").getAsString(), "PLAYER_TEAM_REQUEST", "Join Request",
                me.get("FULL_NAME").getAsString() + " wants to join " + team.get("TEAM_NAME").getAsString());
        n.addProperty("NOTIFICATION_TYPE", "TEAM");
        n.add("TEAM_ID", team.get("TEAM_ID"));
        n.add("TEAM_PLAYER_ID", request.get("TEAM_PLAYER_ID"));
        n.addProperty("USER_ID", Integer.parseInt(myId));
        n.addProperty("REFERENCE_ID", team.get("TEAM_ID").getAsInt());
        n.add("IMAGE_URL", me.get("IMAGE_URL"));
        return request;
    }

    /**
     * The answer to a team request: a join request ("Received") is answered by the team's creator, an
     * invitation ("Sent") by the player invited. STATUS 1 puts the player in the team; either way the
     * request and its notification are gone.
     */
    private JsonObject reply(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        for (JsonObject team : server.teams.values()) {
            JsonArray requests = team.getAsJsonArray("REQUESTS");
            for (int i = 0; i < requests.size(); i++) {
                JsonObject q = requests.get(i).getAsJsonObject();
                if (!q.get("TEAM_PLAYER_ID").getAsString().equals(r.str("TEAM_PLAYER_ID"))) continue;
                String answerer = q.get("REQUEST_TYPE").getAsString().equals("Received")
                        ? team.get("CREATED_BY").getAsString() : q.get("USER_ID").getAsString();
                if (!answerer.equals(me)) throw new Refusal("This request is not yours to answer.");
                requests.remove(i);
                if (r.str("STATUS").equals("1")) team.getAsJsonArray("PLAYERS").add(q.get("USER_ID").getAsString());
                server.notifications.getOrDefault(me, new ArrayList<>()).removeIf(n -> n.has("TEAM_PLAYER_ID")
                        && n.get("TEAM_PLAYER_ID").getAsString().equals(r.str("TEAM_PLAYER_ID")));
                return team;
            }
        }
        throw new Refusal("Request not found.");
    }
}
