package com.yandex.suggest

import android.app.Activity

import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.KeyboardController

class OmniboxErrorAlert(
    activity: YandexBrowserMainActivity, keyboardController: BrowserKeyboardController
) {

    /**
     * Kept only as the narrower Activity and KeyboardController types.
     */
    val activity: Activity = activity

    val keyboardController: KeyboardController = keyboardController
}
