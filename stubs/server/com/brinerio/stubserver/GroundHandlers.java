package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** mod Ground: grounds (added, edited, listed, reviewed) and the cities a place can be in (seed key "cities"). */
class GroundHandlers extends PlaceHandlers {

    GroundHandlers(StubServer server, Reviews reviews) {
        super(server, reviews, "GROUND", new String[] {"GROUND_NAME", "CITY", "ADDRESS", "ALIAS_NAME", "DESCRIPTION", "IS_PAID"},
                new String[] {"GROUND_NAME", "CITY", "ADDRESS"});
    }

    void register() {
        server.on("Ground", "get-all-grounds", this::list);
        server.on("Ground", "get-ground-details-new", this::details);
        server.on("Ground", "add-ground-new", this::save);
        server.on("Ground", "get-ground-reviews", this::reviews);
        server.on("Ground", "add-ground-review", this::review);
        server.on("Ground", "get-city-list", this::cities);
    }

    /** The names of the cities that hold SEARCH_KEY. */
    private JsonArray cities(Request r) {
        JsonArray found = new JsonArray();
        for (JsonElement city : server.seed.getAsJsonArray("cities")) {
            if (Reviews.matches(r.str("SEARCH_KEY"), city.getAsString())) found.add(city);
        }
        return found;
    }
}
