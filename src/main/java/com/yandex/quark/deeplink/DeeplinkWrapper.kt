package com.yandex.quark.deeplink

/** Wraps the deeplinks the native part opens; no file calls a member of it. DUMMY is the default. */
interface DeeplinkWrapper {
    companion object {
        @JvmField
        val DUMMY: DeeplinkWrapper = `DeeplinkWrapper$Companion$$ExternalSyntheticLambda0`()
    }
}
