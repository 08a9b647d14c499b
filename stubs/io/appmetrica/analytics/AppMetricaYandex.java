// Stand-in for the AppMetrica analytics SDK's extended entry point: reporters that drop events, and ids made on this device.
package io.appmetrica.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AppMetricaYandex {
    private static Map<String, String> clids = Collections.emptyMap();

    private AppMetricaYandex() {
    }

    public static void initialize(Context context, AppMetricaYandexConfig config) {
        if (config.clids != null) {
            clids = new HashMap<>(config.clids);
        }
    }

    public static void activateReporter(Context context, ReporterYandexConfig config) {
        AppMetrica.reporter(config.apiKey);
    }

    public static IReporterYandex getReporter(Context context, String apiKey) {
        return AppMetrica.reporter(apiKey);
    }

    public static void putAppEnvironmentValue(String key, String value) {
        AppMetrica.mainReporter.putAppEnvironmentValue(key, value);
    }

    public static void clearAppEnvironment() {
        AppMetrica.mainReporter.clearAppEnvironment();
    }

    public static String getUuid(Context context) {
        return AppMetrica.id(context, "uuid");
    }

    public static String getDeviceId(Context context) {
        return AppMetrica.getDeviceId(context);
    }

    public static Map<String, String> getClids() {
        return clids;
    }

    /**
     * Both ids are always null here, while the SDK reads the device's advertising ids.
     */
    public static AdvIdentifiersResult getCachedAdvIdentifiers() {
        return new AdvIdentifiersResult(new AdvIdentifiersResult.AdvId(null), new AdvIdentifiersResult.AdvId(null));
    }

    public static void requestAdvIdentifiers(Context context, IAdvIdentifiersCallback callback) {
        callback.onReceive(getCachedAdvIdentifiers());
    }

    /** Answers at once with the ids of this device and the clids given at initialisation. */
    public static void requestStartupParams(Context context, IParamsCallback callback, String[] keys) {
        // Keys other than the uuid and device id are left out, and onRequestError is never called
        // here, unlike the SDK, which fetches startup parameters over the network.
        Map<String, String> parameters = new HashMap<>();
        for (String key : keys) {
            if ("appmetrica_uuid".equals(key)) {
                parameters.put(key, getUuid(context));
            } else if ("appmetrica_device_id".equals(key)) {
                parameters.put(key, getDeviceId(context));
            }
        }
        callback.onReceive(new IParamsCallback.Result(parameters, clids));
    }

    public static void setUserInfo(UserInfo userInfo) {
    }

    public static void reportUserInfoEvent(UserInfo userInfo) {
    }

    public static void reportStatboxEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void reportDiagnosticEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void registerAnrListener(AnrListener listener) {
    }
}
