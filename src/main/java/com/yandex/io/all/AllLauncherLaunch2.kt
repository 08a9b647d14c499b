/*
 * Turns one two-argument function reference into a call on its bound receiver, which is the `any`
 * passed to FunctionReferenceImpl. The fixed classId picks the branch, and each branch casts the
 * receiver and both arguments to its own types. The branches can start an app launch, open a book,
 * scroll a RecyclerView, gate promo popups, emit into a shared flow, or forward a BLE setup
 * status.
 */
package com.yandex.io.all

import androidx.recyclerview.widget.RecyclerView
import com.galraro.logging.KLog
import com.yandex.browser.lib.promo.features.limiter.model.PromoType
import com.yandex.browser.tabs.books.BooksUriHandler
import com.yandex.onboarding.PopupPromoLimiterKt
import com.yandex.onboarding.PopupPromoLimiter
import com.yandex.quasar.ble.QuasarDiscoveryController
import com.yandex.quasar.ble.connection.config.BleConfigurationStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * classId never changes after construction, so every invoke call on one instance takes the same
 * branch.
 */
class AllLauncherLaunch2(arity: Int, any: Any?, type: Class<*>, name: String, signature: String, flags: Int, @JvmField
    val classId: Int) :
    FunctionReferenceImpl(arity, any, type, name, signature, flags), Function2<Any?, Any?, Any?> {

    // Suspending targets are started with the caller's continuation, so the result is either the value
    // or COROUTINE_SUSPENDED.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A wrong argument type throws ClassCastException, and a null passed where a non-null type
        // is cast throws NullPointerException; any other kind throws IllegalStateException.
        return when (this.classId) {
            0 -> {
                val function = p2 as Function1<Any?, Unit>
                (receiver as AllLauncher).launch(function, p1 as Boolean)
                // Unit is returned because launch's result is discarded, yet invoke must still
                // yield a value.
                Unit
            }
            1 -> {
                // The statement cast checks p2 and lets the call use it as String, while p1 may be
                // null because it is cast to Long?.
                p2 as String
                (receiver as BooksUriHandler).openBook(p2, p1 as Long?)
            }
            // Kinds 1 and 2 run the same call.
            2 -> {
                p2 as String
                (receiver as BooksUriHandler).openBook(p2, p1 as Long?)
            }
            4 -> {
                (receiver as RecyclerView).scrollBy((p1 as Number).toInt(), (p2 as Number).toInt())
                Unit
            }
            5 -> {
                p1 as String
                p2 as PromoType
                // For example, a POPUP id on neither list gets the message, while any other type
                // returns null whatever p1 is.
                val limiter = receiver as PopupPromoLimiter
                // Returns the reason the popup is blocked, or null when it may be shown.
                if (p2 != PromoType.POPUP || PopupPromoLimiterKt.PRODUCT_CRITICAL_POPUPS.contains(p1)
                    || limiter.popupsWhiteList.contains(p1)) null else "Promo popups are disabled by feature!"
            }
            6 -> {
                val flow = receiver as MutableSharedFlow<Any?>
                // The emit runs on the caller's thread with no dispatcher; kinds 6 to 8 behave
                // identically.
                suspend { flow.emit(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            7 -> {
                val flow = receiver as MutableSharedFlow<Any?>
                suspend { flow.emit(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            8 -> {
                val flow = receiver as MutableSharedFlow<Any?>
                suspend { flow.emit(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            17 -> {
                p1 as BleConfigurationStatus
                p2 as String
                val quasarDiscoveryController = receiver as QuasarDiscoveryController
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "process setupStatus")
                }
                // When setupStatus is null, the status is dropped and Unit is still returned.
                quasarDiscoveryController.setupStatus?.invoke(p1, p2)
                Unit
            }
            // Kinds 18-23 moved, bodies unchanged, to
            // com.yandex.smartcam.screen.controller.tca.TcaControllerReducerReference.
            // Kinds 3, 9-16, 24-28 and the default branch are cut: no file creates them, and their
            // classes (smoothScrollBy$1, AuthTrack, ReloginViewModel, DomikResult, AuthBySmsViewModel,
            // SbpViewModel, OpenTelemetryTracerImpl, Span, MetricsService, CameraFeature$stopPreview$1,
            // BindingService$$ExternalSyntheticLambda12) exist in no file.
            else -> error("kind $classId is cut: no file creates it")
        }
    }
}
