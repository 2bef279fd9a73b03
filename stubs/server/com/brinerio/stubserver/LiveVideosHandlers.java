package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** mod LiveVideos: the organizer's videos; one in the premium package (PACKAGE_ID) can be watched by a premium user only. */
class LiveVideosHandlers {
    private final StubServer server;

    LiveVideosHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("LiveVideos", "list-live-video", this::list);
    }

    private JsonObject list(Request r) {
        JsonElement premium = r.me().get("IS_PREMIUM_USER");
        JsonArray videos = new JsonArray();
        int id = 0;
        for (JsonElement e : server.seed.getAsJsonObject("organizer").getAsJsonArray("VIDEOS")) {
            JsonObject video = e.getAsJsonObject().deepCopy();
            video.addProperty("LIVE_VIDEO_ID", ++id);
            for (JsonElement p : server.seed.getAsJsonArray("premiumPackages")) {
                if (p.getAsJsonObject().get("PACKAGE_ID").equals(video.get("PACKAGE_ID"))) video.add("PACKAGE", p);
            }
            video.addProperty("CAN_WATCH", !video.has("PACKAGE") || premium != null && premium.getAsBoolean());
            videos.add(video);
        }
        JsonObject d = new JsonObject();
        d.add("VIDEO_LIST", videos);
        return d;
    }
}
