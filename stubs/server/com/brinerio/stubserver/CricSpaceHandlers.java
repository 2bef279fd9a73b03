package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonObject;

/** mod CricSpace: the feed of players' posts (state in server.posts). */
class CricSpaceHandlers {
    private final StubServer server;

    CricSpaceHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("CricSpace", "get-posts", r -> {
            r.me();
            return Reviews.page(server.posts, r, "POSTS");
        });
        server.on("CricSpace", "add-post", this::add);
    }

    /** Puts a post by the user on top of the feed; matchId 0 when it is about no match. */
    static synchronized JsonObject post(StubServer server, JsonObject user, String message, int matchId) {
        JsonObject post = new JsonObject();
        post.addProperty("POST_ID", server.newId());
        post.add("USER_ID", user.get("USER_ID"));
        post.add("FULL_NAME", user.get("FULL_NAME"));
        post.add("IMAGE_URL", user.get("IMAGE_URL"));
        post.addProperty("MESSAGE", message);
        post.addProperty("MATCH_ID", matchId);
        server.posts.add(0, post);
        return post;
    }

    private JsonObject add(Request r) {
        if (r.str("MESSAGE").isBlank()) throw new Refusal("Write something to post");
        return post(server, r.me(), r.str("MESSAGE").trim(), 0);
    }
}
