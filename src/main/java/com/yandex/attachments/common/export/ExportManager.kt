/*
 * Serves several lazily filled results through one cache field, mCurrentExport, while the three
 * Any fields take different roles depending on which constructor ran. As a Supplier, get() takes a
 * list of ScorePoint values from a primary supplier and falls back to a second supplier when the
 * first list is not ordered, then caches the result. With the coroutine constructor, getInfo()
 * suspends until the launched job ends and then reads the cache. With the history constructor,
 * history loaded on the manager's handler is published under a lock, and buildSearchHistory waits
 * briefly for it before copying it into a DefaultHistoryBuilder for each user identity.
 */
package com.yandex.attachments.common.export

import androidx.lifecycle.MutableLiveData

import com.yandex.browser.kotlin.UiScope
import com.yandex.pulse.mvi.score.ScorePoint
import com.yandex.pulse.mvi.utils.Supplier
import com.yandex.suggest.UserIdentity
import com.yandex.suggest.history.DefaultHistoryBuilder
import com.yandex.suggest.history.LocalHistory

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.rustore.sdk.pushclient.config.MultiFeatureSuspendLambda
import ru.yandex.searchplugin.history.HistoryItem
import ru.yandex.searchplugin.history.HistoryManager
import ru.yandex.searchplugin.history.SearchHistoryManager
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestInfo
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestReporter

class ExportManager : Supplier<Any?>, LocalHistory {
    /**
     * Volatile so that the unlocked first reads in get() and buildSearchHistory see a value
     * another thread published under the lock.
     */
    @Volatile @JvmField var mCurrentExport: Any? = null

    companion object {
        @Volatile @JvmField var sExportManager: ExportManager? = null

        /**
         * Synchronized, so concurrent first calls create only one instance; that instance always
         * comes from the no-argument constructor.
         */
        @JvmStatic @Synchronized fun getInstance(): ExportManager {
            if (sExportManager == null) {
                sExportManager = ExportManager()
            }

            return sExportManager!!
        }
    }

    @JvmField val mExportExecutor: Any
    @JvmField val mProgressLiveData: Any
    @JvmField val mResultLiveData: Any

    /**
     * Here mExportExecutor is the primary score supplier, mProgressLiveData is the fallback, and
     * the fresh Any() in mResultLiveData serves only as the lock in get().
     */
    constructor(exportExecutor: Supplier<*>, progressLiveData: Supplier<*>) {
        mResultLiveData = Any()
        mExportExecutor = exportExecutor
        mProgressLiveData = progressLiveData
    }

    constructor() {
        mExportExecutor = Executors.newSingleThreadExecutor()
        mProgressLiveData = MutableLiveData<Any?>()
        mResultLiveData = MutableLiveData<Any?>()
    }

    /**
     * The launched Job is kept in mResultLiveData so that getInfo() can join it.
     */
    constructor(input: String, uiScope: UiScope, scope: CoroutineScope, reporter: AdsInZeroSuggestReporter) {
        mExportExecutor = uiScope
        mProgressLiveData = reporter
        mResultLiveData = scope.launch(block = MultiFeatureSuspendLambda(this, input, null, 22) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * mExportExecutor becomes a plain lock object shared with buildSearchHistory, mResultLiveData
     * keeps the manager, and mProgressLiveData keeps the identities, each of which later gets its
     * own copy of the history.
     */
    constructor(historyManager: HistoryManager, vararg userIdentities: UserIdentity) {
        mExportExecutor = Any()
        mResultLiveData = historyManager
        mProgressLiveData = userIdentities

        // Publishes the loaded history and wakes up a waiting buildSearchHistory
        val onHistoryLoaded = { items: List<HistoryItem> ->
            synchronized(mExportExecutor) {
                mCurrentExport = items
                (mExportExecutor as java.lang.Object).notifyAll()
            }
        }
        val manager = historyManager as SearchHistoryManager
        // Loading runs on the manager's handler; the result is published under the lock, and
        // notifyAll wakes any buildSearchHistory call blocked in wait.
        manager.mHistoryHandler.post { onHistoryLoaded(manager.getHistory()) }
    }

    override fun get(): Any? {
        val currentExport = mCurrentExport
        // Double-checked caching: the volatile read skips the lock once a list is cached, and the
        // second read under the lock keeps two threads from both computing it.
        if (currentExport == null) {
            return synchronized(mResultLiveData) {
                var scores = mCurrentExport as List<*>?
                if (scores == null) {
                    scores = (mExportExecutor as Supplier<*>).get() as List<*>

                    // Keep the scores only if values strictly increase while scores never grow
                    var ordered = scores.isNotEmpty()
                    // A one-element list skips this loop and is kept, while an empty list was
                    // already marked unordered and goes to the fallback.
                    for (i in 1 until scores.size) {
                        val previous = scores[i - 1] as ScorePoint
                        val current = scores[i] as ScorePoint
                        // A list such as (value 1, score 9) then (value 2, score 5) passes; equal
                        // values, or a later score above an earlier one such as 5 then 9, reject
                        // the whole list.
                        if (previous.value >= current.value || previous.score < current.score) {
                            ordered = false
                            break
                        }
                    }

                    if (!ordered) {
                        scores = (mProgressLiveData as Supplier<*>).get() as List<*>?
                    }

                    // A null from the fallback is stored as well, which leaves the cache empty, so
                    // the next get() computes it again.
                    mCurrentExport = scores
                }
                scores
            }
        }
        return currentExport
    }

    internal suspend fun getInfo(): AdsInZeroSuggestInfo? {
        (mResultLiveData as Job).join()
        return mCurrentExport as AdsInZeroSuggestInfo?
    }

    override fun buildSearchHistory(historyBuilder: DefaultHistoryBuilder) {
        var localSearchHistory = mCurrentExport as List<*>?

        synchronized(mExportExecutor) {
            if (localSearchHistory == null) {
                try {
                    (mExportExecutor as java.lang.Object).wait(500)
                    localSearchHistory = mCurrentExport as List<*>?
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and returns without filling historyBuilder.
                    Thread.currentThread().interrupt()
                    return
                }

            }
        }

        if (localSearchHistory != null) {
            for (identity in mProgressLiveData as Array<out UserIdentity>) {
                val userBuilder = DefaultHistoryBuilder.UserHistoryBuilderImpl(historyBuilder.mMaxItemsCount)
                // put replaces any builder already stored for this identity, so each call rebuilds
                // that user's history from scratch.
                historyBuilder.mHistories.put(identity, userBuilder)

                for (historyItem in localSearchHistory as List<HistoryItem>) {
                    // Each item's when value is divided by 1000 before it is added, so 12000
                    // becomes 12.
                    userBuilder.mHistoryBundle.addSearchHistory((historyItem.`when`) / 1000, historyItem.text)
                }
            }
        }
    }
}
