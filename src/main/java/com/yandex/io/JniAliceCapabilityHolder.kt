package com.yandex.io

/**
 * Holds the single shared JniAliceCapability.
 */
object JniAliceCapabilityHolder {
    @JvmField
    val INSTANCE = JniAliceCapability.instance()
}
