/*
 * Builds intents that launch the main activity from the application context, each tagged with the
 * extra ybma_intent_source set to AppActivityIntentsProvider.
 */
package com.yandex.browser;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public final class AppActivityIntentsProvider {
    public final Context mContext;

    public AppActivityIntentsProvider(Application application) {
        mContext = application.getApplicationContext();
    }

    public final Intent getMainActivityIntent() {
        return new Intent(mContext, YandexBrowserMainActivity.class).putExtra("ybma_intent_source", "AppActivityIntentsProvider");
    }
}
