/*
 * Builds the state for choosing or unbinding a payment method, publishes it through stateLiveData,
 * and pushes the chosen method to PaymentKitObservable.changePaymentMethodObserver. Callers must
 * fill paymentMethods first, because both prepareAndShowSelect and showUnbind read it directly.
 * Selection runs from prepareAndShowSelect through provideExternalSbpResources into showSelect,
 * which maps the stored index back onto paymentMethods. Picking the new-card entry moves to the
 * Bind state instead of notifying the observer.
 */
package com.yandex.payment.sdk.ui.preselect.select

import android.app.Application
import android.os.Handler

import androidx.camera.core.impl.Quirks
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.utils.getId
import com.yandex.payment.sdk.model.PaymentKitObservable
import com.yandex.payment.sdk.ui.common.provideExternalSbpResources
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.PaymentSdkData
import com.yandex.payment.sdk.utils.analyticsEventForPaymentMethod
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

import java.util.concurrent.Executors

internal class PreselectViewModel(
    application: Application,
    private val paymentApi: PaymentApi,
    private val handler: Handler,
    private val defaultPaymentMethodId: String?,
    private val externalPaymentMethodsModel: Quirks,
    private val eventReporter: ExtendedEventReporter,
) : AndroidViewModel(application) {

    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethod>>()

    val stateLiveData = MutableLiveData<State>()

    private val executor = Executors.newSingleThreadExecutor()

    var paymentMethods: ArrayList<PaymentMethod> = arrayListOf()

    /**
     * A card qualifies only when it has no familyInfo, SBP tokens always qualify, and every other
     * method type never does.
     */
    private fun getMethodsPermittedToUnbind() = paymentMethods.filter {
        when (it) {
            is PaymentMethod.Card -> it.familyInfo == null
            is PaymentMethod.SbpToken -> true
            else -> false
        }
    }


    /**
     * For example, with [NewCard, Card A, Card B] and a default id equal to B's, the index is 2.
     * Without a match it is 0, unless the first entry is NewCard, in which case it is null and
     * nothing is preselected.
     */
    fun prepareAndShowSelect() {
        eventReporter.reportEvent(CardField.showScreen(5))

        // Prefer the default method; otherwise fall back to the first one unless it is "new card"
        val selectedMethodIndex = paymentMethods
            .indexOfFirst { it != PaymentMethod.NewCard && it.getId() == defaultPaymentMethodId }
            .takeIf { it != -1 } ?: paymentMethods
            .takeIf { paymentMethods.first()?.let { method -> method == PaymentMethod.NewCard } == false }
            ?.let { 0 }

        val selectedMethod = selectedMethodIndex?.let { paymentMethods[it] }
        // This is reported only when a default id was given: success when the resolved method
        // carries that id, failure otherwise.
        defaultPaymentMethodId?.let { defaultPaymentMethodId ->
            val event = if (selectedMethod?.getId() == defaultPaymentMethodId) {
                CardField.defaultPaymentOptionSelected(defaultPaymentMethodId)
            } else {
                CardField.defaultPaymentOptionSelectionFailed(defaultPaymentMethodId)
            }
            eventReporter.reportEvent(event)
        }
        val paymentSdkDataList = paymentMethods.map { PaymentSdkData(it, false, isUnbindMode = false) }
        val state = State.SelectMethods(
            selectData = paymentSdkDataList,
            selectedMethod = selectedMethodIndex,
            isUnbindVisible = getMethodsPermittedToUnbind().isNotEmpty(),
        )
        // The state is published only from this callback, after the external SBP resources are
        // supplied for the same list.
        provideExternalSbpResources(paymentApi, paymentSdkDataList) { showSelect(state) }
    }

    fun selectPaymentMethod(method: PaymentMethod, isAutoSelected: Boolean) {
        eventReporter.reportEvent(method.analyticsEventForPaymentMethod(isAutoSelected))
        // New card is never sent to the observer as a payment method; it opens the bind flow
        // instead.
        if (method is PaymentMethod.NewCard) {
            stateLiveData.value = State.Bind(isAutoSelected)
        } else {
            PaymentKitObservable.changePaymentMethodObserver.newValue(method)
        }
    }

    fun showSelect(state: State.SelectMethods) {
        stateLiveData.value = state
        // The index points into paymentMethods, so the list must stay unchanged between building
        // the state and this call. A null index clears the observer's method, and a NewCard
        // selection leaves it as it was.
        if (state.selectedMethod != null) {
            val selectedMethod = paymentMethods[state.selectedMethod]
            if (selectedMethod !is PaymentMethod.NewCard) {
                PaymentKitObservable.changePaymentMethodObserver.newValue(paymentMethods[state.selectedMethod])
            }
        } else {
            PaymentKitObservable.changePaymentMethodObserver.newValue(null)
        }
    }

    fun showUnbind() {
        val permittedMethods = getMethodsPermittedToUnbind()
        val paymentSdkDataList = permittedMethods.map { PaymentSdkData(it, false, isUnbindMode = true) }
        // With nothing to unbind, a single-method list selects that method directly and a longer
        // list falls back to the select screen.
        if (permittedMethods.isNotEmpty()) {
            provideExternalSbpResources(paymentApi, paymentSdkDataList) {
                stateLiveData.value = State.UnbindMethods(paymentSdkDataList)
            }
        } else if (paymentMethods.size == 1) {
            selectPaymentMethod(paymentMethods.first(), false)
        } else {
            prepareAndShowSelect()
        }
    }

    sealed class State {
        /**
         * selectedMethod is an index into paymentMethods, or null when nothing is preselected.
         */
        class SelectMethods(
            val selectData: List<PaymentSdkData>,
            val selectedMethod: Int?,
            val isUnbindVisible: Boolean
        ) : State()

        class UnbindMethods(
            val selectData: List<PaymentSdkData?>
        ) : State()

        class Bind(val autoSelected: Boolean) : State()
        class SuccessUnbind(val method: PaymentMethod?) : State()
        class Error(val error: PaymentKitError) : State()
    }
}
