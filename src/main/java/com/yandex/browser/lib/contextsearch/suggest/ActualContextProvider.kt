package com.yandex.browser.lib.contextsearch.suggest

import android.content.Context

/**
 * Supplies the context whose resources size the context-search suggest holders.
 */
fun interface ActualContextProvider {
    fun provideActualContext(): Context
}
