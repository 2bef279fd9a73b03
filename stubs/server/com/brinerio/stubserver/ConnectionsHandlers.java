package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** mod Connections: who follows, rates and blocks whom. */
class ConnectionsHandlers {
    private final StubServer server;

    ConnectionsHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Connections", "update-following", this::follow);
        server.on("Connections", "update-rating", this::rate);
        server.on("Connections", "update-blocking", this::block);
    }

    /** IS_FOLLOW 1 follows REFERENCE_ID (and tells the followed user), 0 unfollows. */
    private JsonObject follow(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String other = r.str("REFERENCE_ID");
        Set<String> followed = server.follows.computeIfAbsent(me, k -> new HashSet<>());
        if (!r.str("IS_FOLLOW").equals("1")) {
            followed.remove(other);
        } else if (followed.add(other) && server.users.containsKey(other)) {
            JsonObject n = server.notify(other, "PLAYER_FOLLOW", "New follower",
                    r.me().get("FULL_NAME").getAsString() + " started following you.");
            n.addProperty("NOTIFICATION_TYPE", "PLAYER");
            n.addProperty("USER_ID", me);
            n.add("IMAGE_URL", r.me().get("IMAGE_URL"));
        }
        return new JsonObject();
    }

    /** Stores the user's RATING (1 to 5) of REFERENCE_ID and answers the new average. */
    private JsonElement rate(Request r) {
        float rating = Float.parseFloat(r.str("RATING", "0"));
        String other = r.str("REFERENCE_ID");
        if (rating < 1 || rating > 5 || !server.users.containsKey(other)) {
            throw new Refusal("Give a rating from 1 to 5.");
        }
        server.ratings.computeIfAbsent(other, k -> new HashMap<>()).put(r.me().get("USER_ID").getAsString(), rating);
        float sum = 0;
        for (float each : server.ratings.get(other).values()) sum += each;
        return new JsonPrimitive(sum / server.ratings.get(other).size());
    }

    /** IS_BLOCK 1 blocks REFERENCE_ID, 0 unblocks. */
    private JsonObject block(Request r) {
        Set<String> blocked = server.blocks.computeIfAbsent(r.me().get("USER_ID").getAsString(), k -> new HashSet<>());
        if (r.str("IS_BLOCK").equals("1")) {
            blocked.add(r.str("REFERENCE_ID"));
        } else {
            blocked.remove(r.str("REFERENCE_ID"));
        }
        return new JsonObject();
    }
}
