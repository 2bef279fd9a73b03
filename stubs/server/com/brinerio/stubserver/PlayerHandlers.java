package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.Set;

/** mod Player: a player's profile as its owner and as others see it, and the player's timeline. */
class PlayerHandlers {
    private final StubServer server;

    PlayerHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Player", "get-user-profile-details", this::myProfile);
        server.on("Player", "dashborad-player-profile", this::playerProfile);
    }

    private JsonObject myProfile(Request r) {
        JsonObject me = r.me();
        JsonObject profile = profile(me, me);
        profile.addProperty("WALLET_CREDIT", me.has("WALLET_CREDIT") ? me.get("WALLET_CREDIT").getAsString() : "0");
        return profile;
    }

    /** The player as the card and the player page read it, in an array of one. */
    private JsonArray playerProfile(Request r) {
        JsonObject user = server.users.get(r.str("USER_ID"));
        if (user == null) {
            throw new Refusal("Player not found.");
        }
        JsonArray list = new JsonArray();
        list.add(profile(user, r.me()));
        return list;
    }

    /** The user's record with the counts and career figures computed from the stub's state, as [viewer] sees it. */
    JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject p = server.publicUser(user);
        p.remove("DEVICE_KEY");
        String id = user.get("USER_ID").getAsString();
        String viewerId = viewer.get("USER_ID").getAsString();
        p.addProperty("AGE", age(user));
        int followers = 0;
        for (Set<String> followed : server.follows.values()) {
            if (followed.contains(id)) followers++;
        }
        p.addProperty("FOLLOWERS_COUNT", followers);
        p.addProperty("FOLLOWING_COUNT", server.follows.getOrDefault(id, Set.of()).size());
        Map<String, Float> ratings = server.ratings.getOrDefault(id, Map.of());
        float sum = 0;
        for (float rating : ratings.values()) sum += rating;
        p.addProperty("RATING", ratings.isEmpty() ? 0 : sum / ratings.size());
        p.addProperty("MY_RATING", (int) (float) ratings.getOrDefault(viewerId, 0f));
        p.addProperty("CAN_FOLLOW", !server.follows.getOrDefault(viewerId, Set.of()).contains(id));
        p.addProperty("CAN_BLOCK", !server.blocks.getOrDefault(viewerId, Set.of()).contains(id));
        JsonObject total = PlayerCareerHandlers.totals(server, user.get("PLAYER_ID").getAsString(), null);
        p.addProperty("MATCHES_PLAYED", total.get("MATCHES").getAsInt());
        p.addProperty("RUNS_SCORED", total.get("RUNS").getAsInt());
        p.addProperty("WICKETS_TAKEN", total.get("WICKETS").getAsInt());
        p.addProperty("HIGH_SCORE_WITH_STATUS", total.get("HIGH_SCORE").getAsString());
        return p;
    }

    private static int age(JsonObject user) {
        JsonElement dob = user.get("DOB");
        if (dob == null || dob.getAsString().isEmpty()) return 0;
        return Period.between(LocalDate.parse(dob.getAsString()), LocalDate.now()).getYears();
    }
}
