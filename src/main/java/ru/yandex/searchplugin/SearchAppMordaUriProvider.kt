/*
 * Exposes startupManager's lazily created value through a suspend call that resolves it on
 * Dispatchers.Default rather than on the caller's thread.
 */
package ru.yandex.searchplugin


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAppMordaUriProvider(
    @JvmField val startupManager: com.yandex.yatagan.Lazy<Any>
) {

    @JvmField
    val layoutElements: List<Any?> = emptyList()

    suspend fun provideUri(): Any? {
        return withContext(Dispatchers.Default) { startupManager.get() }
    }
}
