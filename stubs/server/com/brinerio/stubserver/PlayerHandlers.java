package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;

/** mod Player: a player's teams (from server.teams). */
class PlayerHandlers {
    private final StubServer server;

    PlayerHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Player", "get-player-teams", this::teams);
    }

    /** The teams that USER_ID (the caller by default) plays in. */
    private com.google.gson.JsonObject teams(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String player = r.str("USER_ID").isEmpty() ? me : r.str("USER_ID");
        return Reviews.page(server.teams.values().stream().filter(t -> TeamHandlers.has(t.getAsJsonArray("PLAYERS"), player)).toList(),
                r, "TEAMS");
    }
}
