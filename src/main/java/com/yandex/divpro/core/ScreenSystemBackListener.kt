package com.yandex.divpro.core

/** Hears the system back button close a shown screen. */
fun interface ScreenSystemBackListener {
    fun onCancel()
}
