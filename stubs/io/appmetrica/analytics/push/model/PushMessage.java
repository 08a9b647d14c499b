// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): a push as received; the stand-in reads no push format, so a push has no notification, filters or payload.
package io.appmetrica.analytics.push.model;

import android.content.Context;
import android.os.Bundle;

public final class PushMessage {
    private final Bundle bundle;

    public PushMessage(Context context, Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public PushNotification getNotification() {
        return null;
    }

    public Filters getFilters() {
        return null;
    }

    public String getPayload() {
        return null;
    }

    public String getNotificationId() {
        return null;
    }

    public boolean isSilent() {
        return true;
    }
}
