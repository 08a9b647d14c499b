/*
 * Fetches all history items by posting a message that carries an AllLocalSamplesCallback to the
 * history manager's handler, then suspends until the callback resumes and keeps each item's text.
 * getSortedSamples waits up to SAMPLES_COLLECTING_TIMEOUT ms. On a null result it returns an empty
 * list and leaves the preference flag unset; otherwise it sets ssdk_is_local_samples_inited to
 * true.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.forapp

import kotlinx.coroutines.withTimeoutOrNull
import ru.yandex.searchplugin.history.HistoryItem
import ru.yandex.searchplugin.history.HistoryManager
import ru.yandex.searchplugin.history.SearchHistoryManager
import ru.yandex.searchplugin.portal.api2.DivServices
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

private const val SAMPLES_COLLECTING_TIMEOUT = 2000L

suspend fun getSortedSamples(services: DivServices): List<String> {
    val samples: List<String> = withTimeoutOrNull(SAMPLES_COLLECTING_TIMEOUT) {
        // The casts here and on the preferences line throw ClassCastException if services.promo or
        // services.layout are of other types.
        getAllLocalSamplesSuspend(services.promo as HistoryManager)
    } ?: return emptyList()

    (services.layout as AppPreferencesManagerImpl).mSharedPreferences.edit()
        .putBoolean("ssdk_is_local_samples_inited", true)
        .apply()

    return samples
}

private suspend fun getAllLocalSamplesSuspend(
    historyManager: HistoryManager,
): List<String> {
    return suspendCoroutine { cont: Continuation<Iterable<HistoryItem>> ->
        val callback = AllLocalSamplesCallback(cont)
        // Запрос всех элементов истории обрабатывается в потоке истории (сообщение 4)
        val handler = (historyManager as SearchHistoryManager).mHistoryHandler
        handler.sendMessage(handler.obtainMessage(4, callback))
    }.map { it.text }
}
