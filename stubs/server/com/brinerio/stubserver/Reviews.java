package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Ratings and reviews of grounds, academies and officials, one review per user and subject; and list paging. */
class Reviews {
    static final int PAGE_SIZE = 10;

    private final StubServer server;
    /** Subject ("GROUND/3", "ACADEMY/5", "UMPIRE/7") -> its reviews, newest first. */
    private final Map<String, List<JsonObject>> bySubject = new HashMap<>();

    Reviews(StubServer server) {
        this.server = server;
    }

    /** One page of a list under [key], with NEXT_PAGE (0 when it is the last page) from CURRENT_PAGE. */
    static JsonObject page(List<JsonObject> items, Request r, String key) {
        int page = Math.max(1, Integer.parseInt(r.str("CURRENT_PAGE", "1")));
        JsonArray list = new JsonArray();
        items.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add(key, list);
        data.addProperty("NEXT_PAGE", items.size() > page * PAGE_SIZE ? page + 1 : 0);
        return data;
    }

    /** Whether [text] holds [searchKey], ignoring case. */
    static boolean matches(String searchKey, String... texts) {
        for (String text : texts) {
            if (text.toLowerCase(Locale.ROOT).contains(searchKey.toLowerCase(Locale.ROOT).trim())) return true;
        }
        return false;
    }

    private List<JsonObject> of(String subject) {
        return bySubject.computeIfAbsent(subject, k -> new ArrayList<>());
    }

    /** A page of the subject's reviews, and the asking user's own review as MY_REVIEW (REVIEW_ID 0 if none). */
    JsonObject list(String subject, Request r) {
        JsonObject data = page(of(subject), r, "REVIEW_LIST");
        JsonObject mine = r.user == null ? null : find(subject, r.user.get("USER_ID").getAsString());
        data.add("MY_REVIEW", mine != null ? mine : new JsonObject());
        if (mine == null) data.getAsJsonObject("MY_REVIEW").addProperty("REVIEW_ID", 0);
        return data;
    }

    /** Adds the user's review of the subject, or edits it when the user has one already. */
    JsonObject save(String subject, Request r) {
        JsonObject me = r.me();
        float rating = Float.parseFloat(r.str("RATING", "0"));
        if (rating <= 0 || rating > 5) {
            throw new Refusal("Select rating");
        }
        JsonObject review = find(subject, me.get("USER_ID").getAsString());
        if (review == null) {
            review = new JsonObject();
            review.addProperty("REVIEW_ID", server.newId());
            review.addProperty("USER_ID", me.get("USER_ID").getAsString());
            review.addProperty("ADD_INFO", "");
            of(subject).add(0, review);
        }
        review.addProperty("RATING", String.valueOf(rating));
        review.addProperty("REVIEW", r.str("REVIEW").trim());
        review.addProperty("FULL_NAME", me.get("FULL_NAME").getAsString());
        review.addProperty("USER_IMAGE", me.has("IMAGE_URL") ? me.get("IMAGE_URL").getAsString() : "");
        review.addProperty("REVIEW_DATE", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        JsonObject data = new JsonObject();
        data.add("REVIEW_ID", review.get("REVIEW_ID"));
        return data;
    }

    private JsonObject find(String subject, String userId) {
        for (JsonObject review : of(subject)) {
            if (review.get("USER_ID").getAsString().equals(userId)) return review;
        }
        return null;
    }

    /** The subject's average rating, one decimal ("0.0" with no reviews). */
    String average(String subject) {
        double sum = 0;
        for (JsonObject review : of(subject)) sum += review.get("RATING").getAsDouble();
        return String.format(Locale.ROOT, "%.1f", of(subject).isEmpty() ? 0 : sum / of(subject).size());
    }

    int count(String subject) {
        return of(subject).size();
    }
}
