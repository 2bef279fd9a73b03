/*
 * Keeps one Ledger per user in server.wallets. ledger() creates it on first use from the seed's
 * walletHoldings, keyed by mobile number, and every handler reads or changes the signed-in user's
 * ledger. amount() turns unparsable input into 0 and refuses anything under 1, and money() formats
 * to two decimals. A transfer takes two calls: sendMoney checks the balance and stores a pending
 * transfer plus a three-digit OTP keyed by the payer's mobile. verify then checks the balance
 * again, debits the payer, credits the payee with history rows that share one TXN id, and removes
 * both the transfer and the OTP. Withdrawals debit at once and record a PENDING row, while gateway
 * payments credit only when reported paid. entry() always prepends, so history stays newest first.
 */
package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * mod Wallet: each user's ledger (wallet credit, tournament balances, reward points, history), the bank
 * account withdrawals go to, and transfers between users confirmed by an OTP. Also answers the IFSC lookup
 * (GET /ifsc/CODE) from the small table of branches in seed.json.
 */
public class WalletHandlers {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    /** One user's wallet; StubServer.wallets holds one per USER_ID. */
    public static class Ledger {
        public double credit;
        public int rewardPoints;
        /** TOURNAMENT_ID -> {TOURNAMENT_ID, NAME, IMAGE_URL, AMOUNT}: earnings not yet moved to the wallet. */
        public final Map<String, JsonObject> tournaments = new LinkedHashMap<>();
        /** The history rows as the app reads them, newest first. */
        public final List<JsonObject> history = new ArrayList<>();
        /** The bank account that withdrawals go to, once given. */
        public JsonObject account;
    }

    private final StubServer server;
    private final Random random = new Random();
    /** WALLET_TRANSACTION_ID -> a transfer waiting for the OTP sent to the payer: FROM, TO, AMOUNT. */
    private final Map<String, JsonObject> transfers = new HashMap<>();

    WalletHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("Wallet", "get-wallet-details", this::details);
        server.on("Wallet", "get-wallet-history", this::history);
        server.on("Wallet", "add-acount-money-to-wallet", this::addMoney);
        server.on("Wallet", "check-account-exists", this::checkAccount);
        server.on("Wallet", "withdraw-amount-from-wallet", this::withdraw);
        server.on("Wallet", "list-user-based-location", this::recipients);
        server.on("Wallet", "send-money-to-user", this::sendMoney);
        server.on("Wallet", "verify-wallet-transaction", this::verify);
        server.on("Wallet", "list-tournament", this::tournaments);
        server.on("Wallet", "money-to-wallet", this::moveToWallet);
    }

    /** The user's ledger; a new one starts from what seed.json's "walletHoldings" gives the mobile number. */
    Ledger ledger(JsonObject user) {
        return server.wallets.computeIfAbsent(user.get("USER_ID").getAsString(), id -> {
            Ledger l = new Ledger();
            JsonObject held = server.seed.has("walletHoldings") ? server.seed.getAsJsonObject("walletHoldings") : new JsonObject();
            JsonObject mine = held.getAsJsonObject(user.get("MOBILE_NUMBER").getAsString());
            if (mine != null) {
                l.rewardPoints = mine.get("REWARD_POINTS").getAsInt();
                for (JsonElement t : mine.getAsJsonArray("TOURNAMENTS")) {
                    l.tournaments.put(t.getAsJsonObject().get("TOURNAMENT_ID").getAsString(), t.getAsJsonObject().deepCopy());
                }
            }
            return l;
        });
    }

    /** A branch of the IFSC table, or null for an unknown code. */
    JsonObject branch(String ifsc) {
        JsonObject table = server.seed.has("ifscBranches") ? server.seed.getAsJsonObject("ifscBranches") : new JsonObject();
        return table.getAsJsonObject(ifsc.toUpperCase(Locale.ROOT));
    }

    private JsonObject details(Request r) {
        Ledger l = ledger(r.me());
        double tournamentBalance = 0;
        for (JsonObject t : l.tournaments.values()) {
            tournamentBalance += t.get("AMOUNT").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.addProperty("REMAINING_CREDITS", money(l.credit));
        data.addProperty("TOURNAMENT_BALANCE", money(tournamentBalance));
        data.addProperty("REWARD_POINTS", String.valueOf(l.rewardPoints));
        return data;
    }

    private JsonObject history(Request r) {
        String filter = r.str("SEARCH_KEY", "ALL");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : ledger(r.me()).history) {
            String type = e.get("TRANSACTION_TYPE").getAsString();
            String status = e.get("STATUS").getAsString();
            if (filter.equals("ALL") || filter.equals("SENT") && type.equals("DR") || filter.equals("RECEIVED") && type.equals("CR")
                    || filter.equals("FAILED") && status.equals("FAILURE") || filter.equals("PENDING") && status.equals("PENDING")) {
                rows.add(e);
            }
        }
        return Reviews.page(rows, r, "WALLET_HISTORY");
    }

    /** The gateway's report of a payment: a paid one (STATUS 0, signed) credits the wallet; every report is kept. */
    private JsonObject addMoney(Request r) {
        JsonObject me = r.me();
        double amount = amount(r);
        boolean paid = r.str("STATUS").equals("0") && !r.str("PAYMENT_SIGNATURE").isEmpty() && !r.str("TRANSACTION_ID").isEmpty();
        Ledger l = ledger(me);
        String txn = r.str("TRANSACTION_ID", r.str("ORDER_ID"));
        entry(l, txn, "CR", "ACCOUNT", paid ? "SUCCESS" : "FAILURE", amount, r.str("MODE_TRANSACTION"), "");
        if (paid) {
            l.credit += amount;
            server.notify(me.get("USER_ID").getAsString(), "WALLET_MONEY_ADDED", "Money added",
                    "₹ " + money(amount) + " has been added to your wallet.");
        }
        return new JsonObject();
    }

    private JsonObject checkAccount(Request r) {
        JsonObject account = ledger(r.me()).account;
        JsonObject data = new JsonObject();
        data.addProperty("ACCOUNT_EXISTS", account != null);
        if (account != null) {
            data.add("ACCOUNT_DETAILS", account);
        }
        return data;
    }

    private JsonObject withdraw(Request r) {
        Ledger l = ledger(r.me());
        double amount = amount(r);
        if (amount > l.credit) {
            throw new Refusal("Insufficient balance in wallet");
        }
        if (r.str("ACCOUNT_DETAIL_ID").isEmpty()) {
            if (r.str("ACCOUNT_NUMBER").isEmpty() || r.str("EMAIL").isEmpty() || branch(r.str("IFSC_CODE")) == null) {
                throw new Refusal("Enter valid bank account details");
            }
            l.account = new JsonObject();
            l.account.addProperty("ACCOUNT_DETAIL_ID", server.newId());
            l.account.addProperty("ACCOUNT_NUMBER", r.str("ACCOUNT_NUMBER"));
            l.account.addProperty("IFSC_CODE", r.str("IFSC_CODE").toUpperCase(Locale.ROOT));
            l.account.addProperty("EMAIL", r.str("EMAIL"));
        } else if (l.account == null || !l.account.get("ACCOUNT_DETAIL_ID").getAsString().equals(r.str("ACCOUNT_DETAIL_ID"))) {
            throw new Refusal("Bank account not found");
        }
        l.credit -= amount;
        entry(l, "TXN" + server.newId(), "DR", "ACCOUNT", "PENDING", amount, l.account.get("ACCOUNT_NUMBER").getAsString(), "");
        return new JsonObject();
    }

    /** The other users whose name holds SEARCH_KEY, those in the caller's city first. */
    private JsonArray recipients(Request r) {
        JsonObject me = r.me();
        String key = r.str("SEARCH_KEY").toLowerCase(Locale.ROOT);
        String myCity = str(me, "CITY");
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> far = new ArrayList<>();
        for (JsonObject u : server.users.values()) {
            if (u != me && str(u, "FULL_NAME").toLowerCase(Locale.ROOT).contains(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("USER_ID", u.get("USER_ID").getAsInt());
                row.addProperty("FULL_NAME", str(u, "FULL_NAME"));
                row.addProperty("MOBILE_NUMBER", str(u, "MOBILE_NUMBER"));
                row.addProperty("IMAGE_URL", str(u, "IMAGE_URL"));
                row.addProperty("ADDRESS", str(u, "CITY"));
                (!myCity.isEmpty() && myCity.equals(str(u, "CITY")) ? near : far).add(row);
            }
        }
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        far.forEach(list::add);
        return list;
    }

    /** Starts a transfer to USER_ID; the OTP goes to the payer by SMS, which the stub keeps (server.otps) and logs. */
    private JsonObject sendMoney(Request r) {
        JsonObject me = r.me();
        JsonObject to = server.users.get(r.str("USER_ID"));
        double amount = amount(r);
        if (to == null || to == me) {
            throw new Refusal("Select a player to send money to");
        }
        Ledger l = ledger(me);
        if (amount > l.credit) {
            throw new Refusal("Insufficient balance in wallet");
        }
        String id = "WT" + server.newId();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("FROM", me.get("USER_ID").getAsString());
        transfer.addProperty("TO", r.str("USER_ID"));
        transfer.addProperty("AMOUNT", amount);
        String otp = String.format("%03d", random.nextInt(1000));
        server.otps.put(str(me, "MOBILE_NUMBER"), otp);
        transfers.put(id, transfer);
        System.out.println("SMS to " + str(me, "MOBILE_NUMBER") + ": " + otp + " is your OTP to send ₹ "
                + money(amount) + " to " + str(to, "FULL_NAME"));
        JsonObject data = new JsonObject();
        data.addProperty("WALLET_TRANSACTION_ID", id);
        return data;
    }

    /** With the right OTP, the amount moves from the payer's ledger to the payee's. */
    private JsonPrimitive verify(Request r) {
        JsonObject me = r.me();
        JsonObject transfer = transfers.get(r.str("WALLET_TRANSACTION_ID"));
        if (transfer == null || !transfer.get("FROM").getAsString().equals(me.get("USER_ID").getAsString())) {
            throw new Refusal("Transaction not found");
        }
        if (!r.str("OTP").equals(server.otps.get(str(me, "MOBILE_NUMBER")))) {
            throw new Refusal("Invalid OTP");
        }
        double amount = transfer.get("AMOUNT").getAsDouble();
        Ledger from = ledger(me);
        if (amount > from.credit) {
            throw new Refusal("Insufficient balance in wallet");
        }
        transfers.remove(r.str("WALLET_TRANSACTION_ID"));
        server.otps.remove(str(me, "MOBILE_NUMBER"));
        JsonObject to = server.users.get(transfer.get("TO").getAsString());
        String txn = "TXN" + server.newId();
        from.credit -= amount;
        entry(from, txn, "DR", "USER", "SUCCESS", amount, str(to, "FULL_NAME"), str(to, "IMAGE_URL"));
        Ledger payee = ledger(to);
        payee.credit += amount;
        entry(payee, txn, "CR", "USER", "SUCCESS", amount, str(me, "FULL_NAME"), str(me, "IMAGE_URL"));
        JsonObject n = server.notify(str(to, "USER_ID"), "WALLET_MONEY_RECEIVED", "Money received",
                str(me, "FULL_NAME") + " sent you ₹ " + money(amount) + ".");
        n.addProperty("NOTIFICATION_TYPE", "PLAYER");
        n.addProperty("REFERENCE_ID", str(me, "USER_ID"));
        n.addProperty("INITIATED_BY", str(me, "USER_ID"));
        n.addProperty("IMAGE_URL", str(me, "IMAGE_URL"));
        return new JsonPrimitive(txn);
    }

    private JsonArray tournaments(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : ledger(r.me()).tournaments.values()) {
            if (t.get("AMOUNT").getAsDouble() > 0) {
                list.add(t);
            }
        }
        return list;
    }

    /** Moves a tournament's earnings (AMOUNT, at most its balance) into the wallet. */
    private JsonPrimitive moveToWallet(Request r) {
        Ledger l = ledger(r.me());
        JsonObject t = l.tournaments.get(r.str("TOURNAMENT_ID"));
        double amount = amount(r);
        if (t == null || amount > t.get("AMOUNT").getAsDouble()) {
            throw new Refusal("Insufficient tournament balance");
        }
        t.addProperty("AMOUNT", t.get("AMOUNT").getAsInt() - (int) amount);
        l.credit += amount;
        String txn = "TXN" + server.newId();
        entry(l, txn, "CR", "TOURNAMENT", "SUCCESS", amount, t.get("NAME").getAsString(), str(t, "IMAGE_URL"));
        return new JsonPrimitive(txn);
    }

    private static double amount(Request r) {
        double amount;
        try {
            amount = Double.parseDouble(r.str("AMOUNT"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < 1) {
            throw new Refusal("Enter valid amount");
        }
        return amount;
    }

    private void entry(Ledger l, String txn, String type, String mode, String status, double amount, String description, String image) {
        JsonObject e = new JsonObject();
        e.addProperty("WALLET_ID", server.newId());
        e.addProperty("TRANSACTION_ID", txn);
        e.addProperty("TRANSACTION_TYPE", type);
        e.addProperty("MODE", mode);
        e.addProperty("STATUS", status);
        e.addProperty("TXN_AMOUNT", money(amount));
        e.addProperty("DESCRIPTION", description);
        e.addProperty("IMAGE", image);
        e.addProperty("CREATED_DATE", LocalDateTime.now().format(DATE));
        l.history.add(0, e);
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
