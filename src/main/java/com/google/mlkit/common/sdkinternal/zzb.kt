package com.google.mlkit.common.sdkinternal

import J.N

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Messenger
import android.print.PrintJob
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.UseCaseGroup
import androidx.compose.ui.draw.DrawResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.loader.content.AsyncTaskLoader
import androidx.media.MediaBrowserServiceCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.`ViewPager$4`
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import coil.memory.MemoryCacheService

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.internal.interceptor.ApolloCacheInterceptor
import com.bumptech.glide.load.`Option$1`
import com.bumptech.glide.load.engine.CallbackException
import com.bumptech.glide.load.engine.EngineJob
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.util.Executors
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_common.zzrr
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ExtBottomSheetBehavior
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager
import com.google.android.play.core.splitinstall.zza
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.yandex.alice.assistant.AssistantWizard
import com.yandex.alice.huawei.`WakeupService$$ExternalSyntheticLambda0`
import com.yandex.alice.ui.AliceLogger
import com.yandex.browser.`BrowserProvider$1`
import com.yandex.browser.SearchAppMainActivityExternalBrowserLoadingStarter
import com.yandex.browser.`SearchAppMainActivityExternalBrowserLoadingStarter$$ExternalSyntheticLambda1`
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.browser.base.utils.NonNullFutureCallback
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld
import com.yandex.browser.loader.ActivityBrowserLoader
import com.yandex.browser.omnibar.bars.address.view.TitleNotificationController
import com.yandex.browser.passman.MasterPasswordController
import com.yandex.browser.passman.`MasterPasswordStorageController$$ExternalSyntheticLambda2`
import com.yandex.browser.passman.RecoveryKeyController
import com.yandex.browser.popup.ResetTaskRunnable
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.push.fcm.FcmDriverDispatcher
import com.yandex.browser.session.BrowserSessionBackend
import com.yandex.browser.session.`BrowserSessionBackend$FetchPreviewRequest`
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.startup.`StartupInfoFetcher$1`
import com.yandex.browser.tablist.model.TabThumbnailProvider
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.books.infobar.`BookReaderInfobarController$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import dagger.internal.Providers

import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.chromium.base.Callback
import org.chromium.base.Log
import org.chromium.base.TraceEvent
import org.chromium.components.gcm_driver.GCMDriver
import org.chromium.components.gcm_driver.GCMMessage

import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField
import ru.yandex.searchplugin.idle.CriticalSectionsHolder
import ru.yandex.searchplugin.settings.PushSubscriptionSettingsFragment

import yads.`mx$$ExternalSyntheticLambda0`

import com.google.mlkit.vision.barcode.internal.zzi

// Runnable whose work is selected by the id given at construction.
class zzbApp : Runnable {

    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val zza: Any?

    @JvmField
    val zzb: Any?

    // Takes the two values in swapped order; the flag only selects this overload.
    constructor(second: Any?, classId: Int, first: Any?, flag: Boolean) {
        `$r8$classId` = classId
        zzb = second
        zza = first
    }

    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        zza = first
        zzb = second
    }

    /**
     * This constructor always sets id 29, which run handles in its final branch by applying the
     * function to the variable.
     */
    constructor(function: Function1<*, *>, variable: Variable) {
        `$r8$classId` = 29
        zza = function
        zzb = variable
    }

    override fun run() {
        // Ids 0 to 28 each select one branch. Any other id treats zza as a function and zzb as its
        // argument.
        when (`$r8$classId`) {
            0 -> {
                val queueForCleanup: ReferenceQueue<*> = zza as ReferenceQueue<*>
                var pendingSet: Set<Any?> = zzb as Set<Any?>
                while (!pendingSet.isEmpty()) {
                    try {
                        // remove() blocks until a reference is enqueued. The loop ends only when
                        // the pending set is empty.
                        var ref: zzd = queueForCleanup.remove() as zzd
                        // A reference no longer in its set has already been handled, so it is not
                        // cleared again.
                        if (!ref.zza.remove(ref)) continue
                        ref.clear()
                        ref.zzb.javaClass
                    } catch (ex: InterruptedException) {
                        // Ignore and clean up the queue again.
                    }
                }
            }
            1 -> {
                val result: Any?
                val callback: FutureCallback<Any?> = zzb as FutureCallback<Any?>
                val future: CallbackToFutureAdapter.SafeFuture<*> =
                    zza as CallbackToFutureAdapter.SafeFuture<*>
                try {
                    // onSuccess is reached only if reading the result threw nothing. An
                    // ExecutionException is unwrapped, so the callback receives the task's own
                    // failure; any other throwable is passed unchanged.
                    result = Providers.getDone(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(result)
            }
            2 -> {
                val fontCallback =
                    (zza as DrawResult).block as ResourcesCompat.FontCallback?
                fontCallback?.onFontRetrieved(zzb as Typeface)
            }
            3 -> {
                val task: AsyncTaskLoader<Any?>.LoadTask =
                    zzb as AsyncTaskLoader<Any?>.LoadTask
                val data = zza
                val loader = task.`this$0`
                // The cancelled flag decides which loader callback gets the data. The status is
                // written only after dispatch.
                if (task.mCancelled.get()) {
                    loader.dispatchOnCancelled(task, data)
                } else {
                    loader.dispatchOnLoadComplete(task, data)
                }
                task.mStatus = 3
            }
            4 -> {
                val binder = ((zza as DrawResult).block as Messenger).binder
                val connection =
                    (zzb as MemoryCacheService)
                        .imageLoader as MediaBrowserServiceCompat

                // A null record means the binder's connection was already removed, so there is
                // nothing to unlink.
                val record = connection.mConnections.remove(binder) as MediaBrowserServiceCompat.ConnectionRecord?
                if (record != null) {
                    (record.callbacks.block as Messenger).binder.unlinkToDeath(record, 0)
                }
            }
            5 -> {
                val key = zza as String

                val parentFragment: PreferenceFragmentCompat = zzb as PushSubscriptionSettingsFragment

                val list = parentFragment.mList
                val adapter = list.getAdapter()
                // A null adapter returns without a message. A non-null adapter of another type
                // reports the message and does not scroll.
                if (adapter !is PreferenceGroupAdapter) {
                    if (adapter != null) {
                        `mx$$ExternalSyntheticLambda0`.`m$2`("Adapter must implement PreferencePositionCallback")
                    }
                    return
                }
                val position = adapter.getPreferenceAdapterPosition(key)
                // When the key has no position yet, an observer is registered to retry the scroll
                // once the adapter data changes.
                if (position != RecyclerView.NO_POSITION) {
                    list.scrollToPosition(position)
                } else {
                    adapter.registerAdapterDataObserver(
                        PreferenceFragmentCompat.ScrollToPreferenceObserver(
                            adapter,
                            list,
                            key
                        )
                    )
                }
            }
            6 -> {
                val constraintControllerList = zza as ArrayList<*>

                for (constraintController in constraintControllerList) {
                    constraintController as ConstraintController<Any?>

                    // Every controller receives the same current tracker state and is notified
                    // through its own callback.
                    val trackerState = (zzb as ConstraintTracker<*>).mCurrentState
                    constraintController.mCurrentValue = trackerState
                    constraintController.updateCallback(
                        constraintController.mCallback,
                        constraintController.mCurrentValue
                    )
                }
            }
            7 -> {
                val workForegroundRunnable =
                    zza as SettableFuture<Any?>
                val foregroundInfoFuture =
                    (zzb as WorkForegroundRunnable).mWorker.getForegroundInfoAsync()
                // The settable future completes with whatever the worker's foreground-info future
                // produces.
                workForegroundRunnable.setFuture(foregroundInfoFuture)
            }
            8 -> {
                val concurrentTask = zzb as ConstraintTrackingWorker
                synchronized(concurrentTask.mLock) {
                    val areConstraintsUnmet = concurrentTask.mAreConstraintsUnmet
                    val mFuture = concurrentTask.mFuture
                    // With unmet constraints the outer future gets Retry and the tracked future is
                    // ignored. Both checks run under mLock.
                    if (areConstraintsUnmet) {
                        mFuture.set(ListenableWorker.Result.Retry())
                    } else {
                        val futureToTrack = zza as ListenableFuture<ListenableWorker.Result>
                        mFuture.setFuture(futureToTrack)
                    }
                }
            }
            9 -> {
                val request = zza as ApolloInterceptor.InterceptorRequest
                val cacheInterceptor = zzb as ApolloCacheInterceptor
                try {
                    // Checks the store and guards against a second execution.
                    val apolloStore = cacheInterceptor.apolloStore
                    request.uniqueId
                    (apolloStore as `Option$1`).javaClass
                    AtomicReference<Any?>()
                    if (!AtomicBoolean().compareAndSet(false, true)) {
                        throw IllegalStateException("Already Executed")
                    }
                } catch (e: Exception) {
                    val logger = cacheInterceptor.logger
                    val args = arrayOf<Any?>(request.operation)
                    logger.javaClass
                    Arrays.copyOf(args, 1)
                }
            }
            10 -> {
                val glideRequest = zza as SingleRequest<*>
                glideRequest.stateVerifier.throwIfRecycled()
                synchronized(glideRequest.requestLock) {
                    val engineJob = zzb as EngineJob<*>
                    // Locks are taken in a fixed order, the request lock first and then the engine
                    // job. Acquiring them in the reverse order elsewhere could deadlock.
                    synchronized(engineJob) {
                        val cbs = engineJob.cbs

                        // A new wrapper is built only as a lookup key, so the match depends on its
                        // equality. A request whose callback was removed before this ran does not
                        // receive the resource.
                        if (cbs.`val$parts`.contains(EngineJob.ResourceCallbackAndExecutor(glideRequest, Executors.DIRECT_EXECUTOR))) {
                            // Acquire for this particular callback.
                            engineJob.engineResource.acquire()
                            engineJob.javaClass

                            try {
                                glideRequest.onResourceReady(
                                    engineJob.engineResource, engineJob.dataSource
                                )
                            } catch (e: Throwable) {
                                // Any failure inside the request callback is rethrown wrapped in
                                // CallbackException.
                                throw CallbackException(e)
                            }
                            engineJob.removeCallback(glideRequest)
                        }
                        // The pending-callback count is decremented whether or not the request was
                        // still registered.
                        engineJob.decrementPendingCallbacks()
                    }
                }
            }
            11 -> {
                val behavior = zzb as ExtBottomSheetBehavior<*>
                val viewDragHelper = behavior.viewDragHelper
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    val layout: View = zza as ViewGroup
                    // Touches ViewCompat so that its static state is initialized.
                    ViewCompat.sViewPropertyAnimatorMap
                    // Reposting this same instance keeps the id and fields, so settling continues
                    // every animation frame until the drag helper stops. Only then does the state
                    // become expanded.
                    layout.postOnAnimation(this)
                } else {
                    behavior.setStateInternal(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            12 -> {
                val manager = zza as FakeSplitInstallManager

                val installListener = zzb as zza

                // The listener is passed to both zzh and zzi through the same call.
                manager.zzh.zzc(installListener)
                manager.zzi.zzc(installListener)
            }
            13 -> {
                val plugin = zza as zzi

                val completionSource = zzb as TaskCompletionSource<Void?>

                // The counter is decremented before the check, so more decrements than increments
                // fail checkState with an exception. Release runs only on the transition to zero.
                val current = plugin.`zza$1`.decrementAndGet()
                Preconditions.checkState(current >= 0)
                if (current == 0) {
                    synchronized(plugin) {
                        plugin.zzd.zzb()
                        zzi.zza = true
                    }
                    plugin.`zzb$1`.set(false)
                }
                zzrr.zza()
                // The task is completed on every call, not only when the counter reaches zero.
                completionSource.setResult(null)
            }
            14 -> {
                val assistantWizard = zza as AssistantWizard
                val callback = zzb as `WakeupService$$ExternalSyntheticLambda0`

                val logger: AliceLogger = assistantWizard.logger
                val context: Context = assistantWizard.context

                val assistantUri =
                    Settings.Secure.getString(context.contentResolver, "assistant")
                if (assistantUri != null && context.packageName == ComponentName.unflattenFromString(
                        assistantUri
                    )?.packageName
                ) {
                    logger.reporter.reportEvent("ASSISTANT_WIZARD_SELECTED", LinkedHashMap<String, Any>())
                    callback.invoke()
                } else if (assistantWizard.retriesCount++ < 600L) {
                    // The retry count is compared before it is incremented, so at most 600 reposts
                    // run, 300 ms apart: 600 × 300 ms = 180 s before the not-selected event is
                    // reported.
                    assistantWizard.handler.postDelayed(
                        com.google.mlkit.common.sdkinternal.zzbApp(14, assistantWizard, callback),
                        300L
                    )
                } else {
                    logger.reporter.reportEvent("ASSISTANT_WIZARD_NOT_SELECTED", LinkedHashMap<String, Any>())
                }
            }
            15 -> {
                val infoBridge = zzb as ProfileInfo

                (infoBridge.mLifecycle as Handler).removeCallbacks(this)
                (infoBridge.mProfile as SearchAppMainActivityExternalBrowserLoadingStarter.MordaCardsShownListener?)?.let {
                    val criticalSectionsHolder = zza as CriticalSectionsHolder
                    criticalSectionsHolder.removeListener(it)
                    infoBridge.mProfile = null
                }
                (infoBridge.mProfileInfoBridge as `SearchAppMainActivityExternalBrowserLoadingStarter$$ExternalSyntheticLambda1`?)?.let {
                    val field = ((infoBridge.mAccountChangeListener as Optional<*>).get() as Lazy<*>).get() as MobileYandexInputField
                    field.mFocusObservers.removeObserver(it)
                    infoBridge.mProfileInfoBridge = null
                }
                TraceEvent.instant("ExtBrowserLoad.AfterCardsShown.CallStartAsync")
                (infoBridge.mPassportAccountsProvider as ActivityBrowserLoader).mLoadingController.startAsyncImpl(3, false)
            }
            16 -> {
                (zza as View).post(
                    `BrowserProvider$1`(
                        zzb as BottomSheetDialog,
                        14
                    )
                )
            }
            17 -> {
                val rootIntent = Intent()
                val window = zzb as CustomTabDataHandler
                rootIntent.data =
                    Uri.parse((window.mFeatureOverrideMap as TitleHolder).mActiveTitle.url)

                val options = ActivityOptions.makeBasic()
                // The options permit a background activity start for the send.
                Log.setActivityOptionsBackgroundActivityStartAllowAlways(options)
                try {
                    (zza as PendingIntent).send(
                        window.mManager as Activity,
                        0,
                        rootIntent,
                        null,
                        null,
                        null,
                        options.toBundle()
                    )
                } catch (e: PendingIntent.CanceledException) {
                    // The pending intent is no longer valid; nothing to do.
                }
            }
            18 -> {
                val provider = zzb as DashboardInfoUpdateProviderOld
                val infoArrayList =
                    provider.mUrlSubscriptions.collect(zza as HashSet<Any?>)
                DashboardInfoUpdateProviderOld.`_$$Nest$mnotifyListeners`(provider, infoArrayList)
            }
            19 -> {
                val callback = zzb as FeaturesCommon
                val manager = callback.mManager as NonNullFutureCallback<*>?
                val throwable = zza as Throwable
                // With no manager set, the failure is dropped.
                manager?.onFailure(throwable)
            }
            20 -> {
                val notification = zza as TitleNotificationController.Notification

                val notificationController = zzb as TitleNotificationController
                // Only the notification that is still current is hidden. A stale scheduled hide
                // leaves a newer notification showing.
                if (notification == notificationController.mCurrentNotification) {
                    notificationController.hideNotification()
                }
            }
            21 -> {
                val controller = zzb as MasterPasswordController
                N.MDkgtAmx(
                    controller.mNativeMasterPasswordController,
                    controller,
                    (zza as `MasterPasswordStorageController$$ExternalSyntheticLambda2`)
                )
            }
            22 -> {
                val controller = zzb as RecoveryKeyController
                N.MiHHWZqj(
                    controller.mNativeRecoveryKeyController,
                    controller,
                    (zza as Callback<*>)
                )
            }
            23 -> {
                val dispatcher = (zzb as FcmDriverDispatcher)
                val driver = zza as GCMMessage
                // The message is dispatched only if tryStartSync(12) succeeds; otherwise the
                // process exits and the message is never delivered.
                if (!dispatcher.mLoadingController.tryStartSync(12)) {
                    System.exit(-1)
                }
                GCMDriver.dispatchMessage(driver)
            }
            24 -> {
                val task = (zzb as `StartupInfoFetcher$1`)
                // A delayed task is posted only when the set is empty before the add. Jobs added
                // within the 10 000 ms window therefore share one post.
                if ((task.`val$callback` as HashSet<*>).isEmpty()) {
                    (task.`this$0` as Handler).postDelayed(ResetTaskRunnable(task, 20), 10000L)
                }
                (task.`val$callback` as HashSet<Any?>).add(zza as PrintJob?)
            }
            25 -> {
                val request =
                    zzb as `BrowserSessionBackend$FetchPreviewRequest`
                // Cancelled requests get no callback at all.
                if (!request.mCancelled) {
                    val callback = request.mCallback as `BookReaderInfobarController$$ExternalSyntheticLambda0`
                    val id = request.mID
                    val preview = zza as Bitmap?
                    val factory = callback.`f$0` as TabThumbnailProviderFactory
                    val thumbnailCallback = callback.`f$1` as `TabThumbnailProvider$ThumbnailCallback`
                    // A null preview is not cached, but the callback is still called with null.
                    if (preview != null) {
                        factory.mThumbnailCache.put(id, preview)
                    } else {
                        factory.javaClass
                    }
                    thumbnailCallback.onThumbnailFetched(preview)
                }
            }
            26 -> {
                (zzb as AliceCloudSecondViewController).commonDelegate.aliceCloudHistogramReporter.recordFirstFrame()
            }
            27 -> {
                val delegate = zza as DivVariableController
                // The array is cloned, so later writes by the caller to its own array do not
                // change what is stored.
                val variables = (zzb as Array<Variable>).clone()

                DivVariableController.`_access$putOrUpdateInternal`(delegate, variables)
            }
            28 -> {
                val delegate = zza as DivVariableController
                // The names are cloned for the same reason before removal.
                val names = (zzb as Array<String>).clone()
                DivVariableController.`_access$removeVariableInternal`(delegate, names)
            }
            else -> (zza as Function1<Variable, Any?>).invoke(zzb as Variable)
        }
    }

    override fun toString(): String =
        when (`$r8$classId`) {
            1 -> {
                // For id 1 the description names this class and carries the callback as its only
                // value; other ids use the default description.
                val group = UseCaseGroup(com.google.mlkit.common.sdkinternal.zzbApp::class.java.simpleName)
                val callback = zzb as FutureCallback<*>
                // Links a new value holder carrying the callback into the group's chain.
                val valueHolder = `ViewPager$4`(27, false)
                (group.mEffects as `ViewPager$4`).`this$0` = valueHolder
                group.mEffects = valueHolder
                valueHolder.mTempRect = callback
                group.toString()
            }
            else -> super.toString()
        }
}
