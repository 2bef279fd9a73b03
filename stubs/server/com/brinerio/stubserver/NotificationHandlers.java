package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonObject;
import java.util.List;

/** mod Notification: the signed-in user's notifications (StubServer.notifications), newest first, in pages. */
class NotificationHandlers {
    private final StubServer server;

    NotificationHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Notification", "list-notification", this::list);
        server.on("Notification", "update-read-status", this::read);
    }

    /** Page CURRENT_PAGE (from 1); NEXT_PAGE names the page after it, or 0 when none follows. */
    private JsonObject list(Request r) {
        return Reviews.page(mine(r), r, "NOTIFICAITONS");
    }

    private JsonObject read(Request r) {
        for (JsonObject n : mine(r)) {
            if (n.get("NOTIFICATION_LIST_ID").getAsString().equals(r.str("NOTIFICATION_LIST_ID"))) {
                n.addProperty("IS_READ", true);
            }
        }
        return new JsonObject();
    }

    private List<JsonObject> mine(Request r) {
        return server.notifications.getOrDefault(r.me().get("USER_ID").getAsString(), List.of());
    }
}
