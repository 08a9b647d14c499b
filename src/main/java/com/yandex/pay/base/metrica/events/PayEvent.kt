/*
 * Defines the payment flow's analytics events as subtypes nested in one abstract MetricaEvent
 * base. Each subtype passes a fixed event name to the base constructor. Subtypes that carry data
 * also pass a string map built from their constructor properties. The name and additionalParams
 * properties hand those stored values back unchanged. Events without data are singleton objects,
 * and events with data are data classes, so two instances with equal fields are equal. Some
 * subtypes also implement Signal, which lets code holding a PayEvent tell them apart by type.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.pay.core.analytics.api.Signal
import com.yandex.pay.core.models.PaymentFlow

public abstract class PayEvent @JvmOverloads constructor(
    private val baseName: String,
    private val baseParams: Map<String, String> = emptyMap(),
) : MetricaEvent() {

    /**
     * Both branches return baseName, so the split into two groups does not change the reported
     * name; events declared outside this file take the else branch, with the same result.
     */
    override val name: String
        get() = when (this) {
            is PaymentTransactionEventTransactionCreating,
            is PaymentTransactionEventTransactionCreationError,
            is PaymentTransactionEventTransactionStatus,
            is ClosePaymentForm,
            is LoadSuccessPaymentData,
            is SplitUnavailable,
            is PaymentUnknownErrorScreenShown,
            is PaymentTransactionFailureScreenShown,
            is OrientationTimes,
            is PayAuth,
            is DeletePaymentSession,
            is FailedOpenSuccessPaymentResultScreen,
            is CancelPaymentForm,
            is AuthorizationHappenedCancelled,
            is AuthorizationHappenedGranted,
            is CancelLoadPaymentForm
            -> baseName

            is StartLoadWebViewForm,
            is InitWebViewForm,
            is OpenUrlFromWebViewForm,
            is FinishLoadWebViewForm,
            is LoadPaymentForm,
            is PaymentTransactionSuccessScreenShown,
            is StartPaymentForm,
            is PayFormReady,
            is ReloginFromWebViewForm,
            is PaymentScreenStartTime,
            is AuthorizationChecked,
            is PayError,
            is CreatePaymentSession,
            is PaySuccess,
            is PaymentStart,
            is OpenSuccessPaymentResultScreen,
            is PreloadData,
            is PayCancel,
            is PayFailure,
            is ErrorLoadPaymentForm
            -> baseName

            else -> baseName
        }

    /**
     * Like name, every group returns the map built in the constructor, so params are fixed when
     * the event is created.
     */
    override val additionalParams: Map<String, String>
        get() = when (this) {
            is PaymentTransactionEventTransactionCreating,
            is PaymentTransactionEventTransactionCreationError,
            is PaymentTransactionEventTransactionStatus,
            is InitWebViewForm,
            is StartLoadWebViewForm,
            is OpenUrlFromWebViewForm,
            is ReloginFromWebViewForm,
            is StartPaymentForm,
            is PaymentScreenStartTime,
            is SplitUnavailable,
            is PaymentUnknownErrorScreenShown,
            is PaymentTransactionFailureScreenShown,
            is OrientationTimes,
            is PaymentTransactionSuccessScreenShown,
            is PayAuth,
            is ClosePaymentForm,
            is DeletePaymentSession,
            is LoadSuccessPaymentData,
            is FailedOpenSuccessPaymentResultScreen,
            is CancelPaymentForm,
            is AuthorizationHappenedCancelled,
            is AuthorizationHappenedGranted,
            is CancelLoadPaymentForm
            -> baseParams

            is OpenSuccessPaymentResultScreen,
            is FinishLoadWebViewForm,
            is LoadPaymentForm,
            is PayFormReady,
            is AuthorizationChecked,
            is PayError,
            is CreatePaymentSession,
            is PayCancel,
            is PaySuccess,
            is PaymentStart,
            is PreloadData,
            is PayFailure,
            is ErrorLoadPaymentForm
            -> baseParams

            else -> baseParams
        }

    // creating start screen web view
    data object InitWebViewForm : PayEvent("init_web_view_form"), Signal

    /**
     * Like the other plain objects here, it sends an empty params map; only its name varies.
     */
    data object ReloginFromWebViewForm : PayEvent("relogin_from_web_view_form"), Signal

    data object OpenUrlFromWebViewForm : PayEvent("open_url_from_web_view_form"), Signal

    /**
     * The Boolean is stored as its string form, so FinishLoadWebViewForm(false) reports the params
     * {is_success=false}.
     */
    data class FinishLoadWebViewForm(
        val isSuccess: Boolean
    ) : PayEvent(
        baseName = "finish_load_web_view_form",
        baseParams = mapOf("is_success" to isSuccess.toString())
    ), Signal

    /**
     * This object and StartPaymentForm below carry no data but implement Signal.
     */
    data object StartLoadWebViewForm : PayEvent("start_load_web_view_form"), Signal

    data object StartPaymentForm : PayEvent("start_payment_form"), Signal

    /**
     * The constant names are written verbatim into the params of PaymentStart and PayFormReady, so
     * renaming a constant changes the reported values.
     */
    enum class PaymentType {
        FULL,
        SPLIT,
    }

    /**
     * As with PaymentType, each constant's name is the reported value, so a rename changes what is
     * sent.
     */
    enum class PaymentMethod {
        CARD,
        NEW_CARD,
        SBP,
        NEW_SBP,
        PLUS_CARD,
    }

    /**
     * Carries no params and does not implement Signal, so only its name identifies it.
     */
    data object SplitUnavailable : PayEvent("payment_methods_split_unavailable_message")

    data object ClosePaymentForm : PayEvent("close_payment_form")

    data object PaymentTransactionSuccessScreenShown : PayEvent("payment_transaction_success_screen_shown"), Signal

    data object PaymentTransactionFailureScreenShown : PayEvent("payment_transaction_failure_screen_shown")

    data object PaymentUnknownErrorScreenShown : PayEvent("payment_transaction_failure_screen_shown")

    /**
     * The map is built once, when the event is constructed. joinToString uses its default ", "
     * separator and turns null entries into "null_item". For example, [CARD, null, SBP] becomes
     * "CARD, null_item, SBP", and an empty list becomes "".
     */
    data class PayFormReady(
        val isCardAvailable: Boolean,
        val isSplitAvailable: Boolean,
        val paymentMethods: List<PaymentMethod?>,
        val paymentTypes: List<PaymentType?>,
        val splitPlansCount: Int,
        val isBankSdkSplitPlans: Boolean
    ) : PayEvent(
        baseName = "pay_form_ready",
        baseParams = mapOf(
            "is_card" to isCardAvailable.toString(),
            "is_split" to isSplitAvailable.toString(),
            "payment_methods" to paymentMethods.joinToString { it?.name ?: "null_item" },
            "payment_types" to paymentTypes.joinToString { it?.name ?: "null_item" },
            "split_plans_count" to splitPlansCount.toString(),
            "is_bank_sdk_split_plans" to isBankSdkSplitPlans.toString()
        )
    ), Signal

    /**
     * Reported as is_internal_session with a value of "true" or "false".
     */
    data class CreatePaymentSession(
        val isInternalSession: Boolean
    ) : PayEvent(
        baseName = "create_payment_session",
        baseParams = mapOf("is_internal_session" to isInternalSession.toString())
    ), Signal

    /**
     * The class name and the reported name differ; events are looked up by the string
     * "remove_payment_session".
     */
    data object DeletePaymentSession : PayEvent("remove_payment_session")

    data object PaySuccess : PayEvent("pay_success"), Signal

    /**
     * Reported as is_user_error with a value of "true" or "false".
     */
    data class PayError(
        val isUserError: Boolean
    ) : PayEvent(
        baseName = "pay_error",
        baseParams = mapOf("is_user_error" to isUserError.toString())
    ), Signal

    data object PayCancel : PayEvent("pay_cancel"), Signal

    data object PayFailure : PayEvent("pay_failure"), Signal

    /**
     * Carries no params and does not implement Signal.
     */
    data object PayAuth : PayEvent("pay_auth")

    /**
     * Both arguments are non-null, so each enum name is written directly. For example, (NEW_SBP,
     * SPLIT) gives payment_method=NEW_SBP and payment_type=SPLIT.
     */
    data class PaymentStart(
        val paymentMethod: PaymentMethod,
        val paymentType: PaymentType,
    ) : PayEvent(
        baseName = "payment_start",
        baseParams = mapOf(
            "payment_method" to paymentMethod.name,
            "payment_type" to paymentType.name
        )
    ), Signal

    /**
     * Carries no params and does not implement Signal.
     */
    data object LoadSuccessPaymentData : PayEvent("load_success_payment_data")

    data object FailedOpenSuccessPaymentResultScreen : PayEvent("failed_open_success_payment_screen")

    /**
     * Sent with no params, under a name that differs from the class name.
     */
    data object OpenSuccessPaymentResultScreen : PayEvent("open_success_payment_screen"), Signal

    /**
     * The Long is written as a decimal string; this class does not fix its unit.
     */
    data class PaymentScreenStartTime(
        val time: Long
    ) : PayEvent(
        baseName = "payment_screen_start_time",
        baseParams = mapOf("time" to time.toString())
    )

    /**
     * Each duration is stringified separately. For example, (1200, 300) gives portrait_time=1200
     * and landscape_time=300.
     */
    data class OrientationTimes(
        val portraitTime: Long,
        val landscapeTime: Long
    ) : PayEvent(
        baseName = "screen_orientation_times",
        baseParams = mapOf(
            "portrait_time" to portraitTime.toString(),
            "landscape_time" to landscapeTime.toString()
        )
    )

    /**
     * The value reported for payment_flow is paymentFlow.name.
     */
    data class PreloadData(
        val paymentFlow: PaymentFlow
    ) : PayEvent(
        baseName = "preload_data",
        baseParams = mapOf("payment_flow" to paymentFlow.name)
    ), Signal

    /**
     * Carries no params but implements Signal.
     */
    data object CancelPaymentForm : PayEvent("cancel_payment_form"), Signal

    /**
     * Declared as a plain object rather than a data object, so its toString is the default
     * class-name-and-hash form. Equality is still by identity, as for any singleton.
     */
    object AuthorizationHappenedGranted : PayEvent("authorization_happened_granted"), Signal

    /**
     * Same form as AuthorizationHappenedGranted: a plain object, with no params.
     */
    object AuthorizationHappenedCancelled : PayEvent("authorization_happened_cancelled"), Signal

    /**
     * Reported as is_authorized with a value of "true" or "false".
     */
    data class AuthorizationChecked(
        val isAuthorized: Boolean
    ) : PayEvent(
        baseName = "authorization_checked",
        baseParams = mapOf("is_authorized" to isAuthorized.toString())
    ), Signal

    /**
     * CancelLoadPaymentForm and LoadPaymentForm below both carry no params and implement Signal.
     */
    data object CancelLoadPaymentForm : PayEvent("cancel_load_payment_form"), Signal

    data object LoadPaymentForm : PayEvent("load_payment_form"), Signal

    /**
     * The details string goes into error_details unchanged, so an empty string is sent as an empty
     * value.
     */
    data class ErrorLoadPaymentForm(
        val details: String
    ) : PayEvent(
        baseName = "error_load_payment_form",
        baseParams = mapOf("error_details" to details)
    ), Signal
}
