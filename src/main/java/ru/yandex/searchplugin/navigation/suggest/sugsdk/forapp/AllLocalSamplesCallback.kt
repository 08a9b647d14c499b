/*
 * Resumes the suspended caller with the history items; onResult must run at most once, since a
 * second resume of a continuation throws.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.forapp

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.yandex.searchplugin.history.HistoryItem

class AllLocalSamplesCallback(@JvmField val cont: Continuation<Iterable<HistoryItem>>) {
    fun onResult(historyItems: Iterable<HistoryItem>) {
        cont.resume(historyItems)
    }
}
