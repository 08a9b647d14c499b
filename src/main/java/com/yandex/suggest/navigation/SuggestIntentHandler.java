package com.yandex.suggest.navigation;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the suggest for a deeplink with the suggest scheme.
 */
public interface SuggestIntentHandler {

    /** True for an intent whose data has the suggest scheme, e.g. suggest://open. */
    static boolean canHandleIntent(Intent intent) {
        Uri data = intent.getData();
        return data != null && "suggest".equals(data.getScheme());
    }

    void handle(Intent intent);
}
