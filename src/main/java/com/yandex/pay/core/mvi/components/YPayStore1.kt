package com.yandex.pay.core.mvi.components

import com.yandex.pay.base.data.repositories.StateRepository
import com.yandex.pay.base.core.models.cards.`BankPlusCardState$Empty`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$Success`
import androidx.navigation.NavOptions
import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor

/**
 * Suspendable block shared by several features; [classId] selects the block to run and
 * decides how the captured values are read.
 */
class YPayStore1 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fills `second` and `parentScope` and leaves `first` null; `classId` comes last here, unlike
     * the primary constructor.
     */
    constructor(second: Any?, parentScope: Any?, classId: Int) : this(classId, null, second, parentScope)

    /**
     * Only `parentScope` is captured; both `first` and `second` stay null.
     */
    constructor(parentScope: Any?, classId: Int) : this(classId, null, null, parentScope)

    constructor(first: Any?, second: Any?, parentScope: Any?, classId: Int) :
        this(classId, first, second, parentScope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        8 -> selectBillingContact(receiver as IntentContext<Any?, Any?>)
        9 -> finishCardBinding(receiver as RemoteConfigImpl)
        11 -> openPlusCardFromCashback()
        15 -> validateContact()
        18 -> proceedWhenNetworkAvailable()
        19 -> sendRumEvent()
        else -> throw IllegalStateException("kind $classId: created by no file")
    }

    // Cut: kind 0 (dispatchQueuedActions), a copy that no file creates under any name.

    // Cut: kind 1 (bindSlothSource) and its (flow, slab, interactor) constructor, a copy that no file
    // creates under any name.

    // Moved: kind 2 (loadAvailableBanks) to AvailablePaymentsBanksMiddleware$LoadAvailableBanks.

    // Cut: kind 3 (updateUserPaymentMethods), created by no file under any name; the first-commit
    // UpdateUserPaymentMethodsMiddleware.loadData does that work itself.

    // Moved: kind 4 (checkCardBinding) to BackendCheckCardBindingUseCase$CheckCardBinding.

    // Moved: kind 5 (checkTransaction) to BackendCheckTrxUseCase$CheckTransaction.

    // Moved: kind 6 (onSaveClick) to BaseEditContactViewModel$SaveContact.

    // Moved: kind 7 (submitContactChanges) to BaseEditContactViewModel$SaveContact.

    private suspend fun selectBillingContact(context: IntentContext<Any?, Any?>) {
        val model = second as CreateBillingContactViewModel
        // The contact is selected before the success side effect and the navigation back, so the
        // previous screen sees the selection.
        model.selectBillingContactUseCase.execute(parentScope as Contact)
        context.sideEffect(`EditContactSideEffect$Success`.INSTANCE)
        model.router.goBack()
    }

    private suspend fun finishCardBinding(remoteConfig: RemoteConfigImpl) {
        val card = parentScope as UserCard
        val graph = second as AddCardViewModelGraph
        val router = graph.router
        // With billing contacts turned off, binding ends right away and the card id and last four
        // digits are returned.
        if (!remoteConfig.getBillingContactsConfig().isEnabled) {
            router.closeBottomSheetWithResult(SuccessCardBindingResult(card.id.value, card.last4Digits))
            return
        }
        val contact = graph.getBillingContactCandidateUseCase.execute(Unit) as BillingContact?
        if (contact != null && !contact.validation.validationStatus.isError()) {
            router.closeBottomSheetWithResult(SuccessCardBindingResult(card.id.value, card.last4Digits))
        } else {
            val destination = graph.destinations[BillingContactsDestination::class.java] as BillingContactsDestination
            val route = destination.createOnPayScreen(contact)
            val options = NavOptions(false, false, R.id.add_card_graph, true, false, -1, -1, -1, -1)
            router.executeCommands(
                listOf(BottomSheetCommand.NavToGraph(route.route, null, options, route.args))
            )
        }
    }

    // Cut: kind 10 (onCardBindingStateChanged), a copy that no file creates under any name.

    /**
     * Opens the Plus card when the bank SDK feature is present and does nothing otherwise.
     */
    private suspend fun openPlusCardFromCashback() {
        val model = first as CashbackViewModel
        model.bankSdkFeature?.openPlusCard()
        val plusCardState = ((model.plusCardRepository as StateRepository<*>).action as StateFlow<*>).value
        if (plusCardState !is `BankPlusCardState$Empty`) {
            throw NoWhenBranchMatchedException()
        }
    }

    // Moved: kind 12 (collectUserDetails) to BasePaymentCardInputViewModel$CardInputIntent.

    // Moved: kind 13 (openPlusCardFromCardInput) to BasePaymentCardInputViewModel$CardInputIntent.

    // Moved: kind 14 (showWizardSettings) to WizardSettingsFragment$ShowWizardSettings.

    @Suppress("UNCHECKED_CAST")
    private suspend fun validateContact(): Any? {
        val useCase = first as ValidateContactUseCase
        return useCase.run(second as Contact, parentScope as List<Field>)
    }

    // Cut: kind 16 (pollPayApi), a copy that no file creates under any name.

    // Cut: kind 17 (pollTrustApi), a copy that no file creates under any name.

    private suspend fun proceedWhenNetworkAvailable(): Any? {
        val attempts = first as Ref.IntRef
        val interceptor = second as NetworkConnectionInterceptor
        // Network availability is checked at most three times, 500 ms apart, so the wait is about
        // 1.5 s before giving up. The counter is shared through the ref, so an entry with a count
        // of 3 or more returns null at once.
        while (attempts.element < 3) {
            if (interceptor.networkConnection.isNetworkAvailable()) {
                val chain = parentScope as Interceptor.Chain
                // The request goes ahead only once a connection is reported; null means it was
                // never sent.
                return chain.proceed(chain.request())
            }
            attempts.element++
            delay(500L)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun sendRumEvent() {
        val rumReporter = (first as MetricaImpl).rumReporter
        rumReporter.sendEvent(second as MetricaEvent, parentScope as Map<String, Any>)
    }

    // Cut: kind 20 (loadPlusCashback), a copy that no file creates under any name.

    // Cut: kind 21 (searchBank), a copy that no file creates under any name.

    // Cut: kind 22 (onStartSettingDefaultCreditPaymentMethod), a copy that no file creates under any name.

    // Moved: kind 23 (observeTransactionState) to BankSdkEventCollector$ObserveTransactionState.

    // Cut: kind 24 (onCardClick), a copy that no file creates under any name.

    // Cut: kind 25 (onSelectPlusCardClick), a copy that no file creates under any name.

    // Cut: kind 26 (onSplitClick), a copy that no file creates under any name.

    // Cut: kind 27 (reduceError), a copy that no file creates under any name.

    // Moved: kind 28 (initPaymentResultState) to PaymentResultFailViewModel$InitResultState.

    // Cut: kind 29 (collectTfaTransactionState, the former else branch), a copy that no file creates
    // under any name.
}
