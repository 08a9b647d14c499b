/*
 * Presents two AppMetrica reporters as one IReporter: each call goes to the Ak reporter first and
 * then, when one was given, to the external IReporter with the same arguments. Nothing is
 * buffered, transformed or filtered. The one member not mirrored is getPluginExtension, which
 * answers from the Ak side alone. Because the Ak call runs first and nothing is caught, an
 * exception from it propagates and the external reporter never sees that call.
 */
package ru.yandex.quasar.glagol.reporter;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.IReporter;
import io.appmetrica.analytics.Revenue;
import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import io.appmetrica.analytics.impl.Ak;
import io.appmetrica.analytics.plugins.IPluginReporter;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.Map;

public final class MetricaReporterWrapper implements IReporter {
    /**
     * Dereferenced on every call without a null check, so a null here makes every method throw
     * NullPointerException.
     */
    public final Ak internal;
    /**
     * Optional mirror: each method reads it into a local and skips the second call when it is
     * null.
     */
    public final IReporter external;

    /**
     * Only stores the two references; no reporter is called during construction.
     */
    public MetricaReporterWrapper(Ak internal, IReporter external) {
        this.internal = internal;
        this.external = external;
    }

    @Override
    public final void clearAppEnvironment() {
        this.internal.clearAppEnvironment();
        IReporter external = this.external;
        if (external != null) {
            external.clearAppEnvironment();
        }

    }

    /**
     * Not mirrored: the external reporter's plugin extension is never consulted, and reports made
     * through the returned object do not go through this wrapper's fan-out.
     */
    @Override
    public final IPluginReporter getPluginExtension() {
        return this.internal.getPluginExtension();
    }

    @Override
    public final void pauseSession() {
        this.internal.pauseSession();
        IReporter external = this.external;
        if (external != null) {
            external.pauseSession();
        }

    }

    @Override
    public final void putAppEnvironmentValue(String key, String value) {
        this.internal.putAppEnvironmentValue(key, value);
        IReporter external = this.external;
        if (external != null) {
            external.putAppEnvironmentValue(key, value);
        }

    }

    @Override
    public final void reportAdRevenue(AdRevenue adRevenue) {
        this.internal.reportAdRevenue(adRevenue);
        IReporter external = this.external;
        if (external != null) {
            external.reportAdRevenue(adRevenue);
        }

    }

    @Override
    public final void reportECommerce(ECommerceEvent event) {
        this.internal.reportECommerce(event);
        IReporter external = this.external;
        if (external != null) {
            external.reportECommerce(event);
        }

    }

    /**
     * Each of the three reportError overloads forwards to the same overload on both sides, so a
     * message with a Throwable reaches both as reportError(String, Throwable).
     */
    @Override
    public final void reportError(String message, String errorEnvironment) {
        this.internal.reportError(message, errorEnvironment);
        IReporter external = this.external;
        if (external != null) {
            external.reportError(message, errorEnvironment);
        }

    }

    @Override
    public final void reportError(String message, Throwable error) {
        this.internal.reportError(message, error);
        IReporter external = this.external;
        if (external != null) {
            external.reportError(message, error);
        }

    }

    @Override
    public final void reportError(String message, String errorEnvironment, Throwable error) {
        this.internal.reportError(message, errorEnvironment, error);
        IReporter external = this.external;
        if (external != null) {
            external.reportError(message, errorEnvironment, error);
        }

    }

    @Override
    public final void reportEvent(String eventName) {
        this.internal.reportEvent(eventName);
        IReporter external = this.external;
        if (external != null) {
            external.reportEvent(eventName);
        }

    }

    /**
     * The JSON string is passed on unparsed, so each reporter handles its content on its own.
     */
    @Override
    public final void reportEvent(String eventName, String jsonAttributes) {
        this.internal.reportEvent(eventName, jsonAttributes);
        IReporter external = this.external;
        if (external != null) {
            external.reportEvent(eventName, jsonAttributes);
        }

    }

    /**
     * The same Map instance goes to both reporters without conversion.
     */
    @Override
    public final void reportEvent(String eventName, Map attributes) {
        this.internal.reportEvent(eventName, attributes);
        IReporter external = this.external;
        if (external != null) {
            external.reportEvent(eventName, attributes);
        }

    }

    @Override
    public final void reportRevenue(Revenue revenue) {
        this.internal.reportRevenue(revenue);
        IReporter external = this.external;
        if (external != null) {
            external.reportRevenue(revenue);
        }

    }

    @Override
    public final void reportUnhandledException(Throwable exception) {
        this.internal.reportUnhandledException(exception);
        IReporter external = this.external;
        if (external != null) {
            external.reportUnhandledException(exception);
        }

    }

    @Override
    public final void reportUserProfile(UserProfile userProfile) {
        this.internal.reportUserProfile(userProfile);
        IReporter external = this.external;
        if (external != null) {
            external.reportUserProfile(userProfile);
        }

    }

    @Override
    public final void resumeSession() {
        this.internal.resumeSession();
        IReporter external = this.external;
        if (external != null) {
            external.resumeSession();
        }

    }

    /**
     * Flushes the Ak buffer before the external one.
     */
    @Override
    public final void sendEventsBuffer() {
        this.internal.sendEventsBuffer();
        IReporter external = this.external;
        if (external != null) {
            external.sendEventsBuffer();
        }

    }

    /**
     * Disabling here turns sending off in both reporters; with external null, only the Ak reporter
     * changes.
     */
    @Override
    public final void setDataSendingEnabled(boolean enabled) {
        this.internal.setDataSendingEnabled(enabled);
        IReporter external = this.external;
        if (external != null) {
            external.setDataSendingEnabled(enabled);
        }

    }

    /**
     * After this call both reporters hold the same profile ID.
     */
    @Override
    public final void setUserProfileID(String profileID) {
        this.internal.setUserProfileID(profileID);
        IReporter external = this.external;
        if (external != null) {
            external.setUserProfileID(profileID);
        }

    }
}
