package com.yandex.io

/**
 * Holds a single shared JniAliceCapability created with argument 0.
 */
object JniAliceCapabilityHolder {
    @JvmField
    val INSTANCE = JniAliceCapability(0)
}
