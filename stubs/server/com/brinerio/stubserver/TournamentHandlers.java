package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;

/** mod Tournament: the organizer's app details (contact, about us). */
class TournamentHandlers {
    private final StubServer server;

    TournamentHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Tournament", "get-app-details", this::appDetails);
    }

    private JsonArray appDetails(Request r) {
        r.me();
        JsonArray list = new JsonArray();
        list.add(server.seed.getAsJsonObject("organizer").getAsJsonObject("APP"));
        return list;
    }
}
