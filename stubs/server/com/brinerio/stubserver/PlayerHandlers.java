package com.brinerio.stubserver;

import com.brinerio.stubserver.InsightsHandlers.Bat;
import com.brinerio.stubserver.InsightsHandlers.Bowl;
import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * mod Player: a player's profile as its owner and as others see it, the player's timeline and teams (from
 * server.teams); the organizer's app profile.
 */
class PlayerHandlers {
    private final StubServer server;

    PlayerHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Player", "get-user-profile-details", this::myProfile);
        server.on("Player", "dashborad-player-profile", this::playerProfile);
        server.on("Player", "get-user-timeline", this::timeline);
        server.on("Player", "get-player-teams", this::teams);
        server.on("Player", "get-client-app-detail", this::clientAppDetail);
        server.on("Player", "get-my-requests", this::requests);
    }

    /** The join requests that players sent to the user's teams, oldest first, with who asked, for which team and when. */
    private List<JsonObject> received(JsonObject me) {
        String myId = me.get("USER_ID").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject team : server.teams.values()) {
            if (!team.get("CREATED_BY").getAsString().equals(myId)) continue;
            for (JsonElement e : team.getAsJsonArray("REQUESTS")) {
                JsonObject q = e.getAsJsonObject();
                if (!q.get("REQUEST_TYPE").getAsString().equals("Received")) continue;
                JsonObject row = TeamHandlers.card(server.users.get(q.get("USER_ID").getAsString()));
                row.add("TEAM_PLAYER_ID", q.get("TEAM_PLAYER_ID"));
                row.add("TEAM_ID", team.get("TEAM_ID"));
                row.add("TEAM_NAME", team.get("TEAM_NAME"));
                row.add("TEAM_LOGO", team.get("IMAGE_URL"));
                for (JsonObject n : server.notifications.getOrDefault(myId, List.of())) {
                    if (q.get("TEAM_PLAYER_ID").equals(n.get("TEAM_PLAYER_ID"))) row.add("CREATED_DATE_UTC", n.get("NOTIFICATION_DATE_TIME_UTC"));
                }
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject requests(Request r) {
        return Reviews.page(received(r.me()), r, "RECEIVED");
    }

    /** The teams that USER_ID (the caller by default) plays in. */
    private JsonObject teams(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String player = r.str("USER_ID").isEmpty() ? me : r.str("USER_ID");
        return Reviews.page(server.teams.values().stream().filter(t -> TeamHandlers.has(t.getAsJsonArray("PLAYERS"), player)).toList(),
                r, "TEAMS");
    }

    /** The organizer as a profile: who follows it and whom it follows, the app's players, teams and tournaments. */
    private JsonObject clientAppDetail(Request r) {
        String me = r.me().get("USER_ID").getAsString();
        String id = server.organizerId();
        JsonObject organizer = server.users.get(id);
        JsonArray followers = new JsonArray();
        for (Map.Entry<String, Set<String>> f : server.follows.entrySet()) {
            if (f.getValue().contains(id)) followers.add(brief(f.getKey()));
        }
        JsonArray following = new JsonArray();
        for (String userId : server.follows.getOrDefault(id, Collections.emptySet())) following.add(brief(userId));
        JsonArray teams = new JsonArray();
        server.teams.values().forEach(teams::add);
        JsonArray tournaments = new JsonArray();
        for (JsonObject t : server.tournaments.values()) {
            JsonObject view = TournamentHandlers.view(t);
            // The app's filter reads ACTIVE / COMPLETED / UPCOMING.
            view.addProperty("STATUS", view.get("STATUS").getAsString().replace("LIVE", "ACTIVE").replace("RECENT", "COMPLETED"));
            tournaments.add(view);
        }
        JsonObject d = new JsonObject();
        d.addProperty("USER_ID", Integer.parseInt(id));
        d.addProperty("FULL_NAME", organizer.get("FULL_NAME").getAsString());
        d.addProperty("IMAGE_URL", organizer.get("IMAGE_URL").getAsString());
        d.addProperty("ADDRESS", organizer.get("ADDRESS").getAsString());
        d.addProperty("FOLLOWERS", String.valueOf(followers.size()));
        d.addProperty("FOLLOWING", String.valueOf(following.size()));
        d.addProperty("APP_PLAYERS", String.valueOf(server.users.size() - 1));
        d.addProperty("APP_TEAMS", String.valueOf(teams.size()));
        d.addProperty("APP_TOURNAMENTS", String.valueOf(tournaments.size()));
        d.addProperty("IS_FOLLOW", server.follows.getOrDefault(me, Collections.emptySet()).contains(id));
        d.add("FOLLOWERS_LIST", followers);
        d.add("FOLLOWING_LIST", following);
        d.add("TEAM_LIST", teams);
        d.add("TOURNAMENT_LIST", tournaments);
        return d;
    }

    private JsonObject brief(String userId) {
        JsonObject user = server.users.get(userId);
        JsonObject b = new JsonObject();
        b.addProperty("USER_ID", userId);
        b.addProperty("FULL_NAME", user.get("FULL_NAME").getAsString());
        b.addProperty("IMAGE_URL", user.get("IMAGE_URL").getAsString());
        return b;
    }

    private JsonObject myProfile(Request r) {
        JsonObject me = r.me();
        JsonObject profile = profile(me, me);
        WalletHandlers.Ledger wallet = server.wallets.get(me.get("USER_ID").getAsString());
        profile.addProperty("WALLET_CREDIT", WalletHandlers.money(wallet == null ? 0 : wallet.credit));
        profile.addProperty("REQUEST_COUNT", received(me).size());
        return profile;
    }

    /** The player as the card and the player page read it, in an array of one. */
    private JsonArray playerProfile(Request r) {
        JsonObject user = server.users.get(r.str("USER_ID"));
        if (user == null) {
            throw new Refusal("Player not found.");
        }
        JsonArray list = new JsonArray();
        list.add(profile(user, r.me()));
        return list;
    }

    /** The user's record with the counts and career figures computed from the stub's state, as [viewer] sees it. */
    JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject p = server.publicUser(user);
        p.remove("DEVICE_KEY");
        String id = user.get("USER_ID").getAsString();
        String viewerId = viewer.get("USER_ID").getAsString();
        p.addProperty("AGE", age(user));
        int followers = 0;
        for (Set<String> followed : server.follows.values()) {
            if (followed.contains(id)) followers++;
        }
        p.addProperty("FOLLOWERS_COUNT", followers);
        p.addProperty("FOLLOWING_COUNT", server.follows.getOrDefault(id, Set.of()).size());
        Map<String, Float> ratings = server.ratings.getOrDefault(id, Map.of());
        float sum = 0;
        for (float rating : ratings.values()) sum += rating;
        p.addProperty("RATING", ratings.isEmpty() ? 0 : sum / ratings.size());
        p.addProperty("MY_RATING", (int) (float) ratings.getOrDefault(viewerId, 0f));
        p.addProperty("CAN_FOLLOW", !server.follows.getOrDefault(viewerId, Set.of()).contains(id));
        p.addProperty("CAN_BLOCK", !server.blocks.getOrDefault(viewerId, Set.of()).contains(id));
        List<JsonObject> records = PlayerCareerHandlers.innings(server, user, null);
        List<Bat> bats = PlayerCareerHandlers.bats(records);
        p.addProperty("MATCHES_PLAYED", records.size());
        p.addProperty("RUNS_SCORED", InsightsHandlers.sumOf(bats, Bat::total));
        p.addProperty("WICKETS_TAKEN", InsightsHandlers.sumOf(PlayerCareerHandlers.bowls(records), Bowl::wickets));
        p.addProperty("HIGH_SCORE_WITH_STATUS", InsightsHandlers.highScore(bats));
        return p;
    }

    /**
     * A page (10 a page, newest first) of the signed-in player's matches: one entry per innings, matched by
     * SEARCH_KEY (teams, place, result, series) and either TIME_LINE_TYPE or START_DATE..END_DATE.
     */
    private JsonObject timeline(Request r) {
        String from = r.str("START_DATE", "0000"), to = r.str("END_DATE", "9999");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : PlayerCareerHandlers.innings(server, r.me(),
                r.str("TIME_LINE_TYPE").isEmpty() ? null : r.str("TIME_LINE_TYPE"))) {
            String date = m.get("DATE").getAsString();
            if (Reviews.matches(r.str("SEARCH_KEY"), opt(m, "TEAM"), opt(m, "OPPONENT"), opt(m, "ADDRESS"), opt(m, "RESULT"),
                    opt(m, "SERIES")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                found.add(0, timelineEntry(m));
            }
        }
        return Reviews.page(found, r, "TIME_LINE");
    }

    /** An innings record as a timeline row; ADDRESS, RESULT, SERIES, MATCH_CODE and TIME are optional there. */
    private static JsonObject timelineEntry(JsonObject m) {
        LocalDateTime at = LocalDateTime.parse(m.get("DATE").getAsString() + "T"
                + (m.has("TIME") ? m.get("TIME").getAsString() : "10:00"));
        JsonObject e = new JsonObject();
        e.addProperty("DATE", m.get("DATE").getAsString());
        e.addProperty("TIME", at.toLocalTime().toString());
        e.addProperty("MATCH_DATE_TIME_UTC", at.toEpochSecond(ZoneOffset.UTC));
        e.addProperty("TIMELINE_DATE", at.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)));
        e.addProperty("CREATED_DATE", m.get("DATE").getAsString());
        for (String key : new String[] {"ADDRESS", "RESULT", "MATCH_CODE", "SERIES"}) {
            e.addProperty(key, opt(m, key));
        }
        e.addProperty("TEAM_NAME", opt(m, "TEAM"));
        e.addProperty("PLAYED_AGAINTS", opt(m, "OPPONENT"));
        e.addProperty("MATCH_TYPE", PlayerCareerHandlers.matchType(m));
        Bat bat = m.has("BATTING") ? Bat.of(m) : null;
        JsonObject batting = new JsonObject();
        batting.addProperty("RUNS", bat == null ? "0" : String.valueOf(bat.total()));
        batting.addProperty("BALLS", bat == null ? "0" : String.valueOf(bat.balls()));
        batting.addProperty("6s", bat == null ? "0" : String.valueOf(bat.count(6)));
        batting.addProperty("4s", bat == null ? "0" : String.valueOf(bat.count(4)));
        String out = bat == null ? "DNB" : bat.isOut() ? bat.out() : "not out";
        batting.addProperty("HOW_OUT", out);
        batting.addProperty("OUT_TEXT", out);
        e.add("BATTING", batting);
        Bowl bowl = m.has("BOWLING") ? Bowl.of(m) : null;
        int balls = bowl == null ? 0 : bowl.balls().size();
        JsonObject bowling = new JsonObject();
        bowling.addProperty("RUNS", bowl == null ? "0" : String.valueOf(bowl.runs()));
        bowling.addProperty("BALLS", String.valueOf(balls));
        bowling.addProperty("WICKETS", bowl == null ? "0" : String.valueOf(bowl.wickets()));
        bowling.addProperty("OVERS", balls / 6 + "." + balls % 6);
        bowling.addProperty("WIDE", "0");
        bowling.addProperty("NO_BALL", "0");
        bowling.addProperty("MAIDEN", bowl == null ? "0" : String.valueOf(bowl.maidens()));
        e.add("BOWLING", bowling);
        return e;
    }

    private static String opt(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int age(JsonObject user) {
        JsonElement dob = user.get("DOB");
        if (dob == null || dob.getAsString().isEmpty()) return 0;
        return Period.between(LocalDate.parse(dob.getAsString()), LocalDate.now()).getYears();
    }
}
