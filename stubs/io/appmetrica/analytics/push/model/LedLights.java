// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the LED colour of a push notification.
package io.appmetrica.analytics.push.model;

public interface LedLights {
    Integer getColor();
}
