package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/** mod Settings: each user's switches (push notifications and privacy), all on until the user sets them. */
class SettingsHandlers {
    private static final String[][] SWITCHES = {
        {"set-push-notification", "IS_PUSH_NOTIFICATION"}, {"set-profile-visibility", "IS_PROFILE_VISIBLE"},
        {"set-dp-visibility", "IS_DP_VISIBLE"}, {"set-allow-call", "IS_CALL_ALLOWED"}};
    private final StubServer server;
    /** USER_ID -> the switches the user has set. */
    private final Map<String, JsonObject> settings = new HashMap<>();

    SettingsHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Settings", "get-my-settings", this::get);
        for (String[] s : SWITCHES) {
            server.on("Settings", s[0], r -> set(r, s[1]));
        }
    }

    private JsonObject get(Request r) {
        JsonObject mine = mine(r);
        JsonObject data = new JsonObject();
        for (String[] s : SWITCHES) {
            data.addProperty(s[1], !mine.has(s[1]) || mine.get(s[1]).getAsBoolean());
        }
        return data;
    }

    /** FLAG "1" turns the switch on, "0" off; the reply holds the new value and RESULT. */
    private JsonObject set(Request r, String key) {
        mine(r).addProperty(key, r.str("FLAG").equals("1"));
        JsonObject data = new JsonObject();
        data.add(key, mine(r).get(key));
        data.addProperty("RESULT", true);
        return data;
    }

    private JsonObject mine(Request r) {
        return settings.computeIfAbsent(r.me().get("USER_ID").getAsString(), k -> new JsonObject());
    }
}
