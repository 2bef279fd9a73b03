package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * mod PlayerCareer: a player's batting and bowling career, computed from the player's innings in the stub's
 * state (seed key "innings": one record per player and match, with BATTING and BOWLING figures).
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

    /** The player's innings of one match type (CD_MATCH, GENERAL_MATCH; null for all), oldest first. */
    static List<JsonObject> innings(StubServer server, String playerId, String matchType) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = server.seed.has("innings") ? server.seed.getAsJsonArray("innings") : new JsonArray();
        for (JsonElement e : all) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("PLAYER_ID").getAsString().equals(playerId)
                    && (matchType == null || i.get("MATCH_TYPE").getAsString().equals(matchType))) {
                list.add(i);
            }
        }
        return list;
    }

    /** MATCHES, RUNS, WICKETS and HIGH_SCORE ("75*" when not out) of the player's innings. */
    static JsonObject totals(StubServer server, String playerId, String matchType) {
        int runs = 0, wickets = 0, high = -1;
        boolean highNotOut = false;
        List<JsonObject> list = innings(server, playerId, matchType);
        for (JsonObject i : list) {
            if (i.has("BATTING")) {
                JsonObject b = i.getAsJsonObject("BATTING");
                int r = b.get("RUNS").getAsInt();
                runs += r;
                if (r > high) {
                    high = r;
                    highNotOut = !b.get("OUT").getAsBoolean();
                }
            }
            if (i.has("BOWLING")) wickets += i.getAsJsonObject("BOWLING").get("WICKETS").getAsInt();
        }
        JsonObject t = new JsonObject();
        t.addProperty("MATCHES", list.size());
        t.addProperty("RUNS", runs);
        t.addProperty("WICKETS", wickets);
        t.addProperty("HIGH_SCORE", high < 0 ? "-" : high + (highNotOut ? "*" : ""));
        return t;
    }

    private JsonObject career(Request r) {
        r.me();
        String type = r.str("MATCH_TYPE");
        String matchType = type.equals("cd_matches") ? "CD_MATCH" : type.equals("general_matches") ? "GENERAL_MATCH" : null;
        List<JsonObject> list = innings(server, r.str("PLAYER_ID"), matchType);
        int bInnings = 0, notOuts = 0, runs = 0, balls = 0, fours = 0, sixes = 0, fifties = 0, hundreds = 0;
        int oInnings = 0, oBalls = 0, oRuns = 0, wickets = 0, maidens = 0, wides = 0, noBalls = 0;
        int bestWickets = -1, bestRuns = 0;
        for (JsonObject i : list) {
            if (i.has("BATTING")) {
                JsonObject b = i.getAsJsonObject("BATTING");
                int r1 = b.get("RUNS").getAsInt();
                bInnings++;
                if (!b.get("OUT").getAsBoolean()) notOuts++;
                runs += r1;
                balls += b.get("BALLS").getAsInt();
                fours += b.get("FOURS").getAsInt();
                sixes += b.get("SIXES").getAsInt();
                if (r1 >= 100) hundreds++;
                else if (r1 >= 50) fifties++;
            }
            if (i.has("BOWLING")) {
                JsonObject o = i.getAsJsonObject("BOWLING");
                int w = o.get("WICKETS").getAsInt(), given = o.get("RUNS").getAsInt();
                oInnings++;
                oBalls += o.get("BALLS").getAsInt();
                oRuns += given;
                wickets += w;
                maidens += o.get("MAIDENS").getAsInt();
                wides += o.get("WIDES").getAsInt();
                noBalls += o.get("NO_BALLS").getAsInt();
                if (w > bestWickets || (w == bestWickets && given < bestRuns)) {
                    bestWickets = w;
                    bestRuns = given;
                }
            }
        }
        JsonObject data = new JsonObject();
        JsonArray batting = new JsonArray();
        add(batting, "Matches", list.size());
        add(batting, "Innings", bInnings);
        add(batting, "Not Outs", notOuts);
        add(batting, "Runs", runs);
        add(batting, "Highest", totals(server, r.str("PLAYER_ID"), matchType).get("HIGH_SCORE").getAsString());
        add(batting, "Average", ratio(runs, bInnings - notOuts));
        add(batting, "Strike Rate", ratio(runs * 100, balls));
        add(batting, "4s", fours);
        add(batting, "6s", sixes);
        add(batting, "50s", fifties);
        add(batting, "100s", hundreds);
        data.add("CAREER_BATTING", batting);
        JsonArray bowling = new JsonArray();
        add(bowling, "Matches", list.size());
        add(bowling, "Innings", oInnings);
        add(bowling, "Overs", oBalls / 6 + "." + oBalls % 6);
        add(bowling, "Runs", oRuns);
        add(bowling, "Wickets", wickets);
        add(bowling, "Best", bestWickets < 0 ? "-" : bestWickets + "/" + bestRuns);
        add(bowling, "Economy", ratio(oRuns * 6, oBalls));
        add(bowling, "Average", ratio(oRuns, wickets));
        add(bowling, "Maidens", maidens);
        add(bowling, "Wides", wides);
        add(bowling, "No Balls", noBalls);
        data.add("CAREER_BOWLING", bowling);
        return data;
    }

    private static String ratio(int a, int b) {
        return b == 0 ? "-" : String.format(Locale.US, "%.2f", (double) a / b);
    }

    private static void add(JsonArray list, String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", String.valueOf(value));
        list.add(o);
    }
}
