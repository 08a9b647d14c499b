package com.yandex.quark.jni

/** Callbacks from native for the Alice Pro capability. */
internal interface JniAliceProCapabilityListener {
    fun onAliceModeChanged(mode: Int)

    fun onOpenPurchaseScreen()

    fun handleShowAliceProBanner()
}
