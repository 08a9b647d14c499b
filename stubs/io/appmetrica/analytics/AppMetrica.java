// Stand-in for the AppMetrica analytics SDK's entry point: reporters that drop events, and ids made on this device.
package io.appmetrica.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.appmetrica.analytics.impl.Ok;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppMetrica {
    private static final Map<String, Ok> reporters = new HashMap<>();
    static final Ok mainReporter = new Ok(null);

    private AppMetrica() {
    }

    public static void activateReporter(Context context, ReporterConfig config) {
        reporter(config.apiKey);
    }

    public static IReporter getReporter(Context context, String apiKey) {
        return reporter(apiKey);
    }

    static synchronized Ok reporter(String apiKey) {
        if (apiKey == null) {
            return mainReporter;
        }
        Ok reporter = reporters.get(apiKey);
        if (reporter == null) {
            reporter = new Ok(apiKey);
            reporters.put(apiKey, reporter);
        }
        return reporter;
    }

    public static void reportEvent(String eventName) {
        mainReporter.reportEvent(eventName);
    }

    public static void reportEvent(String eventName, String jsonAttributes) {
        mainReporter.reportEvent(eventName, jsonAttributes);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        mainReporter.reportEvent(eventName, attributes);
    }

    public static void reportError(String message, Throwable error) {
        mainReporter.reportError(message, error);
    }

    public static void reportError(String groupIdentifier, String message, Throwable error) {
        mainReporter.reportError(groupIdentifier, message, error);
    }

    public static void resumeSession(Activity activity) {
        mainReporter.resumeSession();
    }

    public static void pauseSession(Activity activity) {
        mainReporter.pauseSession();
    }

    /**
     * Empty here, while the SDK records the app open and its deeplink.
     */
    public static void reportAppOpen(String deeplink) {
    }

    /**
     * Empty here; the SDK starts tracking activity sessions from this call.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    /**
     * Empty here; the SDK sends the attribution.
     */
    public static void reportExternalAttribution(ExternalAttribution attribution) {
    }

    /** No install referrer reaches this stand-in, so the listener hears that there is none. */
    public static void requestDeferredDeeplink(DeferredDeeplinkListener listener) {
        listener.onError(DeferredDeeplinkListener.Error.NO_REFERRER, null);
    }

    /**
     * Here a local random id, unlike the SDK, which gets the device id from its startup request.
     */
    public static String getDeviceId(Context context) {
        return id(context, "device_id");
    }

    /** An id made once on this device and kept in the app's preferences. */
    static synchronized String id(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences("appmetrica_ids", Context.MODE_PRIVATE);
        String id = preferences.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(name, id).apply();
        }
        return id;
    }
}
