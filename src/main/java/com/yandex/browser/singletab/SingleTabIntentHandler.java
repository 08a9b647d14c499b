/*
 * Reroutes each new intent to YandexBrowserMainActivity, tags it with a source extra, and starts
 * it from the hosting activity.
 */
package com.yandex.browser.singletab;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.navigation.intenthandler.IntentHandler;

public final class SingleTabIntentHandler implements IntentHandler {
    public final Activity mActivity;

    public SingleTabIntentHandler(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Mutates the caller's intent in place, replacing any component it already had.
        intent.setClass(this.mActivity, YandexBrowserMainActivity.class);
        intent.putExtra("ybma_intent_source", "SingleTabIntentHandler");
        this.mActivity.startActivity(intent);
    }
}
