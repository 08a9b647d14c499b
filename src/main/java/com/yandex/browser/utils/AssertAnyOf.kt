@file:JvmName("AssertAnyOf")

// The process-type assertion, once a member of the DaggerKt facade, kept apart so its callers do
// not wait on the rest of that facade.
package com.yandex.browser.utils

import android.text.TextUtils
import com.yandex.browser.BrowserProcessType

/**
 * The check uses identity (===), not equals, so a match needs the very same string instance as the
 * one returned for the current process type; an equal string built elsewhere does not match and
 * the call throws.
 */
fun assertAnyOf(message: String, vararg allowedProcesses: String) {
    val browserProcessType = BrowserProcessType.getBrowserProcessType()
    for (process in allowedProcesses) {
        if (process === browserProcessType) {
            return
        }
    }
    throw IllegalArgumentException(
        message + " Allowed processes: " + TextUtils.join(", ", allowedProcesses) +
                ". Current process: " + browserProcessType + "."
    )
}
