/*
 * Keeps one navigation listener per string key in a HashMap and offers a static test that detects
 * UI-interaction intents by their scheme.
 */
package com.yandex.browser.tabs.navigation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.android.log.SessionLoggerImpl$NavigationListener;

import java.net.URISyntaxException;
import java.util.HashMap;

public final class IntentNavigationHandler {
    public final HashMap mListeners = new HashMap();

    public static boolean isUiInteractionIntent(Intent intent) {
        Intent dataIntent = null;
        try {
            Uri data = intent.getData();
            if (data != null) {
                dataIntent = Intent.parseUri(data.toString(), 1);
            }
        } catch (URISyntaxException unused) {
        }
        // Returns true when the intent itself uses the scheme, or when its data URI parses into an
        // intent with that scheme; a data URI that fails to parse counts as not matching instead
        // of throwing.
        return TextUtils.equals(intent.getScheme(), "YandexBrowserInteractions") || (dataIntent != null && TextUtils.equals(dataIntent.getScheme(), "YandexBrowserInteractions"));
    }

    public final void addNavigationListener(String str, SessionLoggerImpl$NavigationListener listener) {
        HashMap hashMap = this.mListeners;
        hashMap.containsKey(str);
        // Adding under a key that already exists replaces the earlier listener.
        hashMap.put(str, listener);
    }

    public final void removeNavigationListener(String str) {
        HashMap hashMap = this.mListeners;
        hashMap.containsKey(str);
        hashMap.remove(str);
    }
}
