/*
 * Keeps the main activity, exposed as a plain Activity, together with a keyboard controller; the
 * class has no behaviour of its own.
 */
package com.yandex.suggest

import android.app.Activity

import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity

class OmniboxErrorAlert(
    activity: YandexBrowserMainActivity, keyboardController: BrowserKeyboardController
) {

    val activity: Activity = activity

    val keyboardController: BrowserKeyboardController = keyboardController
}
