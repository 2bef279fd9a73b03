package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;

/**
 * mod Match: matches between two teams, their lists by status, their overs, and the answers to match
 * invitations (state in server.matches; the seed's "matches" are past and live ones with their balls). Also a
 * player's matches for the player page (Player/player-match-list-dashboard).
 */
class MatchHandlers {
    private final StubServer server;

    MatchHandlers(StubServer server) {
        this.server = server;
        if (server.seed.has("matches")) {
            for (JsonElement e : server.seed.getAsJsonArray("matches")) {
                JsonObject match = e.getAsJsonObject().deepCopy();
                String id = server.newId();
                match.addProperty("MATCH_ID", Integer.parseInt(id));
                match.add("TEAMS", new JsonArray());
                match.add("PLAYERS", new JsonArray());
                match.addProperty("CREATED_BY", "");
                server.matches.put(id, match);
            }
        }
    }

    void register() {
        server.on("Match", "match-tab-list", this::tabList);
        server.on("Player", "player-match-list-dashboard", this::tabList);
        server.on("Match", "create-match", this::create);
        server.on("Match", "get-match-overs", this::overs);
        server.on("Match", "join-match-team", this::join);
        server.on("Match", "delete-notification-list", this::revoke);
        server.on("Match", "exit-match-team", this::exit);
        server.on("Match", "revoke-match-team-challenge", this::revoke);
    }

    /** RECENT once it has a result, UPCOMING before its date, else LIVE. */
    static String status(JsonObject match) {
        if (!match.get("RESULT").getAsString().isEmpty()) return "RECENT";
        return match.get("MATCH_DATE").getAsString().compareTo(LocalDate.now().toString()) > 0 ? "UPCOMING" : "LIVE";
    }

    /** A match as lists show it. */
    static JsonObject listItem(JsonObject match) {
        JsonObject details = new JsonObject();
        for (String key : new String[] {"MATCH_ID", "MATCH_NAME", "MATCH_DATE", "GROUND", "CITY", "OVERS"}) {
            details.add(key, match.get(key));
        }
        details.addProperty("STATUS", status(match));
        JsonObject item = new JsonObject();
        item.add("MATCH_DETAILS", details);
        return item;
    }

    /** The match's entry for a team, or null. */
    static JsonObject teamEntry(JsonObject match, String key, String value) {
        for (JsonElement e : match.getAsJsonArray("TEAMS")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject teamEntry(JsonObject match, String teamId) {
        return teamEntry(match, "TEAM_ID", teamId);
    }

    /** Whether the user created the match or plays in it. */
    static boolean isOf(JsonObject match, String userId) {
        for (JsonElement p : match.getAsJsonArray("PLAYERS")) {
            if (p.getAsJsonObject().get("USER_ID").getAsString().equals(userId)) return true;
        }
        return match.get("CREATED_BY").getAsString().equals(userId);
    }

    /** LIST_TYPE CD_MATCHES lists all, else those of USER_ID (the caller by default); MATCH_TYPE picks a status. */
    private JsonObject tabList(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String userId = r.str("USER_ID").isEmpty() ? me : r.str("USER_ID");
        boolean all = r.str("LIST_TYPE").equals("CD_MATCHES");
        String type = r.str("MATCH_TYPE").toUpperCase();
        return Reviews.page(server.matches.values().stream().filter(m -> (all || isOf(m, userId))
                && (!type.matches("LIVE|UPCOMING|RECENT") || status(m).equals(type))).map(MatchHandlers::listItem).toList(), r, "MATCH");
    }

    private JsonObject create(Request r) {
        JsonObject me = r.me();
        JsonObject teamA = server.teams.get(r.str("TEAM_A_ID"));
        JsonObject teamB = server.teams.get(r.str("TEAM_B_ID"));
        if (teamA == null || teamB == null || teamA == teamB) throw new Refusal("Select two different teams");
        if (r.str("MATCH_DATE").isEmpty() || r.str("OVERS", "0").matches("0*")) throw new Refusal("Enter match date and overs");
        JsonObject match = new JsonObject();
        String id = server.newId();
        match.addProperty("MATCH_ID", Integer.parseInt(id));
        match.addProperty("MATCH_NAME", teamA.get("TEAM_NAME").getAsString() + " vs " + teamB.get("TEAM_NAME").getAsString());
        for (String key : new String[] {"MATCH_DATE", "GROUND", "CITY", "OVERS"}) match.addProperty(key, r.str(key).trim());
        match.addProperty("CREATED_BY", me.get("USER_ID").getAsString());
        match.addProperty("RESULT", "");
        match.add("TEAM_A", scoreCard(teamA));
        match.add("TEAM_B", scoreCard(teamB));
        match.add("OVER", new JsonArray());
        match.add("TEAMS", new JsonArray());
        match.add("PLAYERS", new JsonArray());
        server.matches.put(id, match);
        for (JsonObject team : new JsonObject[] {teamA, teamB}) addTeam(match, team, me);
        CricSpaceHandlers.post(server, me, "Created the match " + match.get("MATCH_NAME").getAsString(), match.get("MATCH_ID").getAsInt());
        return listItem(match);
    }

    private static JsonObject scoreCard(JsonObject team) {
        JsonObject card = new JsonObject();
        card.add("TEAM_NAME", team.get("TEAM_NAME"));
        card.add("IMAGE_URL", team.get("IMAGE_URL"));
        card.addProperty("RUNS", "0");
        card.addProperty("WICKETS", "0");
        card.addProperty("OVERS", "0");
        return card;
    }

    /** The creator's own teams join at once; another team's creator gets a MATCH_JOIN_TEAM invitation. */
    private void addTeam(JsonObject match, JsonObject team, JsonObject me) {
        JsonObject entry = new JsonObject();
        entry.addProperty("MATCH_TEAM_ID", Integer.parseInt(server.newId()));
        entry.add("TEAM_ID", team.get("TEAM_ID"));
        entry.addProperty("STATUS", "INVITED");
        match.getAsJsonArray("TEAMS").add(entry);
        String owner = team.get("CREATED_BY").getAsString();
        if (owner.equals(me.get("USER_ID").getAsString())) {
            joinTeam(match, entry, owner);
            return;
        }
        JsonObject n = server.notify(owner, "MATCH_JOIN_TEAM", "Match Invitation", me.get("FULL_NAME").getAsString()
                + " invites " + team.get("TEAM_NAME").getAsString() + " to " + match.get("MATCH_NAME").getAsString());
        n.addProperty("NOTIFICATION_TYPE", "MATCH");
        n.add("MATCH_ID", match.get("MATCH_ID"));
        n.add("REFERENCE_ID", match.get("MATCH_ID"));
        n.add("MATCH_TEAM_ID", entry.get("MATCH_TEAM_ID"));
        n.add("TEAM_ID", team.get("TEAM_ID"));
        n.addProperty("USER_ID", me.get("USER_ID").getAsInt());
    }

    /** The team plays: each of its players is in the match and, but for the one who joined it, told so. */
    private void joinTeam(JsonObject match, JsonObject entry, String by) {
        entry.addProperty("STATUS", "JOINED");
        JsonObject team = server.teams.get(entry.get("TEAM_ID").getAsString());
        for (JsonElement userId : team.getAsJsonArray("PLAYERS")) {
            JsonObject player = new JsonObject();
            player.addProperty("MATCH_TEAM_PLAYER_ID", Integer.parseInt(server.newId()));
            player.add("MATCH_TEAM_ID", entry.get("MATCH_TEAM_ID"));
            player.add("USER_ID", userId);
            match.getAsJsonArray("PLAYERS").add(player);
            if (userId.getAsString().equals(by)) continue;
            JsonObject n = server.notify(userId.getAsString(), "MATCH_PLAYER_JOINED", "Match",
                    "You play for " + team.get("TEAM_NAME").getAsString() + " in " + match.get("MATCH_NAME").getAsString());
            n.addProperty("NOTIFICATION_TYPE", "MATCH");
            n.add("MATCH_ID", match.get("MATCH_ID"));
            n.add("REFERENCE_ID", match.get("MATCH_ID"));
            n.add("MATCH_TEAM_PLAYER_ID", player.get("MATCH_TEAM_PLAYER_ID"));
        }
    }

    private JsonObject match(String id) {
        JsonObject match = server.matches.get(id);
        if (match == null) throw new Refusal("Match not found.");
        return match;
    }

    private JsonObject overs(Request r) {
        r.me();
        JsonObject match = match(r.str("MATCH_ID"));
        JsonObject details = new JsonObject();
        details.add("TEAM_A", match.get("TEAM_A"));
        details.add("TEAM_B", match.get("TEAM_B"));
        details.add("RESULT", match.get("RESULT"));
        JsonObject data = new JsonObject();
        data.add("MATCH_DETAILS", details);
        data.add("OVER", match.get("OVER"));
        return data;
    }

    /** The match whose team entry has MATCH_TEAM_ID, the entry, checked to be a team of the caller's. */
    private JsonObject[] myEntry(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        for (JsonObject match : server.matches.values()) {
            JsonObject entry = teamEntry(match, "MATCH_TEAM_ID", r.str("MATCH_TEAM_ID"));
            if (entry == null) continue;
            if (!server.teams.get(entry.get("TEAM_ID").getAsString()).get("CREATED_BY").getAsString().equals(me)) {
                throw new Refusal("This team is not yours.");
            }
            server.dropNotification(me, r.str("NOTIFICATION_LIST_ID"));
            return new JsonObject[] {match, entry};
        }
        throw new Refusal("Match team not found.");
    }

    private JsonObject join(Request r) {
        JsonObject[] found = myEntry(r);
        if (found[1].get("STATUS").getAsString().equals("INVITED")) joinTeam(found[0], found[1], r.user.get("USER_ID").getAsString());
        return listItem(found[0]);
    }

    /** The team leaves the match with its players, or an invitation is declined. */
    private JsonObject revoke(Request r) {
        JsonObject[] found = myEntry(r);
        found[0].getAsJsonArray("TEAMS").remove(found[1]);
        found[0].getAsJsonArray("PLAYERS").asList().removeIf(p -> p.getAsJsonObject().get("MATCH_TEAM_ID").equals(found[1].get("MATCH_TEAM_ID")));
        return listItem(found[0]);
    }

    /** The caller no longer plays in the match. */
    private JsonObject exit(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        for (JsonObject match : server.matches.values()) {
            for (JsonElement p : match.getAsJsonArray("PLAYERS")) {
                JsonObject player = p.getAsJsonObject();
                if (player.get("MATCH_TEAM_PLAYER_ID").getAsString().equals(r.str("MATCH_TEAM_PLAYER_ID"))
                        && player.get("USER_ID").getAsString().equals(me)) {
                    match.getAsJsonArray("PLAYERS").remove(p);
                    server.dropNotification(me, r.str("NOTIFICATION_LIST_ID"));
                    return listItem(match);
                }
            }
        }
        throw new Refusal("You are not in this match.");
    }
}
