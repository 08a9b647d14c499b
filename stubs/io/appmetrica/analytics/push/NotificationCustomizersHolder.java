// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the customizers of push notifications, which never run since no push is shown.
package io.appmetrica.analytics.push;

public final class NotificationCustomizersHolder {
    public void useAfterCustomizer(NotificationCustomizer customizer) {
    }
}
