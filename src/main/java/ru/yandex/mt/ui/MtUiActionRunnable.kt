package ru.yandex.mt.ui

import J.N
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.camera.camera2.internal.`Camera2CameraImpl$2`
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.util.DBUtilApp
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent` as MainProcApplicationStartComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.divpro.core.`ScreenViewController$show$1`
import com.yandex.yazeka.R
import flex.engine.ui.scaffold.ScaffoldUpdate
import io.noties.markwon.MarkwonVisitorImpl
import java.io.IOException
import java.util.Locale
import java.util.function.IntConsumer
import kotlin.math.max
import kotlin.math.min
import okhttp3.CertificatePinner
import okhttp3.logging.getPinnedShortcut
import okhttp3.logging.getShortcutIcon
import okhttp3.logging.getShortcutLabel
import ru.yandex.mt.camera.CameraBaseModelAbs
import ru.yandex.mt.core.CoreUtils
import org.chromium.base.TraceEvent
import org.chromium.base.task.AsyncTask
import org.chromium.chrome.browser.yandex.UserCountryService
import org.chromium.content.browser.TtsPlatformImpl.TtsEngine
import org.chromium.content.browser.`TtsPlatformImpl$TtsEngine$1`
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl
import org.chromium.content.browser.androidoverlay.DialogOverlayImpl
import org.chromium.device.geolocation.LocationProvider
import org.chromium.device.nfc.NfcImpl
import org.chromium.ui.widget.ViewRectProvider
import org.zenvovel.util.ProgressTask
import ru.rustore.sdk.core.tasks.`Task$$ExternalSyntheticLambda0`
import ru.rustore.sdk.pushclient.app.d
import ru.yandex.mt.collections.recordBooleanHistogram
import ru.yandex.mt.collections.recordLongTimesHistogram
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.ocr.OcrRecognitionLiteViewAbs
import ru.yandex.mt.translate.ocr.OcrRecognitionModelImpl
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs
import ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrPolicyBenchmark
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraLiteModelImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrSnackbarImpl
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.TranslationCardPopupImpl
import ru.yandex.mt.ui.dict.MtUiDictAdapter
import ru.yandex.mt.views.ViewUtils
import ru.yandex.quasar.glagol.websocket.CustomWebSocketClient.WebSocketConnection
import ru.yandex.searchlib.SearchLibImpl
import ru.yandex.searchlib.notification.DeviceBan
import ru.yandex.searchlib.notification.NotificationStarter.Params
import ru.yandex.searchplugin.`AppStarter$1`
import ru.yandex.searchplugin.CookieSyncActivityLifecycleCallbacks
import ru.yandex.searchplugin.CreateAliceShortcutActivity
import ru.yandex.searchplugin.SearchLibControllerImpl
import ru.yandex.searchplugin.SearchlibHelper
import ru.yandex.searchplugin.SmallWidget
import ru.yandex.searchplugin.TurkishRedesignSmallWidget
import ru.yandex.searchplugin.TurkishRedesignWidget
import ru.yandex.searchplugin.Widget
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.config.ConfigUpdateObserver
import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl
import ru.yandex.searchplugin.widgets.SearchAppTurkishRedesignWidgetStateHelper
import ru.yandex.video.data.`PlaybackParameters$copy$3`
import tech.gusavila92.websocketclient.model.Payload
import yads.dl3
import kotlin.getApplicationComponent

// Runs one of several deferred actions on the target, selected by classId.
class MtUiActionRunnable(val target: Any, val classId: Int) : Runnable {

    /**
     * classId picks the branch, and target must be the type that branch casts to, or a
     * ClassCastException is thrown. Any id above 28 falls through to the final branch, which
     * expects a ConfigUpdateObserver.
     */
    override fun run() {
        when (classId) {
            // This is the action the info popup's hide debouncer runs.
            0 -> (target as MtUiInfoPopup).dismiss()

            1 -> {
                val engine = target as TtsEngine

                // The async trace is keyed by the engine's hash code, so a matching end can be
                // paired with this start.
                TraceEvent.startAsync(engine.hashCode(), "TtsEngine:initialize_default")
                `TtsPlatformImpl$TtsEngine$1`(engine, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

            2 -> {
                val update = target as ScaffoldUpdate
                val scaffold = update.scaffold as d

                TraceEvent.begin("WebContentsAccessibilityImpl.AutoDisableAccessibilityHandler.onDisabled", null)
                val adapter = scaffold.a as WebContentsAccessibilityImpl
                val mHistogramRecorder = adapter.mHistogramRecorder
                // A zero usage counter marks the first auto-disable. Later disables go to the
                // Successive histograms.
                val initialDisable = adapter.mAutoDisableUsageCounter == 0

                TraceEvent.begin("AccessibilityHistogramRecorder.onDisabledCalled", null)
                val currentTime = SystemClock.elapsedRealtime()
                val timeAtInit = mHistogramRecorder.mTimeOfNativeInitialization

                // If native init was at 10,000 ms and now is 25,000 ms, the recorded enabled time
                // is 15,000 ms.
                if (initialDisable) {
                    recordLongTimesHistogram(currentTime - timeAtInit, "Accessibility.Android.AutoDisableV2.EnabledTime.Initial")
                    recordBooleanHistogram("Accessibility.Android.AutoDisableV2.DisableCalled.Initial", true)
                } else {
                    recordLongTimesHistogram(currentTime - timeAtInit, "Accessibility.Android.AutoDisableV2.EnabledTime.Successive")
                    recordBooleanHistogram("Accessibility.Android.AutoDisableV2.DisableCalled.Successive", true)
                }

                mHistogramRecorder.mTimeOfLastDisabledCall = currentTime
                // This reads the init time again, so it must stay above the -1 reset below.
                recordLongTimesHistogram(currentTime - mHistogramRecorder.mTimeOfNativeInitialization, "Accessibility.Android.Usage.NativeInit")

                // -1 marks the init time as consumed. Every histogram above reads it first.
                mHistogramRecorder.mTimeOfNativeInitialization = -1L
                TraceEvent.end("AccessibilityHistogramRecorder.onDisabledCalled", null)

                // Queued events and cached node info are dropped, so nothing stale survives the
                // disable.
                N.MOP_btw0(adapter.mNativeObj)
                adapter.mEventDispatcher.clearQueue()
                adapter.mNodeInfoCache.clear()
                adapter.mIsCurrentlyAutoDisabled = true
                TraceEvent.end("WebContentsAccessibilityImpl.AutoDisableAccessibilityHandler.onDisabled", null)

                // Refreshing is cleared only after all disable work has finished.
                update.refreshing = false
            }

            3 -> {
                (target as DialogOverlayImpl).let {
                    // A null dialog core means cleanup has already run, so nothing is notified
                    // twice.
                    if (it.mDialogCore != null) {
                        it.notifyDestroyed()
                        it.cleanup()
                    }
                }
            }

            4 -> (target as IntConsumer).accept(2)

            5 -> (target as MarkwonVisitorImpl).tryToScheduleNextFrame()

            6 -> (target as LocationProvider).stop()

            7 -> {
                (target as NfcImpl).let {
                    // Reader mode stays on while any NFC operation is still active.
                    if (!it.hasActiveOperations()) it.disableReaderMode()
                }
            }

            // With no observer attached, this does nothing.
            8 -> (target as ViewRectProvider).mObserver?.updatePopupLayout()

            9 -> ProgressTask.`$r8$lambda$26z2lqr1HVEXu0N_X5Yebmbt9o8`(target as ProgressTask)

            10 -> (target as CameraLiteModelImpl).cropTask = null

            11 -> (target as CameraBaseModelAbs).cropTask = null

            12 -> (target as LangChooserItemFilter).startFilter()

            13 -> (target as OcrRecognitionModelImpl).previewTaskWorker = null

            14 -> OcrRecognitionViewAbs.runPostedLiteAction(target as OcrRecognitionLiteViewAbs)

            15 -> OcrRecognitionViewAbs.runPostedAction(target as OcrRecognitionViewAbs)

            16 -> {
                (target as RealtimeOcrPolicyBenchmark).let { benchmark ->
                    benchmark.worker = null

                    // The worker is cleared before the listener runs, so the listener sees the
                    // benchmark as idle.
                    benchmark.listener?.run()
                }
            }

            17 -> (target as AnimatedVectorDrawableCompat).let {
                it.start()
            }

            18 -> {
                // Camera setup requires the session to stay Closed throughout. Each slow lookup is
                // followed by a state check, and any change aborts by throwing
                // InterruptedException.
                val session = target as CameraSessionImpl
                val closedState = CameraSessionState.Closed

                try {
                    if (session.cameraState != closedState) {
                        throw InterruptedException()
                    }

                    val cameraInfo = session.findOptimalCameraInfo()
                    requireNotNull(cameraInfo) { "cameraInfo is not found" }

                    if (session.cameraState != closedState) {
                        throw InterruptedException()
                    }

                    // Only one setup may publish camera info. If it is already set, check() throws
                    // and the session closes with that error.
                    check(session.cameraInfoRef.compareAndSet(null, cameraInfo))

                    // A missing flash key counts as no flash.
                    session.isFlashSupported =
                        cameraInfo.characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] ?: false

                    // Focus counts as supported only with at least one AF region. A missing key
                    // reads as 0.
                    val control = cameraInfo.characteristics[CameraCharacteristics.CONTROL_MAX_REGIONS_AF] ?: 0
                    session.isFocusSupported = control > 0

                    // Sensor orientation is required to pick a preview size.
                    val angle = cameraInfo.characteristics[CameraCharacteristics.SENSOR_ORIENTATION]
                    requireNotNull(angle) { "previewAngle is not present" }
                    val previewAngle = angle.toInt()

                    val map = cameraInfo.characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                    requireNotNull(map) { "configurationMap is not present" }

                    // JPEG sizes are the picture candidates, and YUV_420_888 sizes are the preview
                    // candidates.
                    val imageFormat = map.getOutputSizes(ImageFormat.JPEG)
                    val textureSizes = map.getOutputSizes(ImageFormat.YUV_420_888)

                    if (session.cameraState != closedState) {
                        throw InterruptedException()
                    }

                    val previewSize = session.findOptimalPreviewSize(imageFormat, textureSizes, previewAngle)
                    requireNotNull(previewSize) { "previewSize is not found" }

                    if (session.cameraState != closedState) {
                        throw InterruptedException()
                    }

                    val pictureSize = CameraSessionImpl.findOptimalPictureSize(imageFormat, previewSize)
                    requireNotNull(pictureSize) { "pictureSize is not found" }

                    if (session.cameraState != closedState) {
                        throw InterruptedException()
                    }

                    // The camera callbacks need this handler. Without it, setup fails with an
                    // error.
                    val cameraHandlerWrapper = session.cameraHandlerRef.get()
                    requireNotNull(cameraHandlerWrapper) { "cameraHandler is not present" }

                    // The chosen sizes are posted to the main thread before the camera is opened.
                    CoreUtils.runOnUiThread(
                        session.mainHandler,
                        `Task$$ExternalSyntheticLambda0`(
                            7, `ScreenViewController$show$1`(session, pictureSize, previewSize, 4)
                        )
                    )

                    val cameraDeviceCallback = `Camera2CameraImpl$2`(
                        `PlaybackParameters$copy$3`(
                            session, pictureSize, previewSize, 17
                        ), dl3(session, 9)
                    )

                    // A failure thrown by openCamera lands in the catch below as a real error.
                    session.cameraManager.openCamera(
                        cameraInfo.cameraId, cameraDeviceCallback, cameraHandlerWrapper.requireHandler()
                    )
                } catch (e: Exception) {
                    // An interrupted setup closes the session without reporting an error.
                    session.closeAll(if (e is InterruptedException) null else e)
                }
            }

            19 -> (target as RealtimeOcrSnackbarImpl).dismiss()

            20 -> {
                val widget = target as TranslationCardPopupImpl

                // The card is centred over the word and kept inside the root's width, then placed
                // just above the word.
                val wordBounds = widget.wordBounds
                val rootView = widget.rootView

                val rootPos = widget.viewLocation
                // The shared location array is refilled in place with the root's window position.
                rootView.getLocationInWindow(rootPos)

                val card = widget.contentView
                val width: Int
                val height: Int

                // Before its first layout the card has zero size, so it is measured with
                // unspecified specs.
                if (card.width > 0 && card.height > 0) {
                    width = card.width
                    height = card.height
                } else {
                    card.measure(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    )

                    width = card.measuredWidth
                    height = card.measuredHeight
                }

                // With a root width of 1080, a card width of 400 and a word at left 700 with width
                // 200: insetX is 600, leftMargin is 680, and x is 600.
                val leftMargin = rootView.width - width
                val insetX = max(0, (wordBounds.width() - width) / 2 + wordBounds.left)
                val x = min(leftMargin, insetX) + rootPos[0]
                // With the word's top at 500 and card height 150, y is 350. A word nearer the top
                // than the card's height clamps y to 0.
                val y = max(0, wordBounds.top - height) + rootPos[1]

                card.translationX = x.toFloat()
                card.translationY = y.toFloat()

                // The card fades in only after it has been positioned.
                ViewUtils.fadeIn(card, 100L)
            }

            21 -> ViewUtils.fadeIn(target as MtUiProgressBarLayout, 250L)

            22 -> (target as MtUiDictAdapter).let { adapter ->
                val layoutManager = adapter.layoutManager

                // Nothing is reported until a RecyclerView is attached.
                if (adapter.recyclerView != null) {
                    val firstVisible = (layoutManager.b as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisible = (layoutManager.b as LinearLayoutManager).findLastVisibleItemPosition()

                    // Either position is negative when no item is visible, and then nothing is
                    // reported.
                    if (firstVisible >= 0 && lastVisible >= 0) {
                        for (pos in firstVisible until lastVisible) {
                            adapter.onItemShowed(adapter.getItemViewType(pos))
                        }
                    }
                }
            }

            // This is the socket's writer loop, and it holds the lock while sending. It sleeps
            // until messages are pending. It returns when the socket is closed or a send throws
            // IOException.
            23 -> (target as WebSocketConnection).let { connection: WebSocketConnection ->
                synchronized(connection.internalLock!!) {
                    while (true) {
                        if (!connection.pendingMessages) {
                            try {
                                (connection.internalLock as java.lang.Object).wait()
                            } catch (ignored: InterruptedException) {
                            }
                        }

                        // The flag is cleared before draining. A wake-up that finds the buffer
                        // empty just loops back to wait.
                        connection.pendingMessages = false
                        if (connection.socket.isClosed) return

                        while (connection.outBuffer.size > 0) {
                            val payload = connection.outBuffer.removeFirst() as Payload
                            val opCode = payload.opcode
                            val data = payload.data

                            try {
                                connection.send(opCode, data)
                            } catch (ignored: IOException) {
                                return
                            }
                        }
                    }
                }
            }

            24 -> {
                val lib = target as SearchLibImpl
                DeviceBan.maybeStartNotification(lib.mAppContext, Params.DEFAULT, true)
            }

            25 -> (target as CreateAliceShortcutActivity).let { activity: CreateAliceShortcutActivity ->
                val isHuawei = Build.MANUFACTURER.lowercase(Locale.US).contains("huawei")
                var handled = false

                if (!isHuawei) {
                    val sm = activity.getSystemService<ShortcutManager?>(ShortcutManager::class.java)

                    if (sm != null) {
                        activity.application
                        val dialog = (getApplicationComponent() as YazekaAppMainApplicationComponent)
                            .appPreferencesManager.isDialogEnabled
                        val info = getPinnedShortcut(activity, dialog)
                        val intent = sm.createShortcutResultIntent(info)

                        // A null result intent falls back to the legacy path. `handled` ensures
                        // the result is set and the activity finished exactly once.
                        if (intent != null) {
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                            handled = true
                        }
                    }
                }

                if (!handled) {
                    val appContext = activity.applicationContext
                    val intent = CertificatePinner.getLaunchIntent(appContext)

                    intent.setComponent(
                        ComponentName(appContext, "ru.yandex.searchplugin.AssistantActivityAlias")
                    )

                    // The legacy intent carries the voice-search request source, an action and an
                    // icon resource. These go in the result extras.
                    intent.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 1)
                    val iconResource = Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_alice_or_voice)

                    intent.setAction(DBUtilApp.makeSearchappAliceShortcutAction(activity))

                    val result = Intent()
                    result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
                    result.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.alice_voice_label))
                    result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource)

                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }

            26 -> {
                val controller = target as SearchLibControllerImpl
                val context = controller.context

                // Nothing happens unless the bar is installed and notifications are allowed.
                if (SearchlibHelper.isBarInstalled() && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    for (sbn in manager.activeNotifications) {
                        // A notification tagged SEARCHLIB_BAR already showing means the install
                        // status is left as is.
                        if ("SEARCHLIB_BAR" == sbn.tag) return
                    }

                    val appComponent = getApplicationComponent() as YazekaAppMainApplicationComponent

                    SearchlibHelper.setBarInstallStatusManually(
                        context, appComponent.cacheSearchLibProviderImpl(), true
                    )
                }
            }

            27 -> (target as SearchAppTurkishRedesignWidgetStateHelper).let { helper: SearchAppTurkishRedesignWidgetStateHelper ->
                val applyEnabled = Features.TURKISH_REDESIGN
                val current = applyEnabled.isWidgetRedesignEnabled

                val was = CommonPreferences.getBoolean("turkish_widget_redesign_last_state", false)
                // A redesign flag that differs from the last applied state forces both widget
                // types to be reapplied. A pending flag forces only its own type.
                val shouldApply = current != was
                val pending4x1Widget =
                    CommonPreferences.getBoolean("waiting_for_apply_turkish_4x1_widget", false)
                val pendingSmallWidget =
                    CommonPreferences.getBoolean("waiting_for_apply_turkish_small_widget", false)

                if (shouldApply || pending4x1Widget || pendingSmallWidget) {
                    if (shouldApply) {
                        // The new state is saved before the widgets are updated.
                        CommonPreferences.setBoolean(
                            "turkish_widget_redesign_last_state", applyEnabled.isWidgetRedesignEnabled
                        )
                    }

                    val widgetLayout: Int
                    val widgetListLayout: Int

                    // These are the layout values passed for the redesigned versus the default
                    // widgets.
                    if (applyEnabled.isWidgetRedesignEnabled) {
                        widgetLayout = 2
                        widgetListLayout = 1
                    } else {
                        widgetListLayout = 0
                        widgetLayout = 0
                    }

                    val awm = AppWidgetManager.getInstance(helper.application)

                    if (shouldApply || pending4x1Widget) {
                        // The preference key passed here is that widget type's pending flag.
                        helper.applyForWidget(
                            awm,
                            Widget::class.java,
                            TurkishRedesignWidget::class.java,
                            widgetLayout,
                            widgetListLayout,
                            "waiting_for_apply_turkish_4x1_widget"
                        )
                    }

                    if (shouldApply || pendingSmallWidget) {
                        helper.applyForWidget(
                            awm,
                            SmallWidget::class.java,
                            TurkishRedesignSmallWidget::class.java,
                            widgetLayout,
                            widgetListLayout,
                            "waiting_for_apply_turkish_small_widget"
                        )
                    }
                }
            }

            28 -> ((target as `AppStarter$1`).`this$0` as CookieSyncActivityLifecycleCallbacks).let { activity: CookieSyncActivityLifecycleCallbacks ->
                val searchLib = activity.mYandexApplication as YandexApplicationLib
                val appContext = searchLib.mApplication as Application

                // Without ShortcutManager, no dynamic shortcut is published.
                val sm = appContext.getSystemService<ShortcutManager?>(ShortcutManager::class.java)

                if (sm != null) {
                    val startComponent = searchLib.mStartComponent as MainProcApplicationStartComponent
                    val dialog = startComponent.cacheAppPreferencesManager().isDialogEnabled

                    val intent = CertificatePinner.getLaunchIntent(appContext)
                    intent.setComponent(
                        ComponentName(appContext, "ru.yandex.searchplugin.AssistantActivityAlias")
                    )

                    intent.putExtra("EXTRA_REQUEST_VOICE_SEARCH", true)
                    intent.setAction(DBUtilApp.makeSearchappAliceShortcutAction(appContext))

                    val label = appContext.getShortcutLabel(dialog)
                    val icon = appContext.getShortcutIcon(dialog)
                    val shortcutInfo = ShortcutInfo.Builder(
                        appContext, "aliceDynamicShortcut"
                    )
                        .setShortLabel(label)
                        .setLongLabel(label)
                        .setIcon(icon)
                        .setIntent(intent)
                        .build()

                    // This replaces the app's whole dynamic shortcut list with this single entry.
                    sm.setDynamicShortcuts(listOf(shortcutInfo))
                    // The pinned shortcut is refreshed with the same dialog flag, so its label and
                    // icon match the dynamic one.
                    sm.updateShortcuts(listOf(appContext.getPinnedShortcut(dialog)))
                }
            }

            else -> UserCountryService.setUserCountryForever(
                ((target as ConfigUpdateObserver).countryProvider.get() as YandexSearchCountryProviderImpl)
                    .country.uppercase(Locale.getDefault())
            )
        }
    }
}
