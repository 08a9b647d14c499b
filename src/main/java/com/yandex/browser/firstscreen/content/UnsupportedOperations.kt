package com.yandex.browser.firstscreen.content

import com.yandex.browser.ComponentsUsage

/**
 * Marks components as used on every call, whether or not the returned exception is ever thrown.
 * Moved, body unchanged, out of config/FeatureHelpers.kt beside its only caller, ResourceProvider.
 */
fun createUnsupportedOperationException(): UnsupportedOperationException {
    ComponentsUsage.setComponentsUsed()
    return UnsupportedOperationException()
}
