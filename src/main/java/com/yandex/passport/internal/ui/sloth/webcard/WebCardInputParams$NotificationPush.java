package com.yandex.passport.internal.ui.sloth.webcard;

import android.os.Bundle;

public final class WebCardInputParams$NotificationPush extends WebCardInputParams {
    public final Bundle extras;

    /**
     * Keeps the given Bundle reference without copying it or checking for null.
     */
    public WebCardInputParams$NotificationPush(Bundle bundle) {
        this.extras = bundle;
    }
}
