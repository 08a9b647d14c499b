package com.yandex.payment.sdk.core.impl.nspk

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.pdf.compose.PdfViewerLambda1
import com.yandex.quark.card.`CardOrigin$EnumUnboxingLocalUtility`
import com.yandex.xplat.common.AbstractPromise
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.common.resolve
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.payment.sdk.NetworkServiceRetryingStrategy
import com.yandex.xplat.payment.sdk.NspkBackendApi
import com.yandex.xplat.payment.sdk.`NspkBackendApi$$ExternalSyntheticLambda0`
import com.yandex.xplat.payment.sdk.NspkMembersRequest
import org.chromium.base.MultiFunctionAdapter

/**
 * The SBP bank list loader of BankAppsProvider: loads each list kind once and traces the load.
 * Moved, bodies unchanged, out of the merged com.yandex.music.view.MusicBarSwitch (kind 24, created
 * only by BankAppsProvider); the slot names are kept so the result callback fills them as before. The
 * callback is PdfViewerLambda1's kind 21 (the missing PdfViewerKt$$ExternalSyntheticLambda1 under its
 * other name).
 */
class `BankAppsProvider$NspkApi`(controllers: NspkBackendApi, currentController: ExtendedEventReporter) {

    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var controllers: Any? = null

    @JvmField
    var listener: Any? = null

    init {
        this.controllers = controllers
        this.currentController = currentController
    }

    fun sbpApps(kind: Int): AbstractPromise<*> {
        val listener = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(kind)) {
            // A list already loaded for this kind is returned at once, resolved, and no request is
            // made.
            0 -> supportedControllers as ArrayList<*>?
            1 -> this.listener as ArrayList<*>?
            else -> throw NoWhenBranchMatchedException()
        }
        if (listener != null) {
            return resolve(listener)
        }
        val request = NspkMembersRequest(kind)
        val description = "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u0441\u043f\u0438\u0441\u043a\u0430 \u0431\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439: " +
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(kind)) {
                0 -> "\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0432\u0441\u0435 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u044b\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f, \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044e\u0449\u0438\u0435 \u0421\u0438\u0441\u0442\u0435\u043c\u0443 \u0411\u044b\u0441\u0442\u0440\u044b\u0445 \u041f\u043b\u0430\u0442\u0435\u0436\u0435\u0439"
                1 -> "\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439, \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044e\u0449\u0438\u0445 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0443 \u0441\u0447\u0435\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 \u0421\u0411\u041f"
                else -> ""
            }
        val values = LinkedHashMap<String, JSONItem>()
        values["kind"] = StringJSONItem(JSONItemKind.getValueType(kind))
        values["description"] = StringJSONItem(description)
        val builder = ValueMapBuilder(values)
        val eventIdProvider = EventusRegistry.eventIdProvider
        eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
        // The event id is the current time plus the value of the shared provider.
        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
        builder.setEventName("sbp_bank_load_list")
        val event = EventusEvent("sbp_bank_load_list", builder)
        // The request is made only once, with no retry.
        val promise = (controllers as NspkBackendApi).networkService.performRequest(
            request,
            `NspkBackendApi$$ExternalSyntheticLambda0`(0),
            NetworkServiceRetryingStrategy.noRetry
        )
        val handled = Kromise.`addHandler$xplat_common_release$default`(
            promise,
            PdfViewerLambda1(this, kind, 21),
            null,
            5
        )
        (currentController as Analytics).traceExecution(event, handled)
        return handled
    }
}
