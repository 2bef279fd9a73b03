package com.brinerio.stubserver;

import com.brinerio.stubserver.InsightsHandlers.Bat;
import com.brinerio.stubserver.InsightsHandlers.Bowl;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * mod PlayerCareer: a player's batting and bowling career, computed from the player's innings records in
 * server.innings (see InsightsHandlers). A record's MATCH_TYPE is CD_MATCH (the default: a match played on the
 * app) or GENERAL_MATCH (one the player added from elsewhere).
 */
class PlayerCareerHandlers {
    private final StubServer server;

    PlayerCareerHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("PlayerCareer", "player-career-new", this::career);
        server.on("PlayerCareer", "user-external-career", this::career);
        server.on("PlayerCareer", "user-total-career", this::career);
    }

    static String matchType(JsonObject record) {
        return record.has("MATCH_TYPE") ? record.get("MATCH_TYPE").getAsString() : "CD_MATCH";
    }

    /** The user's innings records of one match type (null for all), oldest first. */
    static List<JsonObject> innings(StubServer server, JsonObject user, String matchType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : server.innings.getOrDefault(user.get("MOBILE_NUMBER").getAsString(), List.of())) {
            if (matchType == null || matchType(record).equals(matchType)) list.add(record);
        }
        list.sort(Comparator.comparing(m -> m.get("DATE").getAsString()));
        return list;
    }

    static List<Bat> bats(List<JsonObject> records) {
        return records.stream().filter(m -> m.has("BATTING")).map(Bat::of).toList();
    }

    static List<Bowl> bowls(List<JsonObject> records) {
        return records.stream().filter(m -> m.has("BOWLING")).map(Bowl::of).toList();
    }

    /** PLAYER_ID's career in MATCH_TYPE (cd_matches, general_matches, else all) as key/value rows. */
    private JsonObject career(Request r) {
        r.me();
        JsonObject player = null;
        for (JsonObject user : server.users.values()) {
            if (user.get("PLAYER_ID").getAsString().equals(r.str("PLAYER_ID"))) player = user;
        }
        String type = r.str("MATCH_TYPE");
        List<JsonObject> records = player == null ? List.of() : innings(server, player,
                type.equals("cd_matches") ? "CD_MATCH" : type.equals("general_matches") ? "GENERAL_MATCH" : null);
        List<Bat> bats = bats(records);
        int outs = InsightsHandlers.sumOf(bats, b -> b.isOut() ? 1 : 0);
        int runs = InsightsHandlers.sumOf(bats, Bat::total);
        JsonArray batting = new JsonArray();
        add(batting, "Matches", records.size());
        add(batting, "Innings", bats.size());
        add(batting, "Not Outs", bats.size() - outs);
        add(batting, "Runs", runs);
        add(batting, "Highest", InsightsHandlers.highScore(bats));
        add(batting, "Average", InsightsHandlers.avg(runs, outs));
        add(batting, "Strike Rate", InsightsHandlers.pct(runs, InsightsHandlers.sumOf(bats, Bat::balls)));
        add(batting, "4s", InsightsHandlers.sumOf(bats, b -> b.count(4)));
        add(batting, "6s", InsightsHandlers.sumOf(bats, b -> b.count(6)));
        add(batting, "50s", InsightsHandlers.sumOf(bats, b -> b.total() >= 50 && b.total() < 100 ? 1 : 0));
        add(batting, "100s", InsightsHandlers.sumOf(bats, b -> b.total() >= 100 ? 1 : 0));
        List<Bowl> bowls = bowls(records);
        int balls = InsightsHandlers.sumOf(bowls, b -> b.balls().size());
        int given = InsightsHandlers.sumOf(bowls, Bowl::runs);
        int wickets = InsightsHandlers.sumOf(bowls, Bowl::wickets);
        Bowl best = bowls.stream().max(Comparator.comparingInt(Bowl::wickets)
                .thenComparing(Comparator.comparingInt(Bowl::runs).reversed())).orElse(null);
        JsonArray bowling = new JsonArray();
        add(bowling, "Matches", records.size());
        add(bowling, "Innings", bowls.size());
        add(bowling, "Overs", balls / 6 + "." + balls % 6);
        add(bowling, "Runs", given);
        add(bowling, "Wickets", wickets);
        add(bowling, "Best", best == null ? "-" : best.wickets() + "/" + best.runs());
        add(bowling, "Economy", InsightsHandlers.avg(given * 6, balls));
        add(bowling, "Average", InsightsHandlers.avg(given, wickets));
        add(bowling, "Maidens", InsightsHandlers.sumOf(bowls, Bowl::maidens));
        JsonObject data = new JsonObject();
        data.add("CAREER_BATTING", batting);
        data.add("CAREER_BOWLING", bowling);
        return data;
    }

    private static void add(JsonArray list, String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", String.valueOf(value));
        list.add(o);
    }
}
