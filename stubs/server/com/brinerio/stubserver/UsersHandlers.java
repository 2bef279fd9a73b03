package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonObject;

/** mod Users: the signed-in user changes their own details and photo. */
class UsersHandlers {
    private static final String[] DETAILS = {"FULL_NAME", "FIRST_NAME", "LAST_NAME", "GENDER", "DOB", "SKILLS",
            "IS_BATSMAN", "IS_BOWLER", "IS_KEEPER", "ADDRESS", "LATITUDE", "LONGITUDE"};
    private final StubServer server;

    UsersHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Users", "update-user-details-new", this::updateDetails);
    }

    /** Stores the details sent (a multipart IMAGE becomes the user's IMAGE_URL) and answers the user. */
    private JsonObject updateDetails(Request r) {
        JsonObject me = r.me();
        if (r.sub.has("FULL_NAME") && r.str("FULL_NAME").isBlank()) {
            throw new Refusal("Enter your name");
        }
        for (String key : DETAILS) {
            if (r.sub.has(key)) me.add(key, r.sub.get(key));
        }
        if (!r.fileUrls.isEmpty()) {
            me.addProperty("IMAGE_URL", r.fileUrls.get(0));
        }
        return server.publicUser(me);
    }
}
