// Stand-in for the AppMetrica analytics SDK's reporter interface (the SDK is an analytics service).
package io.appmetrica.analytics;

import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import io.appmetrica.analytics.plugins.IPluginReporter;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.Map;

public interface IReporter {
    void reportEvent(String eventName);

    void reportEvent(String eventName, String jsonAttributes);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void reportError(String message, String errorEnvironment);

    void reportError(String message, String errorEnvironment, Throwable error);

    void reportUnhandledException(Throwable exception);

    default void reportAnr(Map<Thread, StackTraceElement[]> threads) {
    }

    void resumeSession();

    void pauseSession();

    void setUserProfileID(String profileID);

    void reportUserProfile(UserProfile profile);

    void reportRevenue(Revenue revenue);

    void reportECommerce(ECommerceEvent event);

    void reportAdRevenue(AdRevenue adRevenue);

    void sendEventsBuffer();

    void setDataSendingEnabled(boolean enabled);

    void putAppEnvironmentValue(String key, String value);

    void clearAppEnvironment();

    IPluginReporter getPluginExtension();
}
