package com.yandex.auth.browser.api.result

import androidx.activity.result.ActivityResultCaller

/** Registers a passport screen's result handling on an activity or fragment. */
interface PassportResultRegistrar<I> {
    fun register(caller: ActivityResultCaller): PassportResultLauncher<I>
}
