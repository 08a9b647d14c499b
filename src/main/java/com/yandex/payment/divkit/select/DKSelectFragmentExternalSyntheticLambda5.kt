/*
 * Runnable that finishes the payment step on a DKSelectFragment's select screen for one screen
 * state. On success it hides the confirm dialog, may hide the footer, hides the challenge and
 * passes the state's text resource to the success callback. On error it first reports an analytics
 * event built from the error message, then does the same cleanup and hands the error to the
 * failure callback. The screen state must match the branch chosen by classId.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$Error`
import com.yandex.payment.common.select.`SelectScreenState$SuccessPay`
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import org.chromium.base.MultiFunctionAdapter
import java.util.LinkedHashMap

// classId 0 handles a successful payment, any other value handles a payment error
class DKSelectFragmentExternalSyntheticLambda5(
    val fragment: DKSelectFragment,
    val screenState: SelectScreenState,
    val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                val `this$0` = fragment
                `this$0`.activityViewModel.hideConfirmDialog()
                // The footer is hidden only when the fragment shows it on selection alone;
                // otherwise its visibility is left as it is.
                if (`this$0`.showFooterOnSelectOnly) {
                    `this$0`.callbacks.setFooterVisibility(false)
                }
                `this$0`.callbacks.hideChallenge()
                // This cast throws ClassCastException if classId 0 comes with any state other than
                // SuccessPay.
                `this$0`.callbacks.onPaySuccess((screenState as `SelectScreenState$SuccessPay`).textResId)
                return
            }
            else -> {
                val `this$02` = fragment
                val eventReporter: ExtendedEventReporter = `this$02`.eventReporter
                // Any non-zero classId requires an Error state, or this cast throws.
                val error = screenState as `SelectScreenState$Error`
                val message = error.error.message
                val description = "Показ ошибки на экране выбора метода оплаты: " + message
                // LinkedHashMap keeps insertion order, so reason comes before description in the
                // payload.
                val map: MutableMap<String, JSONItem> = LinkedHashMap()
                map["reason"] = StringJSONItem(message)
                map["description"] = StringJSONItem(description)
                val builder = ValueMapBuilder(map)
                // event id: current time plus a running counter
                val eventIdProvider = EventusRegistry.eventIdProvider
                // The counter goes up before use: a value of 4 becomes 5, and the id is the
                // current time in ms plus 5, so two events in the same millisecond get different
                // ids.
                eventIdProvider.value = eventIdProvider.value + 1
                builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
                builder.setEventName("select_screen_error_shown")
                val event = EventusEvent("select_screen_error_shown", builder)
                (eventReporter as Analytics).reportEvent(event)
                // The event is reported before this cleanup, which matches the success branch.
                `this$02`.activityViewModel.hideConfirmDialog()
                if (`this$02`.showFooterOnSelectOnly) {
                    `this$02`.callbacks.setFooterVisibility(false)
                }
                `this$02`.callbacks.hideChallenge()
                // The callback gets the whole error object, not only its message.
                `this$02`.callbacks.onPayFailure(error.error)
                return
            }
        }
    }
}
