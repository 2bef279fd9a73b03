/*
 * Serves the seeded premium packages and records payments for known PACKAGE_IDs; a PAYMENT_STATUS
 * of "16" marks the caller premium and notifies them.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** mod Subscription: the premium package (seed premiumPackages) and its payments. */
class SubscriptionHandlers {
    private final StubServer server;
    /** Every premium payment recorded, paid or not, as the app sent it. */
    private final List<JsonObject> payments = new ArrayList<>();

    SubscriptionHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Subscription", "get-premium-package", this::premiumPackage);
        server.on("Subscription", "premium-user-payment", this::payment);
    }

    private JsonArray premiumPackage(Request r) {
        r.me();
        return server.seed.getAsJsonArray("premiumPackages");
    }

    /** Records a payment (PAYMENT_STATUS 16 = paid) ; a paid one for a known package makes a premium user. */
    private JsonObject payment(Request r) {
        JsonObject me = r.me();
        boolean known = false;
        for (JsonElement p : server.seed.getAsJsonArray("premiumPackages")) {
            known |= p.getAsJsonObject().get("PACKAGE_ID").getAsString().equals(r.str("PACKAGE_ID"));
        }
        if (!known) {
            throw new Refusal("Unknown package.");
        }
        payments.add(r.sub);
        if (r.str("PAYMENT_STATUS").equals("16")) {
            me.addProperty("IS_PREMIUM_USER", true);
            server.notify(me.get("USER_ID").getAsString(), "PREMIUM_USER", "Premium User",
                    "Your payment of " + r.str("CURRENCY") + " " + r.str("AMOUNT") + " is received: you are a Premium User now.");
        }
        return new JsonObject();
    }
}
