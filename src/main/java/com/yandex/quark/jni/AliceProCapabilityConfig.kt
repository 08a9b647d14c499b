/*
 * Immutable configuration value handed to the Alice Pro capability configurator, holding a single
 * boolean flag.
 */
package com.yandex.quark.jni

data class AliceProCapabilityConfig(
    val canOpenPurchaseScreen: Boolean
)
