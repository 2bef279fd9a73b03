/*
 * Answers Search actions by scanning the server's in-memory matches, tournaments, teams or users
 * with Reviews.matches on SEARCH_KEY; player search skips the caller and returns cards.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Collection;
import java.util.function.Function;

/** mod Search: matches, tournaments, teams or players whose name holds SEARCH_KEY; actionType is the search type. */
class SearchHandlers {
    private final StubServer server;

    SearchHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Search", "match", r -> find(server.matches.values(), "MATCH_NAME", r, MatchHandlers::listItem));
        server.on("Search", "tournament", r -> find(server.tournaments.values(), "TOURNAMENT_NAME", r, TournamentHandlers::view));
        server.on("Search", "team_search", r -> find(server.teams.values(), "TEAM_NAME", r, t -> t));
        server.on("Search", "player", this::players);
    }

    private static JsonArray find(Collection<JsonObject> items, String name, Request r, Function<JsonObject, JsonElement> view) {
        r.me();
        JsonArray found = new JsonArray();
        for (JsonObject item : items) {
            if (Reviews.matches(r.str("SEARCH_KEY"), item.get(name).getAsString())) found.add(view.apply(item));
        }
        return found;
    }

    /** Other users by name or mobile number. */
    private JsonArray players(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        JsonArray found = new JsonArray();
        for (JsonObject user : server.users.values()) {
            if (!user.get("USER_ID").getAsString().equals(me)
                    && Reviews.matches(r.str("SEARCH_KEY"), user.get("FULL_NAME").getAsString(), user.get("MOBILE_NUMBER").getAsString())) {
                found.add(TeamHandlers.card(user));
            }
        }
        return found;
    }
}
