package flex.engine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.ResultReceiver
import android.os.StrictMode
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ru.yandex.searchplugin.utils.ShowableDialog
import com.yandex.android.log.SessionLoggerJob
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.uri.handler.UriHandlerManager
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.div2.DivBase
import com.yandex.imagesearch.uistates.UploadState
import com.yandex.yazeka.R
import flex.logger.FlexLogger
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import org.chromium.base.Callback
import org.chromium.base.supplier.ObservableSupplierImpl
import ru.yandex.searchlib.widget.SimpleWidgetComponent
import ru.yandex.searchlib.widget.WidgetFeaturesConfig
import ru.yandex.searchplugin.GdprHandler
import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper
import ru.yandex.searchplugin.cookie.SimpleCookie
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.marketpopup.MarketPopupHttpUriHandler
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarController
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarDivExtensionHandlerImpl
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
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
            // Kind 0 (the engine's rendering-finished notice to its content controller) cut: no file
            // creates it, and its callback (DocumentEngine$$ExternalSyntheticLambda1) is in no file.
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
            // Kind 19 (the OCR policy benchmark run) moved to
            // ru.yandex.mt.translate.realtime.ocr.benchmark.RealtimeOcrBenchmarkRunnable.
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
            // Kind 24 (the GDPR cookie job hand-off to the executor provider) cut: no file creates it, and
            // it calls a provider class and a GdprHandlerRunnable constructor that no file declares.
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
            // Kind 27 (the plus bottom sheet's account observer set-up) cut: no file creates it, and its
            // account observer lambda and lifecycle handler are in no file.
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
            // Kind 29 (the card manager's misc-property write) moved, body unchanged, to
            // ru.rustore.sdk.pushclient.ipc.MordaCardManagerImpl$Runnable beside its creator.
            else -> throw IllegalStateException("kind ${`$r8$classId`}")
        }
    }
}
