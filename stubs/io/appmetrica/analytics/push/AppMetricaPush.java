// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): its entry point; no push arrives, no transport gives a token, and reported push events are dropped.
package io.appmetrica.analytics.push;

import android.content.Context;

import io.appmetrica.analytics.push.event.PushEvent;
import io.appmetrica.analytics.push.location.LocationProvider;
import io.appmetrica.analytics.push.settings.PassportUidProvider;
import io.appmetrica.analytics.push.settings.PushFilter;

import java.util.Collections;
import java.util.Map;

public final class AppMetricaPush {
    private static final NotificationCustomizersHolder customizers = new NotificationCustomizersHolder();

    private AppMetricaPush() {
    }

    public static void enableLogger() {
    }

    public static void activate(Context context, Object... serviceControllerProviders) {
    }

    public static void addPushFilter(Context context, PushFilter filter) {
    }

    public static NotificationCustomizersHolder getNotificationCustomizersHolder() {
        return customizers;
    }

    public static void setTokenUpdateListener(TokenUpdateListener listener) {
    }

    public static void setLocationProvider(LocationProvider provider) {
    }

    public static void setPassportUidProvider(Context context, PassportUidProvider provider) {
    }

    /** The push token of each transport; none here. */
    public static Map<String, String> getTokens() {
        return Collections.emptyMap();
    }

    public static void reportPushEvent(Context context, PushEvent event) {
    }
}
