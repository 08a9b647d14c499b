/*
 * Runs one of four unrelated deferred actions, casting the Any-typed fields to whatever the chosen
 * branch expects and passing time along. Branch 0 clears cards from the local disabled set,
 * disables them in the sync state and requests a datasync snapshot reload. Branch 1 tears down a
 * warm-up WebView after a timeout. Branch 2 reads a cached image file and posts the outcome as a
 * task. The remaining branch hands an idle task to a scheduler. A caller must pair classId with
 * matching target, payload and extra objects, or a cast throws ClassCastException.
 */
package ru.yandex.searchplugin.datasync

import J.N
import android.app.Application
import android.graphics.BitmapFactory
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.warm.WarmUpViewHolder
import com.yandex.passport.internal.warm.WarmUpWebViewActivity
import io.appmetrica.analytics.idsync.impl.`r$$ExternalSyntheticLambda0`
import java.io.File
import kotlin.jvm.internal.Ref
import org.chromium.base.Callback
import org.chromium.base.task.PostTask
import org.chromium.components.image_fetcher.CachedImageFetcher
import org.chromium.components.image_fetcher.ImageFetcher
import org.chromium.components.image_fetcher.`ImageFetcher$Params`
import org.chromium.components.image_fetcher.ImageFetcherBridge
import ru.yandex.searchplugin.idle.IdleTask
import ru.yandex.searchplugin.idle.IdleTaskSchedulerBrowserListener
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskSchedulerBrowser

/** Runnable shared by several call sites; [classId] selects the action to run. */
class SettingsControllerRunnable(
    val time: Long,
    val target: Any?,
    val classId: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        val l = time
        when (classId) {
            0 -> {
                val settingsController = target as SettingsController
                val list = payload as ArrayList<String>
                val cardsState = extra as LocalCardsStateImpl
                val cardsSyncState = settingsController.mCardsSyncStateProvider.get() as CardsSyncStateImpl
                // For each id, the card leaves LocalCardsStateImpl.mDisabledCards and is disabled
                // in CardsSyncStateImpl with time. The reload below starts only after the whole
                // list is processed.
                for (cardId in list) {
                    cardsState.mDisabledCards.remove(cardId)
                    cardsSyncState.disableCard(l, cardId)
                }
                val profileBridge = settingsController.mDatasyncControllerProvider.get() as DatasyncController
                (profileBridge as DatasyncControllerImpl).requestSnapshotReloadInternal(
                    settingsController.mTaskListener,
                    true
                )
            }
            1 -> {
                val activity = target as WarmUpWebViewActivity
                val holder = payload as WarmUpViewHolder
                val callbacks = extra as Ref.ObjectRef<*>
                // The debug message is built only when KLog is enabled, and here time is logged as
                // the load duration in milliseconds.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "WebView onDestroy after loading $l ms")
                }
                activity.reporter.reportWithoutParams(Events.WarmUpWebView.FinishWithTimeOut)
                holder.warmWebView.destroy()
                // The callbacks object sits in a Ref, so whatever element holds when this runs is
                // what gets unregistered.
                activity.application.unregisterActivityLifecycleCallbacks(
                    callbacks.element as Application.ActivityLifecycleCallbacks
                )
            }
            2 -> {
                val imageFetcher = target as CachedImageFetcher
                val params = payload as `ImageFetcher$Params`
                val callback = extra as Callback<*>
                val imageFetcherBridge = imageFetcher.a as ImageFetcherBridge
                val url = params.url
                // The file path comes from the native N.MDhGn9Di call on the bridge's handle.
                val path = N.MDhGn9Di(imageFetcherBridge.mSimpleFactoryKeyHandle, url) as String
                // The bitmap is null when no file exists at that path or decoding fails. It is
                // posted along with the callback and time either way.
                val cachedImageBitmap = if (File(path).exists()) BitmapFactory.decodeFile(path, null) else null
                PostTask.postTask(
                    `r$$ExternalSyntheticLambda0`(
                        imageFetcher,
                        params,
                        callback,
                        cachedImageBitmap,
                        l,
                        1
                    ), 7
                )
            }
            else -> {
                // Any classId other than 0, 1 or 2, including negative values, lands in this
                // idle-task branch.
                val mordaAwareIdleTaskSchedulerBrowser = target as MordaAwareIdleTaskSchedulerBrowser
                val idleTask = payload as IdleTask
                val listener = extra as IdleTaskSchedulerBrowserListener
                // A task that has already finished is neither recorded in mToBrowser nor
                // scheduled.
                if (idleTask.mIsFinished) {
                    return
                }
                mordaAwareIdleTaskSchedulerBrowser.mToBrowser[idleTask] = listener
                // With mIgnoreDeadlines set, time is unused. Otherwise it is passed to
                // addExpirableTask together with the listener.
                if (mordaAwareIdleTaskSchedulerBrowser.mIgnoreDeadlines) {
                    mordaAwareIdleTaskSchedulerBrowser.mIdleTaskScheduler.addTask(listener)
                } else {
                    mordaAwareIdleTaskSchedulerBrowser.mIdleTaskScheduler.addExpirableTask(listener, l)
                }
            }
        }
    }
}
