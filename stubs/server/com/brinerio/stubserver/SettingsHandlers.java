/*
 * Keeps per-user switches and one shared list of gallery folders in memory. A switch the user
 * never set reads as true, and set stores FLAG "1" as true and any other value as false. An upload
 * needs at least one file: with no FOLDER_ID it makes a folder named after its new id, otherwise
 * it appends to the folder that folder() finds. Folder and image lookups go through r.me(), so a
 * caller without a known DEVICE_KEY is refused, and a lookup that finds nothing answers with a
 * Refusal.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mod Settings: each user's switches (push notifications and privacy), all on until the user sets them; the
 * organizer's gallery, folders of uploaded images that its admins keep.
 */
class SettingsHandlers {
    private static final String[][] SWITCHES = {
        {"set-push-notification", "IS_PUSH_NOTIFICATION"}, {"set-profile-visibility", "IS_PROFILE_VISIBLE"},
        {"set-dp-visibility", "IS_DP_VISIBLE"}, {"set-allow-call", "IS_CALL_ALLOWED"}};
    private final StubServer server;
    /** USER_ID -> the switches the user has set. */
    private final Map<String, JsonObject> settings = new HashMap<>();
    /** Each folder: FOLDER_ID, FOLDER_NAME, IMAGES [{IMAGE_ID, IMAGE_URL, ADDL_INFO, CREATED_DATE}]. */
    private final List<JsonObject> folders = new ArrayList<>();

    SettingsHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Settings", "get-my-settings", this::get);
        for (String[] s : SWITCHES) {
            server.on("Settings", s[0], r -> set(r, s[1]));
        }
        server.on("Settings", "get-gallery-images", this::galleryImages);
        server.on("Settings", "upload-gallery-images", this::upload);
        server.on("Settings", "update-gallery-folder", this::renameFolder);
        server.on("Settings", "delete-gallery-folder", r -> {
            folders.remove(folder(r));
            return new JsonObject();
        });
        server.on("Settings", "delete-gallery-image", r -> {
            JsonObject image = image(r);
            for (JsonObject f : folders) f.getAsJsonArray("IMAGES").remove(image);
            return new JsonObject();
        });
        server.on("Settings", "update-image-info", r -> {
            image(r).addProperty("ADDL_INFO", r.str("ADDL_INFO"));
            return new JsonObject();
        });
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

    /** Every folder, or with FOLDER_ID just that one. */
    private JsonArray galleryImages(Request r) {
        r.me();
        JsonArray list = new JsonArray();
        for (JsonObject f : folders) {
            if (r.str("FOLDER_ID").isEmpty() || f.get("FOLDER_ID").getAsString().equals(r.str("FOLDER_ID"))) list.add(f);
        }
        return list;
    }

    /** The uploaded files go into FOLDER_ID, or without one into a new folder. */
    private JsonArray upload(Request r) {
        if (r.fileUrls.isEmpty()) {
            throw new Refusal("Select an image to upload.");
        }
        JsonObject folder;
        if (r.str("FOLDER_ID").isEmpty()) {
            r.me();
            folder = new JsonObject();
            String id = server.newId();
            folder.addProperty("FOLDER_ID", Integer.parseInt(id));
            folder.addProperty("FOLDER_NAME", "Album " + id);
            folder.add("IMAGES", new JsonArray());
            folders.add(folder);
        } else {
            folder = folder(r);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String url : r.fileUrls) {
            JsonObject image = new JsonObject();
            image.addProperty("IMAGE_ID", server.newId());
            image.addProperty("IMAGE_URL", url);
            image.addProperty("ADDL_INFO", "");
            image.addProperty("CREATED_DATE", now);
            folder.getAsJsonArray("IMAGES").add(image);
        }
        JsonArray list = new JsonArray();
        list.add(folder);
        return list;
    }

    private JsonObject renameFolder(Request r) {
        if (r.str("FOLDER_NAME").trim().isEmpty()) {
            throw new Refusal("Enter the album name.");
        }
        JsonObject folder = folder(r);
        folder.addProperty("FOLDER_NAME", r.str("FOLDER_NAME").trim());
        return folder;
    }

    private JsonObject folder(Request r) {
        r.me();
        for (JsonObject f : folders) {
            if (f.get("FOLDER_ID").getAsString().equals(r.str("FOLDER_ID"))) return f;
        }
        throw new Refusal("No such album.");
    }

    /** The image IMAGE_ID, in any folder. */
    private JsonObject image(Request r) {
        r.me();
        for (JsonObject f : folders) {
            for (JsonElement e : f.getAsJsonArray("IMAGES")) {
                if (e.getAsJsonObject().get("IMAGE_ID").getAsString().equals(r.str("IMAGE_ID"))) return e.getAsJsonObject();
            }
        }
        throw new Refusal("No such image.");
    }
}
