package flex.engine

import android.os.ResultReceiver
import android.os.StrictMode
import android.view.View
import flex.logger.FlexLogger
import org.chromium.base.Callback
import org.chromium.base.supplier.ObservableSupplierImpl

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
            // Kinds 20, 21, 23, 25, 26 and 28 moved, bodies unchanged, beside their creators:
            // GdprHandlerRunnable$WidgetDesignRunnable, GdprHandlerRunnable$DialogRunnable,
            // HistoryCookieUpdater$Runnable, ImageUploaderCallable$Runnable, AssistantJobTask$Runnable
            // and StateSwitchWithProgressBarDivExtensionHandlerImpl$Runnable.
            // Kind 22 (the session logger job hand-off to the executor) moved, body unchanged, to
            // com.yandex.android.log.SessionLoggerJob$DefaultValuesRunnable beside its creator.
            // Kind 24 (the GDPR cookie job hand-off to the executor provider) cut: no file creates it, and
            // it calls a provider class and a GdprHandlerRunnable constructor that no file declares.
            // Kind 27 (the plus bottom sheet's account observer set-up) cut: no file creates it, and its
            // account observer lambda and lifecycle handler are in no file.
            // Kind 29 (the card manager's misc-property write) moved, body unchanged, to
            // ru.rustore.sdk.pushclient.ipc.MordaCardManagerImpl$Runnable beside its creator.
            else -> throw IllegalStateException("kind ${`$r8$classId`}")
        }
    }
}
