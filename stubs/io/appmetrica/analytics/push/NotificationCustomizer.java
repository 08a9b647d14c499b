// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): changes a push's notification before it is shown.
package io.appmetrica.analytics.push;

import androidx.core.app.NotificationCompat;

import io.appmetrica.analytics.push.model.PushMessage;

public interface NotificationCustomizer {
    void invoke(NotificationCompat.Builder builder, PushMessage message);
}
