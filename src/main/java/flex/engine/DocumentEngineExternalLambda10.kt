package flex.engine

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.ResultReceiver
import android.os.StrictMode
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.JsonReader
import android.util.JsonWriter
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import ru.yandex.searchplugin.utils.ShowableDialog
import com.yandex.android.log.SessionLoggerJob
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.uri.handler.UriHandlerManager
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.div2.DivBase
import com.yandex.imagesearch.uistates.UploadState
import com.yandex.yazeka.R
import flex.engine.state.DocumentState
import flex.engine.ui.content.ContentController
import flex.logger.FlexLogger
import io.appmetrica.analytics.idsync.impl.n
import jason.statham.tools.extractTranslatableNodesByDelimiterAndSetTexts
import java.io.StringReader
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import okhttp3.Handshake
import org.chromium.base.Callback
import org.chromium.base.supplier.ObservableSupplierImpl
import ru.rustore.sdk.pushclient.i.a
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.network.NetworkUtils
import ru.yandex.mt.network.OnlineException
import ru.yandex.mt.translate.offline.TranslateNativeImageRecognizer
import ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrPolicyBenchmark
import ru.yandex.searchlib.widget.SimpleWidgetComponent
import ru.yandex.searchlib.widget.WidgetFeaturesConfig
import ru.yandex.searchplugin.GdprHandler
import ru.yandex.searchplugin.GdprHandlerRunnable
import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper
import ru.yandex.searchplugin.cookie.PortalCookiesProviderImpl
import ru.yandex.searchplugin.cookie.SimpleCookie
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.marketpopup.MarketPopupActivity
import ru.yandex.searchplugin.marketpopup.MarketPopupHttpUriHandler
import ru.yandex.searchplugin.menu.sheet.api.plus.BottomSheetPlusApiImpl
import ru.yandex.searchplugin.menu.sheet.api.plus.`BottomSheetPlusApiImpl$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarController
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarDivExtensionHandlerImpl
import ru.yandex.searchplugin.morda.standalone.`InternalDataBundleHandler$1`
import ru.yandex.searchplugin.morda.storage.MiscKeysConfig
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import yads.OcrBenchmarkResult
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`gn1$$ExternalSyntheticLambda5`
import yads.`mx$$ExternalSyntheticLambda0`
import yads.`x90$$ExternalSyntheticLambda0`

/**
 * Runnable that runs one of many actions, picked by `$r8$classId`, on three untyped captured
 * values. Each branch casts `f$0`..`f$2` to fixed types in a fixed order, so an id built with
 * values in another order or of other types fails with ClassCastException when run, not when
 * built.
 */
class `DocumentEngine$$ExternalSyntheticLambda10`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `$r8$classId`: Int
) : Runnable {

    /**
     * Ignores sessionTask and always builds branch 22. The argument order (service, component,
     * impl) must match the casts in that branch.
     */
    constructor(
        sessionTask: SessionLoggerJob?,
        service: ExecutorService,
        component: YazekaAppMainApplicationComponent,
        impl: AppPreferencesManagerImpl
    ) : this(service, component, impl, 22)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun run() {
        when (`$r8$classId`) {
            0 -> {
                val controller = `f$0` as ContentController
                val engine = `f$1` as DocumentEngine
                val rendered = `f$2` as DocumentState.Rendered
                controller.onRenderingFinished(`DocumentEngine$$ExternalSyntheticLambda1`(0, engine, rendered))
            }
            // Kinds 1 and 2 cut: the video editor's image and GL set-up, which now stand in
            // EffectsApplier.setImage and initGl; no file creates them.
            // Kinds 3-10 cut: copies of the analytics library's internal callbacks; no file
            // creates them.
            11 -> {
                val supplier = `f$0` as ObservableSupplierImpl<Any?>
                val value = `f$1`
                val obs = `f$2` as Callback<Any?>
                // Identity check: the observer is called only if this value is still the current
                // object and the observer is still registered. A stale post after a newer value,
                // or after removal, is dropped.
                if (supplier.mObject === value && supplier.mObservers.hasObserver(obs)) {
                    obs.onResult(value)
                }
            }
            // Kinds 12 and 13 cut: copies of the browser engine's autofill image fetch and
            // sampling profiler callbacks; no file creates them.
            14 -> {
                val flexLogger = `f$0` as FlexLogger
                val view = `f$1` as View
                val resultReceiver = `f$2` as ResultReceiver
                // The keyboard is requested only for an active view. Disk writes are allowed only
                // for this call, and the old policy is restored in finally even if the call
                // throws.
                if (flexLogger.isActive(view)) {
                    val policy = StrictMode.allowThreadDiskWrites()
                    try {
                        val inputMethodManager = flexLogger.getInputMethodManager()
                        inputMethodManager?.showSoftInput(view, 0, resultReceiver)
                    } finally {
                        StrictMode.setThreadPolicy(policy)
                    }
                }
            }
            // Kinds 15-17 cut: copies of the browser engine's IME selection update and Bluetooth
            // characteristic callback, and of the book engine's config write; no file creates them.
            // Kind 18 cut: a copy of retrofit's executor callback delivery; no file creates it.
            // Outcomes of this branch: with no connected network, roaming on network type 2, or a
            // failed ping, online is not allowed for all and coRecognitionLinesCount is
            // Int.MAX_VALUE.
            19 -> {
                // Decides whether online OCR is allowed, benchmarking offline recognition once per version.
                val realtimeOcrPolicyBenchmark = `f$0` as RealtimeOcrPolicyBenchmark
                val version = `f$1` as String
                val sourceLang = `f$2` as String
                val context = realtimeOcrPolicyBenchmark.context
                val networkRequestFactory = realtimeOcrPolicyBenchmark.networkRequestFactory
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                val networkInfo = connectivityManager?.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    if (NetworkUtils.isNetworkTypeEquals(context, 2)) {
                        val connectivityManager2 = context.getSystemService("connectivity") as ConnectivityManager?
                        val networkInfo2 = connectivityManager2?.activeNetworkInfo
                        if (networkInfo2 != null && networkInfo2.isRoaming) {
                            realtimeOcrPolicyBenchmark.isOnlineAllowedForAll = false
                            realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
                            return
                        }
                    }
                    try {
                        val request = networkRequestFactory.create("https://translate.yandex.net/ping")
                        // Short timeout keeps this check from stalling the policy decision. An
                        // OnlineException from the ping is handled like having no network.
                        request.timeoutMillis = 400
                        request.sendForSuccess()
                    } catch (e: OnlineException) {
                        realtimeOcrPolicyBenchmark.isOnlineAllowedForAll = false
                        realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
                        return
                    }
                    // Cached benchmark JSON is reused only when its version equals the current
                    // one. A mismatch or a missing entry reruns the benchmark, so each version is
                    // measured once.
                    val string = realtimeOcrPolicyBenchmark.storage.preferences.getString("realtime_ocr_benchmark_results_v2", null)
                    var results: OcrBenchmarkResult? = null
                    if (string != null) {
                        results = JsonReader(StringReader(string)).use { Handshake.Companion.parseJson(it) }
                        if (results?.version != version) {
                            results = null
                        }
                    }
                    if (results == null) {
                        var newResults: OcrBenchmarkResult? = null
                        if (sourceLang != "sr") {
                            val recognizerOfflineProvider = realtimeOcrPolicyBenchmark.recognizerOfflineProvider
                            val indent2 = " ".repeat(2)
                            val indent4 = " ".repeat(4)
                            val indent8 = " ".repeat(8)
                            val sampleText = `TLocalIoTSource$$ExternalSyntheticOutline0`.m(
                                `ZoomStateImpl$$ExternalSyntheticOutline0`.m(
                                    "The quick brown fox jumps over the lazy dog.\n",
                                    indent2, "The quick brown fox jumps over the lazy dog.\n", indent4,
                                    "The quick brown fox jumps over the lazy dog.\n"
                                ), indent8,
                                "The quick brown fox jumps over the lazy dog.\n\n\n\nThe quick brown fox jumps over the lazy dog.\nThe quick brown fox jumps over the lazy dog.\n"
                            )
                            // Anti-aliased black text, size 32, on a white 768x1024 bitmap, drawn
                            // 48 px in from the top-left corner, gives a fixed input so timings
                            // can be compared between runs.
                            val textPaint = TextPaint(1)
                            textPaint.color = -16777216
                            textPaint.textSize = 32.0f
                            val staticLayout = StaticLayout(sampleText, textPaint, 768, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                            val bitmap = Bitmap.createBitmap(768, 1024, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            canvas.save()
                            canvas.drawColor(-1)
                            canvas.translate(48.0f, 48.0f)
                            staticLayout.draw(canvas)
                            canvas.restore()
                            val imageFromBitmap = a.fromBitmap(bitmap)
                            val recognizerFactory = `FileRepositoryImpl$$ExternalSyntheticLambda0`(20)
                            val nativeImage = imageFromBitmap.nativeImage
                            val objectRef = Ref.ObjectRef<Any?>()
                            val recognition = `gn1$$ExternalSyntheticLambda5`(
                                recognizerFactory, nativeImage, sourceLang, recognizerOfflineProvider, objectRef
                            )
                            // Recognition runs while holding the class lock on
                            // TranslateNativeImageRecognizer, so it never overlaps other code that
                            // locks on the same class.
                            synchronized(TranslateNativeImageRecognizer::class.java) {
                                recognition.run()
                            }
                            val data = objectRef.element as ImageRecognizerResult.Data?
                            if (data == null) {
                                `bl0$$ExternalSyntheticLambda0`.`m$4`()
                                return
                            }
                            // Indentation and blank lines are removed before comparing. An
                            // indented sentence counts as correct, and the empty lines from
                            // "\n\n\n\n" are not expected in the output.
                            val expectedText = sampleText.split("\n")
                                .map { it.trim() }
                                .filter { it.isNotEmpty() }
                                .joinToString("\n")
                            val nodes = extractTranslatableNodesByDelimiterAndSetTexts(data.blocks)
                            // Each node's text is split on "<wbr>" and all pieces are joined with
                            // newlines. correct is true only on an exact match with expectedText,
                            // so one extra or missing piece makes it false.
                            val recognizedParts = nodes.map { node ->
                                val text = (node as ImageRecognizerResult.NodeExt).text
                                text?.split("<wbr>") ?: emptyList()
                            }
                            val correct = expectedText == recognizedParts.flatten().joinToString("\n")
                            val offlineTimings = data.offlineTimings
                            // Any missing timing ends the benchmark here, before anything is
                            // stored or logged.
                            if (offlineTimings == null) {
                                `bl0$$ExternalSyntheticLambda0`.`m$4`()
                                return
                            }
                            val detectionTime = offlineTimings.externalStalledDuration
                            if (detectionTime == null) {
                                `bl0$$ExternalSyntheticLambda0`.`m$4`()
                                return
                            }
                            val offlineTimings2 = data.offlineTimings
                            if (offlineTimings2 == null) {
                                `bl0$$ExternalSyntheticLambda0`.`m$4`()
                                return
                            }
                            val totalTime = offlineTimings2.extraInternalStalledDuration
                            val benchmarkResults = OcrBenchmarkResult(detectionTime, version, sourceLang, correct, totalTime)
                            newResults = benchmarkResults
                            val storage = realtimeOcrPolicyBenchmark.storage
                            val stringWriter = StringWriter()
                            JsonWriter(stringWriter).use { benchmarkResults.toJson(it) }
                            val json = stringWriter.toString()
                            `CachePolicy$EnumUnboxingLocalUtility`.m(storage.preferences, "realtime_ocr_benchmark_results_v2", json)
                            val logger = realtimeOcrPolicyBenchmark.logger.logger
                            val params = ArrayMap<String, Any?>(0)
                            params["sid"] = logger.env.value
                            params["version"] = version
                            params["lang"] = sourceLang
                            params["correct"] = correct
                            params["detection_time"] = detectionTime
                            params["total_time"] = totalTime
                            (logger.transport as UnifiedLoggerTransport).send("ocr_realtime_benchmark", params)
                        }
                        results = newResults
                    }
                    // A missing result counts as time 0. Example: totalTime 1200 allows online for
                    // all; 800 does not.
                    realtimeOcrPolicyBenchmark.isOnlineAllowedForAll =
                        sourceLang == "sr" || (results?.totalTime ?: 0L) > 1000L
                    // Above 600 on network type 1, recognition is capped at 40 lines. Example:
                    // totalTime 800 on that type gives 40; on any other type, or at 600 or below,
                    // it gives Int.MAX_VALUE.
                    val isSlow = (results?.totalTime ?: 0L) > 600L
                    val isNetworkTypeEquals = NetworkUtils.isNetworkTypeEquals(realtimeOcrPolicyBenchmark.context, 1)
                    if (isSlow && isNetworkTypeEquals) {
                        realtimeOcrPolicyBenchmark.coRecognitionLinesCount = 40
                        return
                    }
                    realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
                    return
                }
                realtimeOcrPolicyBenchmark.isOnlineAllowedForAll = false
                realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
            }
            20 -> {
                val context2 = `f$0` as Context
                val widgetFeaturesConfig = `f$1` as WidgetFeaturesConfig
                val components = `f$2` as List<SimpleWidgetComponent>
                val sharedPreferences = context2.getSharedPreferences("widget_update_prefs", 0)
                for (component in components) {
                    val infoProvider = component.getWidgetInfoProvider()
                    // One flag per widget provider class. A missing flag reads as false, so a
                    // false config never triggers an update on first run.
                    val key = "use_rounded_corners_design-" + infoProvider.getAppWidgetProviderClass().name
                    val useRoundedCornersDesign = widgetFeaturesConfig.useRoundedCornersDesign()
                    if (useRoundedCornersDesign != sharedPreferences.getBoolean(key, false)) {
                        // The new value is saved before the broadcast, so the broadcast is sent
                        // once per change, not on every run.
                        sharedPreferences.edit().putBoolean(key, useRoundedCornersDesign).apply()
                        val appWidgetIds = infoProvider.getAppWidgetIds(context2)
                        val appWidgetProviderClass = infoProvider.getAppWidgetProviderClass()
                        context2.sendBroadcast(
                            Intent(context2, appWidgetProviderClass)
                                .setAction("android.appwidget.action.APPWIDGET_UPDATE")
                                .putExtra("appWidgetIds", appWidgetIds)
                        )
                    }
                }
            }
            21 -> {
                val gdprHandler = `f$0` as GdprHandler
                val contextReference = `f$1` as WeakReference<*>
                val dialogText = `f$2` as CharSequence
                // At most one dialog per handler. The context is held weakly, so it may already be
                // gone; a gone context or a finishing Activity shows nothing.
                if (gdprHandler.mAlertDialog == null) {
                    val dialogContext = contextReference.get() as Context?
                    if (dialogContext != null && (dialogContext !is Activity || !dialogContext.isFinishing)) {
                        val builder = AlertDialog.Builder(ContextThemeWrapper(dialogContext, R.style.GdprDialog))
                        builder.setTitle(R.string.gdpr_dialog_title)
                        builder.setMessage(dialogText)
                        builder.setPositiveButton(R.string.gdpr_dialog_button, `x90$$ExternalSyntheticLambda0`(gdprHandler, 21))
                        // Not cancelable: it can only be closed with the positive button.
                        builder.setCancelable(false)
                        val dialog = builder.create()
                        val prefs = ShowableDialog(dialog)
                        prefs.show()
                        gdprHandler.mAlertDialog = prefs
                        // Read after show, when the window holds the message view, so links in
                        // dialogText become clickable.
                        val window = dialog.window
                        if (window != null) {
                            val messageView: TextView? = window.findViewById(android.R.id.message)
                            messageView?.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
            22 -> {
                val executor = `f$0` as ExecutorService
                val component = `f$1` as YazekaAppMainApplicationComponent
                val preferencesManager = `f$2` as AppPreferencesManagerImpl
                executor.execute(SessionLoggerJob(component, preferencesManager))
            }
            23 -> {
                val cookies = `f$0` as Array<SimpleCookie>
                val flexLogger2 = `f$1` as FlexLogger
                val cookieStore = `f$2` as ExtendedCookieManagerWrapper
                // Every cookie is set on every host. Example: 2 cookies and 3 hosts give 6
                // setCookie calls and 2 flushes, one after each cookie.
                for (simpleCookie in cookies) {
                    for (host in (flexLogger2.logContextId as Lazy<*>).value as List<String>) {
                        cookieStore.setCookie(host, simpleCookie.name + "=" + simpleCookie.value)
                    }
                    cookieStore.flush()
                }
            }
            24 -> {
                val executorProvider = `f$0` as `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl
                val cookiesProvider = `f$1` as PortalCookiesProviderImpl
                val preferencesWrapper = `f$2` as CommonPreferencesWrapperImpl
                (executorProvider.get() as ExecutorService)
                    .execute(GdprHandlerRunnable(5, cookiesProvider, preferencesWrapper))
            }
            25 -> {
                val imageUploaderImpl = `f$0` as ImageUploaderImpl
                val finalBitmap = `f$1` as Bitmap
                val fileName = `f$2` as String
                val lastRequest = imageUploaderImpl.mLastRequest
                // The bitmap and file name are kept only for a live, uncancelled request.
                if (lastRequest != null && !lastRequest.isCancelled) {
                    imageUploaderImpl.mLastRequestBitmap = finalBitmap
                    imageUploaderImpl.mLastRequestFileName = fileName
                }
                val listener = imageUploaderImpl.mListener
                if (listener != null) {
                    val uploadState = listener.unitParser as UploadState
                    // The preview changes only once the upload state has started. A missing
                    // listener is reported and the preview is left as is.
                    if (uploadState.mIsStarted) {
                        uploadState.mCameraControlGalleryPreview.setImageBitmap(finalBitmap)
                    }
                } else {
                    `mx$$ExternalSyntheticLambda0`.`m$2`("Listener is not set when is expected to be")
                }
            }
            26 -> {
                val uriHandler = `f$0` as MarketPopupHttpUriHandler
                val activity = `f$1` as Activity
                val uri = `f$2` as Uri
                val uriHandlerManager = uriHandler.uriHandlerManager
                val marketPopupActivityDelegate = uriHandler.marketPopupActivityDelegate
                // If no handler takes the uri, the fallback url is opened in an external browser
                // and the popup closes. Otherwise only the progress view is removed. Either way a
                // destroyed activity is not touched.
                if ((uriHandlerManager.get() as UriHandlerManager).handleNavigationWithResult(activity, uri, 35)
                    == UriHandlerResult.NOT_HANDLED
                ) {
                    uriHandler.marketPopupLogger.logAdSdkUrlNotHandled(uri.toString())
                    val popupActivity = marketPopupActivityDelegate.marketPopupActivity
                    if (!popupActivity.isDestroyed) {
                        popupActivity.tryOpenFallbackUrlInExternalBrowser(popupActivity.fallbackUrl)
                        popupActivity.finish()
                    }
                } else {
                    val popupActivity = marketPopupActivityDelegate.marketPopupActivity
                    if (!popupActivity.isDestroyed) {
                        val parent = (popupActivity.progressView as View).parent as ViewGroup?
                        parent?.removeView(popupActivity.progressView as View)
                    }
                }
            }
            27 -> {
                val fragmentActivity = `f$0` as FragmentActivity
                val portalAccountFacadeImpl = `f$1` as PortalAccountFacadeImpl
                val bottomSheetPlusApiImpl = `f$2` as BottomSheetPlusApiImpl
                // The same accountObserver instance is given to both the lifecycle observer and
                // the facade. Plus info is set right away from the current account, without
                // waiting for a change.
                val accountObserver = `BottomSheetPlusApiImpl$$ExternalSyntheticLambda1`(bottomSheetPlusApiImpl)
                fragmentActivity.lifecycle.addObserver(`InternalDataBundleHandler$1`(6, portalAccountFacadeImpl, accountObserver))
                portalAccountFacadeImpl.addAccountObserver(accountObserver)
                bottomSheetPlusApiImpl.setPlusInfo(BottomSheetPlusApiImpl.toPlusInfo(portalAccountFacadeImpl.getAccountInfo()))
            }
            28 -> {
                val stateSwitchWithProgressBarDivExtensionHandlerImpl = `f$0` as StateSwitchWithProgressBarDivExtensionHandlerImpl
                val stateSwitchWithProgressBarController = `f$1` as StateSwitchWithProgressBarController
                val divBase = `f$2` as DivBase
                // The flag is set before branching. Controllers with no bound view are dropped
                // from the map instead of started.
                stateSwitchWithProgressBarDivExtensionHandlerImpl.searchAppIsReady = true
                if (stateSwitchWithProgressBarController.getHasBoundView()) {
                    stateSwitchWithProgressBarController.start()
                } else {
                    stateSwitchWithProgressBarDivExtensionHandlerImpl.controllers.remove(divBase)
                }
            }
            else -> {
                val cardManager = `f$0` as MordaCardManagerImpl
                val name = `f$1` as String
                val value = `f$2` as String
                // Writes are made under mMiscPropertiesLock. Listed keys are stored under their
                // own name; others get a prefix, so "foo" becomes "morda_storage_misc_foo". An
                // exception on the prefixed path ends the write without being thrown on.
                synchronized(cardManager.mMiscPropertiesLock) {
                    if (MiscKeysConfig.KEYS_STORED_IN_PREFERENCES.contains(name)) {
                        (cardManager.mMordaStorageOnPreferences.get() as MordaStorageOnPreferences).mPreferences.edit()
                            .putString(name, value).apply()
                    } else {
                        try {
                            val storage = cardManager.mStorage.a as MordaStorageOnPreferences
                            val key = "morda_storage_misc_" + name
                            storage.mPreferences.edit().putString(key, value).apply()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
