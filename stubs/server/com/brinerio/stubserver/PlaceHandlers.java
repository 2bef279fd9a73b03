package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Places that users add, edit (their creator only), list, search and review: grounds and academies. The reply
 * keys follow the kind: GROUND_ID, GROUND_LIST, GROUND_DETAILS, GROUND_IMAGES, GROUND_IMAGE (ACADEMY_... alike).
 */
abstract class PlaceHandlers {
    final StubServer server;
    final Reviews reviews;
    private final String kind;
    /** The fields a place keeps as the form sends them, and those it can't do without. */
    private final String[] fields;
    private final String[] required;
    private final Map<String, JsonObject> places = new LinkedHashMap<>();

    PlaceHandlers(StubServer server, Reviews reviews, String kind, String[] fields, String[] required) {
        this.server = server;
        this.reviews = reviews;
        this.kind = kind;
        this.fields = fields;
        this.required = required;
    }

    /** The place's record as the app reads it, for the asking user. */
    private JsonObject view(JsonObject place, Request r) {
        JsonObject out = place.deepCopy();
        String subject = kind + "/" + place.get(kind + "_ID").getAsString();
        out.remove("CREATED_BY");
        out.addProperty("TOTAL_RATING", reviews.average(subject));
        out.addProperty("TOTAL_REVIEWS", reviews.count(subject));
        out.addProperty("CAN_EDIT", r.user != null && r.user.get("USER_ID").equals(place.get("CREATED_BY")) ? 1 : 0);
        JsonArray images = place.getAsJsonArray(kind + "_IMAGES");
        out.addProperty(kind + "_IMAGE", images.size() > 0 ? images.get(0).getAsJsonObject().get("FILE_NAME").getAsString() : "");
        return out;
    }

    private JsonObject place(Request r) {
        JsonObject place = places.get(r.str(kind + "_ID"));
        if (place == null) {
            throw new Refusal("No such " + kind.toLowerCase() + ".");
        }
        return place;
    }

    /** A page of the places whose name, alias, city or address holds SEARCH_KEY, newest first. */
    JsonObject list(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : places.values()) {
            if (Reviews.matches(r.str("SEARCH_KEY"), place.get("NAME").getAsString(), place.get("ALIAS_NAME").getAsString(),
                    place.get("CITY").getAsString(), place.get("ADDRESS").getAsString())) {
                found.add(0, view(place, r));
            }
        }
        return Reviews.page(found, r, kind + "_LIST");
    }

    JsonObject details(Request r) {
        JsonObject data = new JsonObject();
        data.add(kind + "_DETAILS", view(place(r), r));
        return data;
    }

    /** Adds a place, or with its id edits it (creator only): fields, DELETE_IMAGE ids, uploaded files as new images. */
    JsonObject save(Request r) {
        JsonObject me = r.me();
        JsonObject place;
        if (r.str(kind + "_ID", "0").equals("0")) {
            place = new JsonObject();
            place.addProperty(kind + "_ID", Integer.parseInt(server.newId()));
            place.add("CREATED_BY", me.get("USER_ID"));
            place.addProperty("LATITUDE", 0.0);
            place.addProperty("LONGITUDE", 0.0);
            place.add(kind + "_IMAGES", new JsonArray());
        } else {
            place = place(r);
            if (!me.get("USER_ID").equals(place.get("CREATED_BY"))) {
                throw new Refusal("Only the one who added this " + kind.toLowerCase() + " can edit it.");
            }
        }
        for (String field : required) {
            if (r.str(field).trim().isEmpty()) {
                throw new Refusal(field + " is required.");
            }
        }
        for (String field : fields) {
            place.addProperty(field.equals("GROUND_NAME") ? "NAME" : field, r.str(field));
        }
        JsonArray images = place.getAsJsonArray(kind + "_IMAGES");
        JsonElement deleted = r.sub.get("DELETE_IMAGE");
        if (deleted != null && deleted.isJsonArray()) {
            for (JsonElement id : deleted.getAsJsonArray()) {
                images.asList().removeIf(image -> image.getAsJsonObject().get("IMAGE_ID").getAsString().equals(id.getAsString()));
            }
        }
        for (String url : r.fileUrls) {
            JsonObject image = new JsonObject();
            image.addProperty("IMAGE_ID", Integer.parseInt(server.newId()));
            image.addProperty("FILE_NAME", url);
            images.add(image);
        }
        places.put(place.get(kind + "_ID").getAsString(), place);
        JsonObject data = new JsonObject();
        data.add(kind + "_ID", place.get(kind + "_ID"));
        return data;
    }

    JsonObject reviews(Request r) {
        return reviews.list(kind + "/" + place(r).get(kind + "_ID").getAsString(), r);
    }

    JsonObject review(Request r) {
        return reviews.save(kind + "/" + place(r).get(kind + "_ID").getAsString(), r);
    }
}
