package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntUnaryOperator;
import java.util.function.ToIntFunction;

/**
 * mod Insights: a player's batting and bowling insights and top scores, each computed from the innings records
 * in server.innings (seed.json "innings", by MOBILE_NUMBER). A record is one match: MATCH_ID, DATE (yyyy-MM-dd),
 * TEAM, OPPONENT, and where the player batted BATTING {POSITION, FACED: the runs off each ball faced, "s" after
 * a ball from spin (else pace), OUT: how out, "" when not out (the last ball is the one he was out to)}, and where
 * he bowled BOWLING {POSITION: in the bowling order, OVERS: each over's balls, runs or "W", "l" after a ball to a
 * left-hander, WICKETS: each W's {TYPE, POSITION: the batsman's batting position}, in order}.
 */
class InsightsHandlers {
    private static final int[][] BALL_RANGES = {{1, 10}, {11, 20}, {21, 30}, {31, 0}};
    private static final int[][] RUN_RANGES = {{0, 9}, {10, 29}, {30, 49}, {50, 0}};
    private static final int[] RUN_TYPES = {0, 1, 2, 3, 4, 6};
    private static final String[] RUN_TYPE_NAMES = {"Dots", "1s", "2s", "3s", "4s", "6s"};
    private final StubServer server;

    InsightsHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        JsonObject seeded = server.seed.has("innings") ? server.seed.getAsJsonObject("innings") : new JsonObject();
        for (Map.Entry<String, JsonElement> player : seeded.entrySet()) {
            List<JsonObject> list = server.innings.computeIfAbsent(player.getKey(), k -> new ArrayList<>());
            player.getValue().getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        }
        server.on("Insights", "get-player-batting-insights", this::battingInsights);
        server.on("Insights", "get-player-bowling-insights", this::bowlingInsights);
        server.on("Insights", "get-player-batting-score", this::battingScores);
        server.on("Insights", "get-player-bowling-score", this::bowlingScores);
    }

    /** One batting innings: the runs off each ball faced and whether that ball was spin. */
    record Bat(JsonObject match, int position, int[] runs, boolean[] spin, String out) {
        static Bat of(JsonObject match) {
            JsonObject b = match.getAsJsonObject("BATTING");
            String faced = b.get("FACED").getAsString().trim();
            String[] tokens = faced.isEmpty() ? new String[0] : faced.split("\\s+");
            int[] runs = new int[tokens.length];
            boolean[] spin = new boolean[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                spin[i] = tokens[i].endsWith("s");
                runs[i] = Integer.parseInt(tokens[i].replace("s", ""));
            }
            return new Bat(match, b.get("POSITION").getAsInt(), runs, spin, b.get("OUT").getAsString());
        }

        int balls() {
            return runs.length;
        }

        int total() {
            return sum(runs.length, i -> runs[i]);
        }

        int count(int r) {
            return sum(runs.length, i -> runs[i] == r ? 1 : 0);
        }

        boolean isOut() {
            return !out.isEmpty();
        }
    }

    /** One ball of a spell: its runs, a wicket, to a left-hander; over is its over, ball its place (0-5) in it. */
    record Ball(int over, int ball, int runs, boolean wicket, boolean left) {
    }

    /** One bowling spell, ball by ball, with its wickets (TYPE, POSITION) in the order of its W balls. */
    record Bowl(JsonObject match, int position, int overs, List<Ball> balls, JsonArray dismissed) {
        static Bowl of(JsonObject match) {
            JsonObject b = match.getAsJsonObject("BOWLING");
            JsonArray overs = b.getAsJsonArray("OVERS");
            List<Ball> balls = new ArrayList<>();
            for (int o = 0; o < overs.size(); o++) {
                String[] tokens = overs.get(o).getAsString().trim().split("\\s+");
                for (int i = 0; i < tokens.length; i++) {
                    String t = tokens[i].replace("l", "");
                    balls.add(new Ball(o, i, t.equals("W") ? 0 : Integer.parseInt(t), t.equals("W"),
                            tokens[i].endsWith("l")));
                }
            }
            return new Bowl(match, b.get("POSITION").getAsInt(), overs.size(), balls, b.getAsJsonArray("WICKETS"));
        }

        int runs() {
            return balls.stream().mapToInt(Ball::runs).sum();
        }

        int wickets() {
            return (int) balls.stream().filter(Ball::wicket).count();
        }

        int maidens() {
            return sum(overs, o -> balls.stream().filter(x -> x.over == o).count() == 6
                    && balls.stream().noneMatch(x -> x.over == o && x.runs > 0) ? 1 : 0);
        }
    }

    /** The player's records holding [part] ("BATTING" or "BOWLING"), oldest first. */
    private List<JsonObject> records(JsonObject user, String part) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject match : server.innings.getOrDefault(user.get("MOBILE_NUMBER").getAsString(), List.of())) {
            if (match.has(part)) {
                list.add(match);
            }
        }
        list.sort(Comparator.comparing(m -> m.get("DATE").getAsString()));
        return list;
    }

    /** All records for FILTER_BY_MATCH_COUNT "ALL"; otherwise the last ten innings. */
    private List<JsonObject> filtered(Request r, String part) {
        List<JsonObject> list = records(r.me(), part);
        return r.str("FILTER_BY_MATCH_COUNT").equalsIgnoreCase("ALL") ? list
                : list.subList(Math.max(0, list.size() - 10), list.size());
    }

    private JsonObject battingInsights(Request r) {
        List<Bat> bats = filtered(r, "BATTING").stream().map(Bat::of).toList();
        List<Bat> outs = bats.stream().filter(Bat::isOut).toList();
        int runs = sumOf(bats, Bat::total);
        JsonObject form = new JsonObject();
        JsonObject perf = new JsonObject();
        perf.addProperty("INNINGS", String.valueOf(bats.size()));
        perf.addProperty("NOT_OUT", String.valueOf(bats.size() - outs.size()));
        perf.addProperty("TOTAL_RUNS", String.valueOf(runs));
        perf.addProperty("HIGH_SCORE", highScore(bats));
        perf.addProperty("OVERALL_AVERAGE", avg(runs, outs.size()));
        perf.addProperty("OVERALL_STRIKE_RATE", pct(runs, sumOf(bats, Bat::balls)));
        perf.addProperty("100s", String.valueOf(sumOf(bats, b -> b.total() >= 100 ? 1 : 0)));
        perf.addProperty("50s", String.valueOf(sumOf(bats, b -> b.total() >= 50 && b.total() < 100 ? 1 : 0)));
        perf.addProperty("30s", String.valueOf(sumOf(bats, b -> b.total() >= 30 && b.total() < 50 ? 1 : 0)));
        perf.addProperty("4s", String.valueOf(sumOf(bats, b -> b.count(4))));
        perf.addProperty("6s", String.valueOf(sumOf(bats, b -> b.count(6))));
        perf.addProperty("DOTS", String.valueOf(sumOf(bats, b -> b.count(0))));
        perf.addProperty("DUCKS", String.valueOf(sumOf(outs, b -> b.total() == 0 ? 1 : 0)));
        form.add("PERFORMANCE", perf);

        JsonArray style = new JsonArray();
        for (int k = 0; k <= 10; k++) {
            int from = 10 * k;
            int to = k < 10 ? from + 10 : Integer.MAX_VALUE;
            JsonObject bucket = new JsonObject();
            bucket.addProperty("START", String.valueOf(from + 1));
            bucket.addProperty("END", k < 10 ? String.valueOf(to) : "");
            int balls = sumOf(bats, b -> Math.max(0, Math.min(b.balls(), to) - from));
            int bucketRuns = sumOf(bats, b -> sum(b.balls(), i -> i >= from && i < to ? b.runs[i] : 0));
            int count = sumOf(bats, b -> b.balls() > from ? 1 : 0);
            bucket.addProperty("BALLS", balls);
            bucket.addProperty("RUNS", bucketRuns);
            bucket.addProperty("MATCH_COUNT", count);
            bucket.addProperty("AVERAGE_RUN", count == 0 ? 0 : Math.round((float) bucketRuns / count));
            style.add(bucket);
        }
        form.add("PLAYING_STYLE", data(style));

        JsonObject positions = new JsonObject();
        JsonArray posInnings = new JsonArray();
        JsonArray posRuns = new JsonArray();
        JsonArray posRates = new JsonArray();
        for (int p = 1; p <= 11; p++) {
            int at = p;
            List<Bat> there = bats.stream().filter(b -> b.position == at).toList();
            posInnings.add(String.valueOf(there.size()));
            posRuns.add(String.valueOf(sumOf(there, Bat::total)));
            posRates.add(pct(sumOf(there, Bat::total), sumOf(there, Bat::balls)));
        }
        positions.add("INNINGS", posInnings);
        positions.add("RUNS", posRuns);
        positions.add("STRIKE_RATE", posRates);
        form.add("BATTING_POSITION", data(positions));

        JsonArray types = new JsonArray();
        int balls = sumOf(bats, Bat::balls);
        for (int t = 0; t < RUN_TYPES.length; t++) {
            int type = RUN_TYPES[t];
            types.add(share(RUN_TYPE_NAMES[t], sumOf(bats, b -> b.count(type)), balls));
        }
        form.add("RUNS_BY_TYPE", data(types));

        JsonObject paceSpin = new JsonObject();
        paceSpin.add("PACE", against(bats, false));
        paceSpin.add("SPIN", against(bats, true));
        form.add("PERFORMANCE_AGAINST_PACE_SPIN", data(paceSpin));

        JsonArray scores = new JsonArray();
        bats.forEach(b -> scores.add(battingRow(b)));
        form.add("SCORES_BY_MATCH", reversed(scores));

        JsonArray rates = new JsonArray();
        JsonArray boundaries = new JsonArray();
        JsonArray outBalls = new JsonArray();
        JsonArray outRuns = new JsonArray();
        int allBoundaries = sumOf(bats, b -> b.count(4) + b.count(6));
        for (int[] range : BALL_RANGES) {
            JsonObject rate = range(range);
            int faced = sumOf(bats, b -> sum(b.balls(), i -> in(i + 1, range) ? 1 : 0));
            int scored = sumOf(bats, b -> sum(b.balls(), i -> in(i + 1, range) ? b.runs[i] : 0));
            rate.addProperty("BALLS", String.valueOf(faced));
            rate.addProperty("RUNS", String.valueOf(scored));
            rate.addProperty("STRIKE_RATE", pct(scored, faced));
            rates.add(rate);
            JsonObject boundary = range(range);
            int hit = sumOf(bats, b -> sum(b.balls(), i -> in(i + 1, range) && b.runs[i] >= 4 ? 1 : 0));
            boundary.addProperty("BOUNDARY_COUNT", hit);
            boundary.addProperty("PERCENTAGE", pct(hit, allBoundaries));
            boundaries.add(boundary);
            JsonObject out = range(range);
            out.addProperty("PERCENTAGE", pct(sumOf(outs, b -> in(b.balls(), range) ? 1 : 0), outs.size()));
            outBalls.add(out);
        }
        for (int[] range : RUN_RANGES) {
            JsonObject out = range(range);
            out.addProperty("PERCENTAGE", pct(sumOf(outs, b -> in(b.total(), range) ? 1 : 0), outs.size()));
            outRuns.add(out);
        }
        form.add("STRIKE_RATE", data(rates));
        form.add("BOUNDARY_BY_BALL_RANGE", data(boundaries));
        form.add("OUT_BETWEEN_BALLS", data(outBalls));
        form.add("OUT_BETWEEN_RUNS", data(outRuns));

        JsonArray outTypes = new JsonArray();
        groups(outs, b -> capitalized(b.out)).forEach((type, list) -> outTypes.add(share(type, list.size(), outs.size())));
        form.add("OUT_TYPE", data(outTypes));

        JsonArray years = new JsonArray();
        groups(bats, b -> year(b.match)).forEach((year, list) -> {
            JsonObject y = new JsonObject();
            int yearRuns = sumOf(list, Bat::total);
            int yearOuts = sumOf(list, b -> b.isOut() ? 1 : 0);
            y.addProperty("YEAR", Integer.parseInt(year));
            y.addProperty("INNINGS", String.valueOf(list.size()));
            y.addProperty("NOT_OUTS", String.valueOf(list.size() - yearOuts));
            y.addProperty("RUNS", String.valueOf(yearRuns));
            y.addProperty("HIGH_SCORE", highScore(list));
            y.addProperty("AVERAGE", avg(yearRuns, yearOuts));
            y.addProperty("STRIKE_RATE", pct(yearRuns, sumOf(list, Bat::balls)));
            years.add(y);
        });
        form.add("STATS", data(reversed(years)));
        return totalForm(form);
    }

    private JsonObject bowlingInsights(Request r) {
        List<Bowl> spells = filtered(r, "BOWLING").stream().map(Bowl::of).toList();
        List<Ball> balls = spells.stream().flatMap(s -> s.balls.stream()).toList();
        List<JsonObject> wickets = new ArrayList<>();
        spells.forEach(s -> s.dismissed.forEach(w -> wickets.add(w.getAsJsonObject())));
        List<Ball> toLeft = balls.stream().filter(Ball::left).toList();
        List<Ball> toRight = balls.stream().filter(b -> !b.left).toList();
        int leftRuns = sumOf(toLeft, Ball::runs);
        int rightRuns = sumOf(toRight, Ball::runs);
        int leftWickets = sumOf(toLeft, b -> b.wicket ? 1 : 0);
        int rightWickets = sumOf(toRight, b -> b.wicket ? 1 : 0);
        int boundaries = sumOf(balls, b -> b.runs >= 4 ? 1 : 0);
        JsonObject form = new JsonObject();

        JsonObject perf = new JsonObject();
        perf.addProperty("INNINGS", String.valueOf(spells.size()));
        perf.addProperty("WICKETS", String.valueOf(wickets.size()));
        perf.addProperty("RUNS_GIVEN", String.valueOf(leftRuns + rightRuns));
        perf.addProperty("RHB_WICKETS", String.valueOf(rightWickets));
        perf.addProperty("LHB_WICKETS", String.valueOf(leftWickets));
        perf.addProperty("RHB_SR", avg(toRight.size(), rightWickets));
        perf.addProperty("LHB_SR", avg(toLeft.size(), leftWickets));
        perf.addProperty("RHB_AVERAGE", avg(rightRuns, rightWickets));
        perf.addProperty("LHB_AVERAGE", avg(leftRuns, leftWickets));
        perf.addProperty("4s", String.valueOf(sumOf(balls, b -> b.runs == 4 ? 1 : 0)));
        perf.addProperty("6s", String.valueOf(sumOf(balls, b -> b.runs == 6 ? 1 : 0)));
        perf.addProperty("DOTS", String.valueOf(sumOf(balls, b -> b.runs == 0 ? 1 : 0)));
        form.add("PERFORMANCE", perf);

        JsonObject batsmen = new JsonObject();
        batsmen.addProperty("LHB_AVERAGE", avg(leftRuns, leftWickets));
        batsmen.addProperty("RHB_AVERAGE", avg(rightRuns, rightWickets));
        batsmen.addProperty("TOP_SIX_DISMISSAL", String.valueOf(sumOf(wickets, w -> w.get("POSITION").getAsInt() <= 6 ? 1 : 0)));
        batsmen.addProperty("BOUNDARY_PERCENTAGE", pct(boundaries, balls.size()));
        form.add("PERFORMANCE_AGAINST_BATSMAN", data(batsmen));

        JsonArray inInnings = new JsonArray();
        int most = spells.stream().mapToInt(Bowl::wickets).max().orElse(0);
        for (int w = 0; w <= most; w++) {
            int taken = w;
            JsonObject row = new JsonObject();
            row.addProperty("WICKETS", String.valueOf(w));
            row.addProperty("INNINGS", String.valueOf(sumOf(spells, s -> s.wickets() == taken ? 1 : 0)));
            inInnings.add(row);
        }
        form.add("WICKETS_IN_INNINGS", data(inInnings));

        JsonArray byBatsman = new JsonArray();
        JsonArray overs = new JsonArray();
        JsonArray runs = new JsonArray();
        JsonArray taken = new JsonArray();
        for (int p = 1; p <= 11; p++) {
            int at = p;
            byBatsman.add(String.valueOf(sumOf(wickets, w -> w.get("POSITION").getAsInt() == at ? 1 : 0)));
            List<Bowl> there = spells.stream().filter(s -> s.position == at).toList();
            overs.add(sumOf(there, Bowl::overs));
            runs.add(String.valueOf(sumOf(there, Bowl::runs)));
            taken.add(String.valueOf(sumOf(there, Bowl::wickets)));
        }
        form.add("WICKTES_BY_BATTING_POSITION", data(byBatsman));
        JsonObject positions = new JsonObject();
        positions.add("OVERS", overs);
        positions.add("RUNS", runs);
        positions.add("WICKETS", taken);
        form.add("BOWLING_POSITION", data(positions));

        JsonArray types = new JsonArray();
        groups(wickets, w -> capitalized(w.get("TYPE").getAsString()))
                .forEach((type, list) -> types.add(share(type, list.size(), wickets.size())));
        JsonObject typesOfWickets = data(types);
        typesOfWickets.addProperty("TOTAL_WICKETS", String.valueOf(wickets.size()));
        form.add("TYPES_OF_WICKETS", typesOfWickets);

        JsonArray wicketBalls = new JsonArray();
        JsonArray boundaryBalls = new JsonArray();
        for (int k = 0; k < 6; k++) {
            int at = k;
            wicketBalls.add(pct(sumOf(balls, b -> b.ball == at && b.wicket ? 1 : 0), wickets.size()));
            boundaryBalls.add(pct(sumOf(balls, b -> b.ball == at && b.runs >= 4 ? 1 : 0), boundaries));
        }
        form.add("BALL_WISE_WICKETS", data(wicketBalls));
        form.add("BALL_WISE_BOUNDARY", data(boundaryBalls));

        JsonArray years = new JsonArray();
        groups(spells, s -> year(s.match)).forEach((year, list) -> {
            JsonObject y = new JsonObject();
            int yearBalls = sumOf(list, s -> s.balls.size());
            int yearRuns = sumOf(list, Bowl::runs);
            y.addProperty("YEAR", Integer.parseInt(year));
            y.addProperty("INNINGS", String.valueOf(list.size()));
            y.addProperty("OVER", overs(yearBalls));
            y.addProperty("MAIDEN", String.valueOf(sumOf(list, Bowl::maidens)));
            y.addProperty("WICKETS", String.valueOf(sumOf(list, Bowl::wickets)));
            y.addProperty("RUNS", String.valueOf(yearRuns));
            y.addProperty("ECONOMOY", avg(6 * yearRuns, yearBalls));
            y.addProperty("BALLS", String.valueOf(yearBalls));
            years.add(y);
        });
        form.add("STATS", reversed(years));

        JsonArray scores = new JsonArray();
        spells.forEach(s -> scores.add(bowlingRow(s)));
        form.add("SCORES_BY_MATCH", reversed(scores));
        return totalForm(form);
    }

    private JsonObject battingScores(Request r) {
        List<Bat> bats = new ArrayList<>(scored(r, "BATTING").stream().map(Bat::of).toList());
        if (r.str("SORT_BY").equals("HIGH_SCORE")) {
            bats.sort(Comparator.comparingInt(Bat::total).reversed().thenComparingInt(Bat::balls));
        }
        return Reviews.page(bats.stream().map(InsightsHandlers::battingRow).toList(), r, "SCORES_BY_MATCH");
    }

    private JsonObject bowlingScores(Request r) {
        List<Bowl> spells = new ArrayList<>(scored(r, "BOWLING").stream().map(Bowl::of).toList());
        if (r.str("SORT_BY").equals("HIGH_SCORE")) {
            spells.sort(Comparator.comparingInt(Bowl::wickets).reversed().thenComparingInt(Bowl::runs));
        }
        return Reviews.page(spells.stream().map(InsightsHandlers::bowlingRow).toList(), r, "SCORES_BY_MATCH");
    }

    /** USER_ID's records, newest first, within START_DATE..END_DATE (MM/dd/yyyy) when both are given. */
    private List<JsonObject> scored(Request r, String part) {
        r.me();
        JsonObject player = server.users.get(r.str("USER_ID"));
        if (player == null) {
            throw new Refusal("Player not found.");
        }
        List<JsonObject> list = new ArrayList<>(records(player, part));
        if (!r.str("START_DATE").isEmpty() && !r.str("END_DATE").isEmpty()) {
            DateTimeFormatter format = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
            LocalDate from = LocalDate.parse(r.str("START_DATE"), format);
            LocalDate to = LocalDate.parse(r.str("END_DATE"), format);
            list.removeIf(m -> date(m).isBefore(from) || date(m).isAfter(to));
        }
        Collections.reverse(list);
        return list;
    }

    private static JsonObject battingRow(Bat b) {
        JsonObject row = matchRow(b.match);
        row.addProperty("SCORES", b.total() + (b.isOut() ? "" : "*") + "(" + b.balls() + ")");
        row.addProperty("OUT_STATUS", b.isOut() ? "OUT" : "NOT OUT");
        row.addProperty("OUT_TYPE", b.isOut() ? b.out : "not out");
        row.addProperty("OVERS", overs(b.balls()));
        return row;
    }

    private static JsonObject bowlingRow(Bowl s) {
        JsonObject row = matchRow(s.match);
        row.addProperty("OVER_STRING", s.wickets() + "/" + s.runs() + " (" + overs(s.balls.size()) + ")");
        row.addProperty("TOTAL_OVERS", overs(s.balls.size()));
        row.addProperty("ECONOMOY", avg(6 * s.runs(), s.balls.size()));
        return row;
    }

    /** MATCH_ID, DATE, INNINGS ("team vs opponent") and the match's time: noon UTC, so its day is the same anywhere. */
    private static JsonObject matchRow(JsonObject match) {
        JsonObject row = new JsonObject();
        row.add("MATCH_ID", match.get("MATCH_ID"));
        row.add("DATE", match.get("DATE"));
        row.addProperty("INNINGS", match.get("TEAM").getAsString() + " vs " + match.get("OPPONENT").getAsString());
        row.addProperty("MATCH_DATE_TIME_UTC", date(match).toEpochSecond(LocalTime.NOON, ZoneOffset.UTC));
        return row;
    }

    /** Runs, balls, average, strike rate, 4s, 6s and outs off pace (spin false) or spin. */
    private static JsonObject against(List<Bat> bats, boolean spin) {
        int runs = sumOf(bats, b -> sum(b.balls(), i -> b.spin[i] == spin ? b.runs[i] : 0));
        int balls = sumOf(bats, b -> sum(b.balls(), i -> b.spin[i] == spin ? 1 : 0));
        int outs = sumOf(bats, b -> b.isOut() && b.spin[b.balls() - 1] == spin ? 1 : 0);
        JsonObject o = new JsonObject();
        o.addProperty("RUNS", String.valueOf(runs));
        o.addProperty("BALLS", String.valueOf(balls));
        o.addProperty("AVERAGE", avg(runs, outs));
        o.addProperty("STRIKE_RATE", pct(runs, balls));
        o.addProperty("4S", String.valueOf(sumOf(bats, b -> sum(b.balls(), i -> b.spin[i] == spin && b.runs[i] == 4 ? 1 : 0))));
        o.addProperty("6S", String.valueOf(sumOf(bats, b -> sum(b.balls(), i -> b.spin[i] == spin && b.runs[i] == 6 ? 1 : 0))));
        o.addProperty("OUTS", String.valueOf(outs));
        return o;
    }

    static String highScore(List<Bat> bats) {
        return bats.stream().max(Comparator.comparingInt(Bat::total).thenComparing(b -> !b.isOut()))
                .map(b -> b.total() + (b.isOut() ? "" : "*")).orElse("0");
    }

    private static JsonObject totalForm(JsonObject form) {
        JsonObject data = new JsonObject();
        data.add("TOTAL_FORM", form);
        return data;
    }

    private static JsonObject data(JsonElement value) {
        JsonObject section = new JsonObject();
        section.add("DATA", value);
        return section;
    }

    private static JsonObject share(String type, int count, int of) {
        JsonObject o = new JsonObject();
        o.addProperty("TYPE", type);
        o.addProperty("PERCENTAGE", pct(count, of));
        return o;
    }

    private static JsonObject range(int[] range) {
        JsonObject o = new JsonObject();
        o.addProperty("START", String.valueOf(range[0]));
        o.addProperty("END", range[1] == 0 ? "" : String.valueOf(range[1]));
        return o;
    }

    /** Whether value lies in {start, end}, end 0 meaning no end. */
    private static boolean in(int value, int[] range) {
        return value >= range[0] && (range[1] == 0 || value <= range[1]);
    }

    /** The items grouped by key, in first-seen order. */
    private static <T> Map<String, List<T>> groups(List<T> items, Function<T, String> key) {
        Map<String, List<T>> map = new LinkedHashMap<>();
        items.forEach(item -> map.computeIfAbsent(key.apply(item), k -> new ArrayList<>()).add(item));
        return map;
    }

    private static String year(JsonObject match) {
        return match.get("DATE").getAsString().substring(0, 4);
    }

    private static LocalDate date(JsonObject match) {
        return LocalDate.parse(match.get("DATE").getAsString());
    }

    private static String capitalized(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** Balls as overs: 27 -> "4.3". */
    private static String overs(int balls) {
        return balls / 6 + "." + balls % 6;
    }

    /** 100 * a / b with two decimals ("0.00" when b is 0): a percentage, or a strike rate from runs and balls. */
    static String pct(int a, int b) {
        return String.format(Locale.US, "%.2f", b == 0 ? 0.0 : 100.0 * a / b);
    }

    /** a / b with two decimals, "-" when b is 0: an average, economy or bowling strike rate. */
    static String avg(int a, int b) {
        return b == 0 ? "-" : String.format(Locale.US, "%.2f", (double) a / b);
    }

    static <T> int sumOf(List<T> items, ToIntFunction<T> f) {
        return items.stream().mapToInt(f).sum();
    }

    private static int sum(int n, IntUnaryOperator f) {
        int total = 0;
        for (int i = 0; i < n; i++) {
            total += f.applyAsInt(i);
        }
        return total;
    }

    private static JsonArray reversed(JsonArray array) {
        JsonArray out = new JsonArray();
        for (int i = array.size() - 1; i >= 0; i--) {
            out.add(array.get(i));
        }
        return out;
    }
}
