/*
 * Stand-in for Firebase Remote Config, which is not served here. It fetches its values as one JSON document
 * from a URL setting (system property "cricdost.remoteConfigUrl", default the stub server on loopback) and
 * completes the same Task type the real one returns; a failed fetch fails the task.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FirebaseRemoteConfig {
    public static String configUrl = System.getProperty("cricdost.remoteConfigUrl", "http://127.0.0.1:8080/remote-config");

    private static FirebaseRemoteConfig instance;
    private JsonObject values = new JsonObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Ignores the settings and completes at once; Firebase applies them, such as the minimum fetch
     * interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Fetches the document and makes its values the active ones. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    values = JsonParser.parseReader(reader).getAsJsonObject();
                }
                // Always true on success; Firebase answers false when the fetched values were
                // already active.
                result.setResult(true);
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    public long getLong(String key) {
        JsonElement value = values.get(key);
        return value == null ? 0 : value.getAsLong();
    }

    public String getString(String key) {
        JsonElement value = values.get(key);
        return value == null ? "" : value.getAsString();
    }
}
