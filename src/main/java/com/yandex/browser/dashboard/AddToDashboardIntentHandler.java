/*
 * Reads the scheme of an intent's data Uri when the intent carries one, skipping intents with no
 * data.
 */
package com.yandex.browser.dashboard;

import android.content.Intent;
import android.net.Uri;

public interface AddToDashboardIntentHandler {
    static void intentCanBeHandled(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            data.getScheme();
        }
    }
}
