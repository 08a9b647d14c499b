/*
 * Wraps a generated component provider so a coroutine can fetch its object. provideUri calls get()
 * on Dispatchers.Default, which keeps that work off the caller's thread.
 */
package ru.yandex.searchplugin

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`

class SearchAppMordaUriProvider(
    @JvmField val startupManager: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
) {

    @JvmField
    val layoutElements: List<Any?> = emptyList()

    suspend fun provideUri(): Any? {
        return withContext(Dispatchers.Default) { startupManager.get() }
    }
}
