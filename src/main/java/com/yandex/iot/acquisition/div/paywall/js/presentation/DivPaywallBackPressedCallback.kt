package com.yandex.iot.acquisition.div.paywall.js.presentation

import androidx.activity.OnBackPressedCallback

/**
 * The paywall's back-press callback, registered in onAttach with the launch params' flag. What a
 * back press does on the paywall is in no file.
 */
internal class DivPaywallBackPressedCallback(
    val fragment: DivPaywallFragment,
    val isBackPressedEnabled: Boolean,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed(): Unit = throw IllegalStateException("body in no file")
}
