// Stand-in for the AppMetrica analytics SDK's reporter: keeps the app environment and drops every event.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.IReporter;
import io.appmetrica.analytics.Revenue;
import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import io.appmetrica.analytics.plugins.IPluginReporter;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class Ak implements IReporter {
    public final String apiKey;
    public final Map<String, String> appEnvironment = new HashMap<>();
    public boolean dataSendingEnabled = true;

    public Ak(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void reportEvent(String eventName) {
    }

    @Override
    public void reportEvent(String eventName, String jsonAttributes) {
    }

    @Override
    public void reportEvent(String eventName, Map<String, Object> attributes) {
    }

    @Override
    public void reportError(String message, Throwable error) {
    }

    @Override
    public void reportError(String message, String errorEnvironment) {
    }

    @Override
    public void reportError(String message, String errorEnvironment, Throwable error) {
    }

    @Override
    public void reportUnhandledException(Throwable exception) {
    }

    @Override
    public void resumeSession() {
    }

    @Override
    public void pauseSession() {
    }

    @Override
    public void setUserProfileID(String profileID) {
    }

    @Override
    public void reportUserProfile(UserProfile profile) {
    }

    @Override
    public void reportRevenue(Revenue revenue) {
    }

    @Override
    public void reportECommerce(ECommerceEvent event) {
    }

    @Override
    public void reportAdRevenue(AdRevenue adRevenue) {
    }

    /**
     * Sends nothing in this stub, unlike AppMetrica, where this call sends the buffered events at
     * once.
     */
    @Override
    public void sendEventsBuffer() {
    }

    @Override
    public void setDataSendingEnabled(boolean enabled) {
        // Only the flag is stored; this stub sends nothing either way, where AppMetrica stops or
        // resumes sending.
        dataSendingEnabled = enabled;
    }

    @Override
    public synchronized void putAppEnvironmentValue(String key, String value) {
        if (value == null) {
            appEnvironment.remove(key);
        } else {
            appEnvironment.put(key, value);
        }
    }

    @Override
    public synchronized void clearAppEnvironment() {
        appEnvironment.clear();
    }

    @Override
    public IPluginReporter getPluginExtension() {
        // Each call gives a new extension whose methods drop the plugin error, where AppMetrica's
        // extension reports it.
        return new IPluginReporter() {
            @Override
            public void reportError(String eventName, String message, PluginErrorDetails details) {
            }

            @Override
            public void reportError(PluginErrorDetails details, String message) {
            }

            @Override
            public void reportUnhandledException(PluginErrorDetails details) {
            }
        };
    }
}
