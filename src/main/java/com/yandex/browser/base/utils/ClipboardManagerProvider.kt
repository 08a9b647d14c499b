package com.yandex.browser.base.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * Holds the system clipboard manager, which its users fetch on the UI thread on first need and
 * keep here.
 */
class ClipboardManagerProvider(@JvmField val context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext ?: context

    @JvmField
    var clipboardManager: ClipboardManager? = null
}
