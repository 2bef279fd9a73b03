/*
 * Serves the Rewards actions from in-memory state. get-rewards builds a referral code from up to
 * four letters of the user's name followed by their USER_ID, and compares the wallet ledger's
 * reward points with the seeded prize price. claim-reward checks the address fields and the
 * balance, deducts the price, stores the claim newest first, then answers as get-rewards does.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * mod Rewards (invite and earn): the user's referral code and link, reward points (kept in the wallet
 * ledger), the prize they buy (seed.json "rewardPrize") and the claims made with a delivery address.
 */
class RewardsHandlers {
    private final StubServer server;
    private final WalletHandlers wallet;
    /** USER_ID -> the user's claims, newest first. */
    private final Map<String, List<JsonObject>> claims = new HashMap<>();

    RewardsHandlers(StubServer server, WalletHandlers wallet) {
        this.server = server;
        this.wallet = wallet;
    }

    void register() {
        server.on("Rewards", "get-rewards", this::rewards);
        server.on("Rewards", "claim-reward", this::claim);
    }

    private JsonObject rewards(Request r) {
        JsonObject me = r.me();
        String id = me.get("USER_ID").getAsString();
        String name = me.get("FULL_NAME").getAsString().replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        String code = name.substring(0, Math.min(4, name.length())) + id;
        int points = wallet.ledger(me).rewardPoints;
        int price = prize().get("PRICE_POINTS").getAsInt();
        JsonArray history = new JsonArray();
        claims.getOrDefault(id, List.of()).forEach(history::add);
        JsonObject data = new JsonObject();
        data.addProperty("REFERRAL_CODE", code);
        data.addProperty("REFERRAL_FULL_URL", server.url() + "invite/" + code);
        data.addProperty("REFERRED", me.has("REFERRED_BY"));
        data.addProperty("REWARD_POINTS", points);
        data.addProperty("PRICE_POINTS", price);
        data.addProperty("CAN_CLAIM", points >= price);
        data.addProperty("UNSEEN_REWARDS", 0);
        data.add("CLAIM_HISTORY", history);
        return data;
    }

    /** Spends the prize's points on a claim to be delivered to the address given. */
    private JsonObject claim(Request r) {
        JsonObject me = r.me();
        for (String key : new String[] {"ADDRESS_LINE1", "CITY", "STATE", "PINCODE", "CONTACT"}) {
            if (r.str(key).isEmpty()) {
                throw new Refusal("Enter the full delivery address");
            }
        }
        JsonObject prize = prize();
        WalletHandlers.Ledger l = wallet.ledger(me);
        int price = prize.get("PRICE_POINTS").getAsInt();
        if (l.rewardPoints < price) {
            throw new Refusal("Not enough reward points to claim");
        }
        l.rewardPoints -= price;
        JsonObject c = new JsonObject();
        c.addProperty("CLAIM_HISTORY_ID", Integer.parseInt(server.newId()));
        c.addProperty("NAME", prize.get("NAME").getAsString());
        c.addProperty("IMAGE_URL", prize.get("IMAGE_URL").getAsString());
        c.addProperty("CLAIMED_POINTS", String.valueOf(price));
        c.addProperty("HISTORY_STATUS", "INITIATED");
        for (String key : new String[] {"ADDRESS_LINE1", "ADDRESS_LINE2", "CITY", "STATE", "PINCODE", "CONTACT"}) {
            c.addProperty(key, r.str(key));
        }
        claims.computeIfAbsent(me.get("USER_ID").getAsString(), k -> new ArrayList<>()).add(0, c);
        return rewards(r);
    }

    private JsonObject prize() {
        return server.seed.getAsJsonObject("rewardPrize");
    }
}
