/*
 * Returns true only when background tracing is enabled and its startup_tracing_rollback_log_only
 * parameter is set.
 */
package com.yandex.browser.root

import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features

import java.util.function.BooleanSupplier

class MainRootBooleanSupplier : BooleanSupplier {
    override fun getAsBoolean(): Boolean {
        val z: Boolean
        val feature: Feature = Features.BACKGROUND_TRACING
        // The parameter is read only after the enabled check passes.
        if (feature.isEnabled && feature.getBooleanParam("startup_tracing_rollback_log_only")) {
            z = true
        } else {
            z = false
        }
        return z
    }
}
