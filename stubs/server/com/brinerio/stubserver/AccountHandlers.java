package com.brinerio.stubserver;

import com.brinerio.stubserver.StubServer.Refusal;
import com.brinerio.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** mod AA: who is signed in on which device. */
class AccountHandlers {
    private final StubServer server;

    AccountHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("AA", "user-verification", this::verify);
        server.on("AA", "signup", this::signup);
        server.on("AA", "login", this::login);
        server.on("AA", "logout", this::logout);
        server.on("AA", "save-token", this::saveToken);
        server.on("AA", "send-otp", this::sendOtp);
        server.on("AA", "change-mobile", this::changeMobile);
        server.on("AA", "change-pin", this::changePin);
    }

    /** The user signed in on DEVICE_ID, with a fresh DEVICE_KEY. */
    private JsonObject verify(Request r) {
        String userId = server.devices.get(r.str("DEVICE_ID"));
        if (userId == null) {
            throw new Refusal("User is not available.");
        }
        JsonObject user = server.users.get(userId);
        server.issueKey(user);
        return server.publicUser(user);
    }

    private JsonObject signup(Request r) {
        String mobile = r.str("MOBILE_NUMBER");
        if (mobile.isEmpty() || r.str("PIN").isEmpty() || r.str("FULL_NAME").isEmpty()) {
            throw new Refusal("Name, mobile number and PIN are required.");
        }
        if (findByMobile(mobile) != null) {
            throw new Refusal("This mobile number is already registered.");
        }
        JsonObject user = new JsonObject();
        String id = server.newId();
        user.addProperty("USER_ID", id);
        user.addProperty("PLAYER_ID", id);
        user.addProperty("FULL_NAME", r.str("FULL_NAME"));
        user.addProperty("MOBILE_NUMBER", mobile);
        user.addProperty("PIN", r.str("PIN"));
        user.addProperty("SKILLS", "");
        user.addProperty("IMAGE_URL", "");
        user.addProperty("IS_PREMIUM_USER", false);
        for (String flag : new String[] {"CAN_SHOW_APP_STATS", "CAN_CREATE_TEAM", "CAN_CREATE_MATCH",
                "CAN_CREATE_TOURNAMENT", "CAN_ADD_PLAYER", "SHOW_APP_VIDEOS", "SHOW_APP_GALLERY", "SHOW_ABOUT_US",
                "SHOW_ABOUT_ORGANIZER", "SHOW_BOTTOM_MENU_PLUS", "SHOW_BOTTOM_MENU_NEAR_ME"}) {
            user.addProperty(flag, true);
        }
        user.addProperty("IS_APP_ADMIN", false);
        server.users.put(id, user);
        return signIn(user, r);
    }

    private JsonObject login(Request r) {
        JsonObject user = findByMobile(r.str("MOBILE_NUMBER"));
        if (user == null || !user.get("PIN").getAsString().equals(r.str("PIN"))) {
            throw new Refusal("Invalid mobile number or PIN.");
        }
        return signIn(user, r);
    }

    private JsonArray logout(Request r) {
        if (r.user == null) {
            throw new Refusal("Invalid device key.");
        }
        server.deviceKeys.remove(r.str("DEVICE_KEY"));
        server.devices.values().removeIf(id -> id.equals(r.user.get("USER_ID").getAsString()));
        return new JsonArray();
    }

    private JsonObject saveToken(Request r) {
        if (r.user == null) {
            throw new Refusal("Invalid device key.");
        }
        r.user.addProperty("DEVICE_TOKEN", r.str("DEVICE_TOKEN"));
        return new JsonObject();
    }

    /** An OTP for MOBILE_NUMBER (the user's own, or a new one no other user holds), kept and logged as SMS. */
    private JsonObject sendOtp(Request r) {
        String mobile = r.str("MOBILE_NUMBER");
        JsonObject holder = findByMobile(mobile);
        if (mobile.isEmpty() || holder != null && holder != r.me()) {
            throw new Refusal(mobile.isEmpty() ? "Mobile number is required." : "This mobile number is already registered.");
        }
        String otp = String.valueOf(1000 + new java.util.Random().nextInt(9000));
        server.otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": your OTP is " + otp);
        return new JsonObject();
    }

    private JsonObject changeMobile(Request r) {
        r.me();
        checkOtp(r, r.str("MOBILE_NUMBER"));
        r.user.addProperty("MOBILE_NUMBER", r.str("MOBILE_NUMBER"));
        return server.publicUser(r.user);
    }

    /** A new PIN, given the old one or an OTP sent to the user's number. */
    private JsonObject changePin(Request r) {
        if (!r.str("OTP").isEmpty()) {
            checkOtp(r, r.me().get("MOBILE_NUMBER").getAsString());
        } else if (!r.me().get("PIN").getAsString().equals(r.str("OLD_PIN"))) {
            throw new Refusal("Old PIN is wrong.");
        }
        if (r.str("NEW_PIN").length() != 4) {
            throw new Refusal("Enter a 4 digit PIN.");
        }
        r.user.addProperty("PIN", r.str("NEW_PIN"));
        return server.publicUser(r.user);
    }

    private void checkOtp(Request r, String mobile) {
        if (!r.str("OTP").equals(server.otps.get(mobile))) {
            throw new Refusal("Invalid OTP.");
        }
        server.otps.remove(mobile);
    }

    /** Signs the user in on DEVICE_ID; a mobile number that the organizer names among its ADMINS makes an app admin. */
    private JsonObject signIn(JsonObject user, Request r) {
        for (JsonElement admin : server.seed.getAsJsonObject("organizer").getAsJsonArray("ADMINS")) {
            if (admin.getAsJsonObject().get("MOBILE_NUMBER").getAsString().equals(user.get("MOBILE_NUMBER").getAsString())) {
                user.addProperty("IS_APP_ADMIN", true);
            }
        }
        if (!r.str("DEVICE_ID").isEmpty()) {
            server.devices.put(r.str("DEVICE_ID"), user.get("USER_ID").getAsString());
        }
        server.issueKey(user);
        return server.publicUser(user);
    }

    private JsonObject findByMobile(String mobile) {
        for (JsonObject user : server.users.values()) {
            if (user.get("MOBILE_NUMBER").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }
}
