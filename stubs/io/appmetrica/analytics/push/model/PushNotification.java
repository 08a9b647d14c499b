// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the notification part of a push.
package io.appmetrica.analytics.push.model;

public interface PushNotification {
    String getContentTitle();

    String getContentText();

    String getContentSubtext();

    String getTicker();

    Integer getColor();

    Integer getIconResId();

    Integer getLargeIconResId();

    String getLargeIconUrl();

    String getLargeBitmapUrl();

    long[] getVibrate();

    LedLights getLedLights();

    boolean isSoundEnabled();

    AdditionalAction[] getAdditionalActions();

    Integer getNotificationId();

    String getNotificationTag();

    String getChannelId();

    String getOpenActionUrl();
}
