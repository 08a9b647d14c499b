package ru.yandex.common.clid

import android.animation.AnimatorSet
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Point
import android.net.Network
import android.net.NetworkInfo
import android.text.TextUtils
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.config.Config
import com.yandex.browser.sentry.smartcamera.SmartCameraTabTracker
import com.yandex.bubbles.PopupBubble
import com.yandex.div.core.util.hotreload.HotReloadController
import com.yandex.div.core.util.hotreload.HotReloadStatus
import com.yandex.div.core.view2.debugview.DebugViewModelProvider
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.iot.js.JsSerializers
import com.yandex.passport.legacy.lx.Action1
import com.yandex.passport.legacy.lx.TaskCanceller
import com.yandex.searchapp.flexntp.`MordaUpdateEventHandler$observer$1`
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController
import com.yandex.smartcamera.screen.common.splashscreen.`SplashScreenController$startAnimations$lambda$9$$inlined$addListener$default$1`
import com.yandex.smartcamera.text.view.EntitiesTextBottomSheetResultsViewHolder
import com.yandex.yazeka.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.chromium.chrome.browser.compositor.CompositorSurfaceManagerImpl
import org.chromium.components.webauthn.Barrier
import org.chromium.components.wifi.WiFiServiceImpl
import org.chromium.content.browser.BrowserStartupControllerImpl
import org.chromium.content.browser.input.ThreadedInputConnection
import org.chromium.content.browser.selection.`LGEmailActionModeWorkaroundImpl$1`
import org.chromium.content_public.browser.`BrowserStartupController$StartupCallback`
import org.chromium.net.NetworkChangeNotifierAutoDetect
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.searchlib.BackgroundLoggerWrapper
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.searchlib.widget.ext.Battery
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl
import ru.yandex.searchlib.widget.ext.WidgetJobService
import ru.yandex.searchlib.widget.ext.WidgetUtils
import ru.yandex.searchplugin.event.navigation.OpenSearchTracker
import ru.yandex.searchplugin.morda.standalone.ActivationParams
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl
import ru.yandex.searchplugin.morda.standalone.states.ShowImageSearchState
import ru.yandex.searchplugin.morda.standalone.states.`ShowImageSearchState$$ExternalSyntheticLambda2`
import ru.yandex.searchplugin.morda.standalone.states.ShowMordaState
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import yads.a42
import yads.b43
import java.util.ArrayList
import java.util.Collections

/**
 * Runs one of several unrelated callbacks chosen by classId. value and target carry that case's
 * arguments.
 */
class ClidManagerCallbackTask(
    val classId: Int,
    val value: Any?,
    val target: Any?
) : Runnable {

    /**
     * Argument order differs from the primary constructor, and flag is ignored.
     */
    constructor(target: Any?, classId: Int, value: Any?, flag: Boolean) : this(classId, value, target)

    override fun run() {
        val argument = value
        val connector = target
        when (classId) {
            0 -> {
                try {
                    (connector as ClidManager).overrideClidsSync(argument as ArrayMap<String, ClidItem>)
                } catch (e: InterruptedException) {
                }
            }
            1 -> {
                (argument as HotReloadController).divView.`logError$1`(connector as Throwable)
            }
            2 -> {
                val provider = argument as DebugViewModelProvider
                val hotReloadStatus = connector as HotReloadStatus
                // State is copied only when the status actually differs.
                if (provider.state.hotReloadStatus != hotReloadStatus) {
                    provider.state = provider.state.copy(hotReloadStatus = hotReloadStatus)
                }
            }
            3 -> {
                val pinWeakRef =
                    (argument as AutoShotController?)!!.anchorRef
                // The bubble is shown only while the anchor view is still reachable through the
                // weak reference. Its lambda dismisses the bubble.
                if (pinWeakRef != null) {
                    val pin = pinWeakRef.get() as View?
                    if (pin != null) {
                        val context: Context? = (connector as ImageView?)!!.getContext()
                        val autoShotBubble = a42(
                            context!!, null, R.string.image_search_auto_shot_bubble,
                            null, null, Point(), { bubble: PopupBubble -> bubble.dismiss() }, null
                        )
                        autoShotBubble.show(pin)
                    }
                }
            }
            4 -> {
                val taskCompletionNotifier = connector as l?
                if (!(taskCompletionNotifier!!.a as TaskCanceller).cancelled) {
                    (taskCompletionNotifier.b as Action1<Throwable>).call(argument as Throwable)
                }
            }
            5 -> {
                (connector as RecyclerView).invalidateItemDecorations()
            }
            6 -> {
                ((argument as JsSerializers).empty as ViewGroup).removeView(connector as FrameLayout)
            }
            7 -> {
                val controller = connector as SplashScreenController
                val context = controller.splashScreenLayout.context
                val viewAnimationDelay = context.resources
                    .getInteger(R.integer.smartcamera_splash_screen_view_animation_delay).toLong()
                val viewAnimationDuration = context.resources
                    .getInteger(R.integer.smartcamera_splash_screen_view_animation_duration).toLong()
                val backgroundAnimationDelay = context.resources
                    .getInteger(R.integer.smartcamera_splash_screen_background_animation_delay).toLong()
                val backgroundAnimationDuration = context.resources
                    .getInteger(R.integer.smartcamera_splash_screen_background_animation_duration).toLong()
                val titleAnimator = SplashScreenController.animateHide(controller.titleTextView, viewAnimationDuration)
                val iconAnimator = SplashScreenController.animateHide(controller.iconView, viewAnimationDuration)
                val logoAnimator = SplashScreenController.animateHide(controller.yandexLogoView, viewAnimationDuration)
                val backgroundAnimator =
                    SplashScreenController.animateHide(controller.splashScreenLayout, backgroundAnimationDuration)
                // The background delay is added to the set's own delay. For example, a view delay
                // of 100 and a background delay of 200 start the background fade at 300 ms.
                backgroundAnimator.startDelay = backgroundAnimationDelay
                backgroundAnimator.addListener(
                    `SplashScreenController$startAnimations$lambda$9$$inlined$addListener$default$1`(controller, 0)
                )
                val animatorSet = AnimatorSet()
                animatorSet.startDelay = viewAnimationDelay
                animatorSet.playTogether(titleAnimator, iconAnimator, logoAnimator, backgroundAnimator)
                animatorSet.addListener(
                    `SplashScreenController$startAnimations$lambda$9$$inlined$addListener$default$1`(controller, 1)
                )
                // Stored before start so the running set can be reached by the controller.
                controller.fullAnimatorSet = animatorSet
                animatorSet.start()
            }
            8 -> {
                val view = argument as View
                val holder = connector as EntitiesTextBottomSheetResultsViewHolder
                val holderView = holder.view
                val top = holderView.top
                val halfExpandedOffset = holder.halfExpandedOffset
                // Offset is truncated for the comparison. For example, with top 300, a
                // half-expanded offset of 500 and buttonsOffset 800, the result is 800 - 300 =
                // 500.
                val translation = if (top >= halfExpandedOffset.toInt()) {
                    -halfExpandedOffset
                } else {
                    holder.buttonsOffset.toFloat() + -holderView.top.toFloat()
                }
                view.translationY = translation
            }
            9 -> {
                with(connector as CancellableContinuation<Unit>) {
                    (argument as ExecutorCoroutineDispatcher).resumeUndispatched(Unit)
                }
            }
            10 -> {
                (connector as CompositorSurfaceManagerImpl).detachSurfaceNow(argument as Barrier)
            }
            11 -> {
                val networkStateMonitor = connector as b43?
                val networkInfo = argument as NetworkInfo?
                networkInfo?.detailedState
                val serviceImpl = networkStateMonitor!!.a as WiFiServiceImpl
                val mNativeWiFiServiceImpl =
                    serviceImpl.mNativeWiFiServiceImpl
                // The native call is skipped when the handle is 0.
                if (mNativeWiFiServiceImpl != 0L) {
                    serviceImpl.getCurrentConnectionProperties()
                    WiFiServiceImpl.onConnectionStateChanged(
                        mNativeWiFiServiceImpl
                    )
                }
            }
            12 -> {
                val startupSuccess = (connector as BrowserStartupControllerImpl).mStartupSuccess
                val callback = argument as `BrowserStartupController$StartupCallback`
                if (startupSuccess) {
                    callback.onSuccess()
                } else {
                    callback.onFailure()
                }
            }
            13 -> {
                (connector as ThreadedInputConnection).sendKeyEvent(argument as KeyEvent)
            }
            14 -> {
                ((connector as `LGEmailActionModeWorkaroundImpl$1`).`val$c` as ActionMode.Callback2)
                    .onDestroyActionMode(argument as ActionMode)
            }
            15 -> {
                ((connector as NetworkChangeNotifierAutoDetect.MyNetworkCallback).`this$0` as NetworkChangeNotifierAutoDetect)
                    .mObserver
                    .onNetworkDisconnect((argument as Network).networkHandle)
            }
            16 -> {
                val application = argument as String
                val connector1 = connector as ClidServiceConnector?
                val context1: Context = connector1!!.mContext
                context1.packageName
                val metricaLogger = connector1.mMetricaLogger
                val serviceBinder =
                    ClidServiceConnector.ServiceBinder(context1, application, metricaLogger)
                val intent = ClidService.createRemoteServiceIntent(
                    application,
                    metricaLogger,
                    "GetUnknownClids"
                )
                // If binding fails, no connection callback follows. The application is then marked
                // untrusted and the pending request count is lowered here.
                if (!context1.bindService(
                        intent, serviceBinder,
                        Context.BIND_AUTO_CREATE
                    )
                ) {
                    connector1.mClidManager.setApplicationUntrusted(application)
                    ClidServiceConnector.REQUESTS_COUNT.decrementAndGet()
                }
            }
            17 -> {
                val params = argument as JobParameters?
                val service = connector as WidgetJobService?
                try {
                    val logger: BackgroundLoggerWrapper =
                        SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
                    // Blocks until library initialization finishes before the job starts.
                    SearchLibCommon.INITIALIZER_LATCH.await()
                    if (!service!!.startJob(params)) {
                        // A job that did not start is finished without reschedule. Interruption
                        // finishes it and asks for a reschedule.
                        service.jobFinished(params, false)
                    }
                } catch (e: InterruptedException) {
                    service!!.jobFinished(params, true)
                }
            }
            18 -> {
                val context2 = argument as Context?
                val appWidgetIds = connector as IntArray?
                WidgetElementProviderImpl.AVAILABLE_ELEMENT_IDS
                SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
                val sideInformersProviders =
                    SearchLibCommon.impl()!!.mSideInformersProviders
                val elementsProvider =
                    WidgetElementProviderImpl(context2, sideInformersProviders)
                val availableElementIds = elementsProvider.availableElementIds
                for (widgetId in appWidgetIds!!) {
                    val widgetInfoProvider =
                        WidgetUtils.getWidgetInfoProvider(context2, widgetId)
                    // One fewer element line than maxLinesCount. The saved line count adds it
                    // back.
                    val correlatedMaxRawsCount = widgetInfoProvider.maxLinesCount - 1
                    val lines: MutableList<List<String>> =
                        ArrayList(correlatedMaxRawsCount)
                    var noElements = false
                    for (i in 0 until correlatedMaxRawsCount) {
                        val lineElementsString =
                            Battery.get(context2).getString(
                                Battery.getEnabledElementsKey(i, widgetId),
                                null
                            )
                        // Missing or empty preferences give no elements. Otherwise the string is
                        // split on ',' with trailing empties dropped.
                        val lineElements = ArrayList(
                            if (lineElementsString != null) if (TextUtils.isEmpty(
                                    lineElementsString
                                )
                            ) Collections.emptyList<String>() else lineElementsString.split(",")
                                .dropLastWhile { element ->
                                    element.isEmpty()
                                } else Collections.emptyList<String>()
                        )
                        // Unavailable element ids are dropped. Any drop marks the widget for a
                        // rewrite.
                        val isModified = lineElements.retainAll(availableElementIds)
                        if (isModified) {
                            noElements = true
                        }
                        if (!lineElements.isEmpty()) {
                            lines.add(lineElements)
                        }
                    }
                    // Non-empty lines are rewritten first and empty ones follow. For example, with
                    // max 4 lines, "a,x", "" and "b" become [a], [b], [], and the line count is
                    // set to 3.
                    if (noElements) {
                        for (i in 0 until correlatedMaxRawsCount) {
                            Battery.setEnabledElementIds(
                                context2,
                                if (i < lines.size) lines[i] else Collections.emptyList(),
                                i, widgetId
                            )
                        }
                        Battery.setLinesCount(context2, widgetId, lines.size + 1)
                    }
                }
            }
            19 -> {
                val state = argument as ShowMordaState
                val params = connector as ActivationParams
                Config.isStartApp()
                state.hideMorda(1, false)
                state.activity.lifecycle.removeObserver(state.activityLifecycleObserver)
                val eventsRegistrar = state.eventsRegistrar
                (eventsRegistrar.main as OpenSearchTracker)
                    .removeObserver(eventsRegistrar.default_ as `MordaUpdateEventHandler$observer$1`)
                val imageSearchState = state.imageSearchState.get() as ShowImageSearchState
                val transactionsController = imageSearchState.mordaFragmentTransactionsController
                (state.states.get() as NtpViewControllerImpl).state = imageSearchState
                imageSearchState.tabGroupId = params.mTabGroupId
                imageSearchState.updateIntent()
                // A fragment that is already added is reset only on request, with transaction 2
                // then 3. A fragment that is not added is added with transaction 1.
                if (imageSearchState.fragment.isAdded && params.mNeedResetImageSearch) {
                    transactionsController.performTransaction(
                        `ShowImageSearchState$$ExternalSyntheticLambda2`(imageSearchState, 2)
                    )
                    transactionsController.performTransaction(
                        `ShowImageSearchState$$ExternalSyntheticLambda2`(imageSearchState, 3)
                    )
                } else if (!imageSearchState.fragment.isAdded) {
                    transactionsController.performTransaction(
                        `ShowImageSearchState$$ExternalSyntheticLambda2`(imageSearchState, 1)
                    )
                }
                imageSearchState.showView()
                val trackerHolder = imageSearchState.smartCameraTabTracker.smartCameraTabTracker.value
                if (trackerHolder != null) {
                    val tracker = (trackerHolder as com.yandex.yatagan.Lazy<*>).get() as SmartCameraTabTracker
                    // The flag keeps the tab observer from being added twice.
                    if (!tracker.isTabObserverAdded) {
                        tracker.tabNavigationEvents.addObserver(tracker.tabModelObserverImpl, true)
                        tracker.isTabObserverAdded = true
                    }
                }
            }
            else -> {
                ((argument as BaseUrlsManagerImpl?)!!.baseUrlsManagerByTrackType as (Any?) -> Any?)
                    .invoke(connector)
            }
        }
    }
}
