/*
 * Single-method contract through which a new intent is delivered to a handler.
 */
package com.yandex.browser.navigation.intenthandler;

import android.content.Intent;

public interface IntentHandler {
    void onNewIntent(Intent intent);
}
