// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): a button of a push notification.
package io.appmetrica.analytics.push.model;

public interface AdditionalAction {
    String getId();

    String getTitle();

    String getActionUrl();

    Integer getIconResId();
}
