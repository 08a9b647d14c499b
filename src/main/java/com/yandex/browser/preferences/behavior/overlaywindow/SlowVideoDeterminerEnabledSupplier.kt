/*
 * Exposes a boolean flag, read afresh on every get call, as an androidx Supplier.
 */
package com.yandex.browser.preferences.behavior.overlaywindow

import J.N
import androidx.core.util.Supplier

object SlowVideoDeterminerEnabledSupplier : Supplier<Boolean> {
    override fun get() = N.`M8$QxUJl`()
}
