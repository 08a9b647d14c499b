package com.yandex.pay.core.mvi.components

import com.yandex.pay.base.data.repositories.StateRepository
import com.yandex.pay.base.core.models.cards.`BankPlusCardState$Empty`
import com.yandex.pay.core.navigation.openBottomSheetWith
import com.yandex.pay.base.metrica.events.`EventBillingContact$Edited`
import com.yandex.pay.base.metrica.events.`EventUnreachedState$PaymentResultFailWrongState`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$Other`
import com.yandex.pay.data.metrica.creditpayment.`ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodError`
import com.yandex.pay.data.metrica.creditpayment.`ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart`
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica.`ChangeSplitCardEvent$NullUserCard`
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica.`ChangeSplitCardEvent$UnavailableSplitCard`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Success`
import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Error`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$AccessibilityAnnouncement`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$Success`
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.`ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting`
import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.content.Context
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import com.yandex.pay.core.network.polling.startPolling
import androidx.datastore.core.`DataStoreImpl$transformAndWrite$2`
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.pdf.`SandboxedPdfDocument$$ExternalSyntheticLambda8`
import androidx.work.EnumUnboxingLocalUtility
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import coil.size.Dimension
import coil.util._Collections
import com.yandex.alice.io.`IOSdk$launch$1`
import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.passport.common.mvi.`Store$bindSource$$inlined$map$1$2`
import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothUiInteractor
import com.yandex.passport.sloth.ui.`SlothZeroPageUi$$ExternalSyntheticLambda0`
import com.yandex.pay.base.core.models.banks.AvailableBanksData
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserPaymentMethodsData
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.base.data.middleware.AvailablePaymentsBanksMiddleware
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware
import com.yandex.pay.base.data.middleware.`UpdateUserPaymentMethodsMiddleware$updateUserPaymentMethods$2$bankLogosJob$1`
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.metrica.events.PaymentTransactionEventTransactionCreationError
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.`BaseEditContactViewModel$onSaveClick$1$$ExternalSyntheticLambda1`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputViewModel
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.base.presentation.views.card.`CardItemView$$ExternalSyntheticLambda0`
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.mvi.`BaseFragment$$ExternalSyntheticLambda0`
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.passport.`BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`
import com.yandex.pay.presentation.features.paymentflow.bankselection.BankSelectionViewModel
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$$ExternalSyntheticLambda0`
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$onSbpTokenSelected$1`
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$reduceFatalError$1`
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailData
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.TfaCodeChallengeViewModel
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1
import com.yandex.smartcam.menu.MenuItemMultiBinder
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import kotlin.reflect.transactionErrorMapNetworkThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$2$1`
import kotlinx.coroutines.flow.`StartedLazily$command$1$1`
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.future.`FutureKt$setupCancellation$1`
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import ru.rustore.sdk.appupdate.e0
import ru.rustore.sdk.pushclient.a.`i$a`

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

    /**
     * Sloth source binding always uses block 1, with the flow in `first`, the slab in `second` and
     * the interactor in `parentScope`.
     */
    constructor(flow: Flow<*>, slab: SlothSlab, interactor: SlothUiInteractor) : this(1, flow, slab, interactor)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        0 -> dispatchQueuedActions()
        1 -> bindSlothSource()
        2 -> loadAvailableBanks(receiver as CoroutineScope)
        3 -> updateUserPaymentMethods(receiver as CoroutineScope)
        4 -> checkCardBinding(receiver as FlowCollector<Any?>)
        5 -> checkTransaction(receiver as FlowCollector<Any?>)
        6 -> onSaveClick(receiver as IntentContext<Any?, Any?>)
        7 -> submitContactChanges(receiver as IntentContext<Any?, Any?>)
        8 -> selectBillingContact(receiver as IntentContext<Any?, Any?>)
        9 -> finishCardBinding(receiver as RemoteConfigImpl)
        10 -> onCardBindingStateChanged(receiver as IntentContext<Any?, Any?>)
        11 -> openPlusCardFromCashback()
        12 -> collectUserDetails(receiver as IntentContext<Any?, Any?>)
        13 -> openPlusCardFromCardInput()
        14 -> showWizardSettings(receiver as IntentContext<Any?, Any?>)
        15 -> validateContact()
        16 -> pollPayApi(receiver as Request)
        17 -> pollTrustApi(receiver as Request)
        18 -> proceedWhenNetworkAvailable()
        19 -> sendRumEvent()
        20 -> loadPlusCashback()
        21 -> searchBank(receiver as IntentContext<Any?, Any?>)
        22 -> onStartSettingDefaultCreditPaymentMethod(receiver as IntentContext<Any?, Any?>)
        23 -> observeTransactionState(receiver as IntentContext<Any?, Any?>)
        24 -> onCardClick(receiver as IntentContext<Any?, Any?>)
        25 -> onSelectPlusCardClick(receiver as IntentContext<Any?, Any?>)
        26 -> onSplitClick(receiver as IntentContext<Any?, Any?>)
        27 -> reduceError(receiver as IntentContext<Any?, Any?>)
        28 -> initPaymentResultState(receiver as IntentContext<Any?, Any?>)
        else -> collectTfaTransactionState(receiver as IntentContext<Any?, Any?>)
    }

    private suspend fun dispatchQueuedActions() {
        val e = second as e0
        val scope = parentScope as CloseableCoroutineScope
        // Every queued action runs in its own coroutine.
        for (function in e.e) {
            scope.launch(block = `YPayStore$1$1`(function, e, null, 0))
        }
    }

    private suspend fun bindSlothSource() {
        val flow = first as Flow<Any?>
        val slab = second as SlothSlab
        val interactor = parentScope as SlothUiInteractor
        // Suspends for as long as the flow keeps emitting; each value is handed to the slab and
        // interactor pair.
        flow.collect(`Store$bindSource$$inlined$map$1$2`(18, slab, interactor))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAvailableBanks(scope: CoroutineScope) {
        val middleware = parentScope as AvailablePaymentsBanksMiddleware
        val availablePaymentsBanksRepository = middleware.availablePaymentsBanksRepository
        // Banks are loaded only for an authorized token; Empty and Initial leave the repository
        // untouched.
        when (second as TokenState) {
            is TokenState.Authorized -> Unit
            TokenState.Empty, TokenState.Initial -> return
        }
        // Existing data is kept and no request is made, so repeated calls after a successful load
        // cost nothing.
        if ((availablePaymentsBanksRepository.action as StateFlow<AvailablePaymentsBanksRepository.State>)
                .value.containsData()
        ) {
            return
        }
        (availablePaymentsBanksRepository.mBlockId as MutableStateFlow<AvailablePaymentsBanksRepository.State>)
            .update { AvailablePaymentsBanksRepository.State.Loading }
        // The banks request runs alongside the logo request below, so the total wait is the slower
        // of the two rather than their sum.
        val banksJob = scope.async(block = `ChallengeModel$invoke$1`(middleware, null, 15))
        // A failed logo request yields a null map instead of an error, so banks still load without
        // logos.
        val bankLogos = ((middleware.getBankLogosUseCase.a as BackendUseCase<Unit, *, *, *>).execute(Unit) as Result<*>)
            .getOrNull() as Map<*, *>?
        val data = banksJob.await() as AvailableBanksData?
        if (data != null) {
            // Reached only when bank data arrived; the state becomes Data through the reducer, not
            // through the Loading/Error flow used above.
            availablePaymentsBanksRepository.reduce(
                `SlothZeroPageUi$$ExternalSyntheticLambda0`(data, middleware, bankLogos, 21)
            )
        } else {
            (availablePaymentsBanksRepository.mBlockId as MutableStateFlow<AvailablePaymentsBanksRepository.State>)
                .update { AvailablePaymentsBanksRepository.State.Error }
            // The state is set to Error first, so observers never stay on Loading when the result
            // is null.
            middleware.metrica.reportLogicError("NullAvailableBanksAfterLoading")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun updateUserPaymentMethods(scope: CoroutineScope) {
        val middleware = parentScope as UpdateUserPaymentMethodsMiddleware
        // Payment methods, settings and bank logos are requested in parallel; each is awaited
        // separately below.
        val paymentMethodsJob = scope.async(
            block = `UpdateUserPaymentMethodsMiddleware$updateUserPaymentMethods$2$bankLogosJob$1`(middleware, null, 1)
        )
        val settingsJob = scope.async(
            block = `UpdateUserPaymentMethodsMiddleware$updateUserPaymentMethods$2$bankLogosJob$1`(middleware, null, 2)
        )
        val bankLogosJob = scope.async(
            block = `UpdateUserPaymentMethodsMiddleware$updateUserPaymentMethods$2$bankLogosJob$1`(middleware, null, 0)
        )
        // A failed payment-methods request gives null data, which puts both the card and SBP
        // repositories into Error below.
        val data = (paymentMethodsJob.await() as Result<*>).getOrNull() as UserPaymentMethodsData?
        val settings = settingsJob.await() as UserSettings?
        val paymentMethodId = settings?.paymentMethodId
        // A failed logo request falls back to an empty map, so every card and token gets a null
        // logo instead of failing the update.
        val bankLogos = (bankLogosJob.await() as Result<*>).getOrDefault(emptyMap<Any?, Any?>()) as Map<*, *>

        val cards = data?.cards
        val baseConfigRepository = middleware.baseConfigRepository
        val cardsRepository = middleware.cardsRepository
        val userCards: Set<UserCard>
        // Without card data the card state becomes Error and an empty set is still passed on to
        // the default-method reducer.
        if (cards == null) {
            (cardsRepository.mBlockId as MutableStateFlow<UserCardState>).update { UserCardState.Error }
            userCards = emptySet()
        } else {
            val allowedAuthMethods = baseConfigRepository.currentValue.allowedAuthMethods
            val allowedCardNetworks = baseConfigRepository.currentValue.allowedCardNetworks
            // A card counts as enabled only if its network and auth methods pass the base config.
            // For example, with allowed networks {VISA} a MIR card is kept in the list but marked
            // disabled.
            val enabledCardIds = cards
                .filter { Dimension.isEnabled(it, allowedCardNetworks, allowedAuthMethods) }
                .map { CardId(it.id) }
                .toSet()
            // Converting to a set drops cards that compare equal.
            userCards = cards.map { cardData ->
                val logo = bankLogos[cardData.issuerBank] as BankLogo?
                UserCard(
                    cardData.id,
                    cardData.uid,
                    cardData.trustCardId,
                    enabledCardIds.contains(CardId(cardData.id)),
                    cardData.allowedAuthMethods,
                    cardData.issuerBank,
                    cardData.cardNetwork,
                    cardData.last4Digits,
                    logo,
                    cardData.yaBankData,
                )
            }.toSet()
            (cardsRepository.mBlockId as MutableStateFlow<UserCardState>)
                .update { UserCardState.Data(userCards.toList()) }
        }

        val sbpTokenData = data?.sbpTokenData
        val sbpTokensRepository = middleware.sbpTokensRepository
        val sbpTokens: Set<UserSbpToken>
        // Tokens fail independently of cards: null token data sets only the SBP state to Error.
        if (sbpTokenData == null) {
            (sbpTokensRepository.mBlockId as MutableStateFlow<UserSbpTokensRepository.State>)
                .update { UserSbpTokensRepository.State.Error }
            sbpTokens = emptySet()
        } else {
            sbpTokens = sbpTokenData.map { tokenData ->
                val logo = bankLogos[tokenData.issuerBank] as BankLogo?
                UserSbpToken(
                    tokenData.id,
                    tokenData.name,
                    tokenData.memberId,
                    UserSbpToken.BankName(tokenData.memberName, tokenData.memberNameRus),
                    tokenData.issuerBank,
                    logo,
                )
            }.toSet()
            (sbpTokensRepository.mBlockId as MutableStateFlow<UserSbpTokensRepository.State>)
                .update { UserSbpTokensRepository.State.Data(sbpTokens) }
        }
        // Always runs, even when both lists are empty after errors; `paymentMethodId` is null when
        // settings did not load.
        middleware.defaultUserPaymentMethodRepository.reduce(
            MenuItemMultiBinder(userCards, sbpTokens, paymentMethodId, 7)
                as (DefaultPaymentMethodRepositoryState) -> DefaultPaymentMethodRepositoryState
        )
    }

    private suspend fun checkCardBinding(collector: FlowCollector<Any?>) {
        val useCase = second as BackendCheckCardBindingUseCase
        // Only an authorized token can start the request; Empty or Initial throws
        // IllegalStateException before any network call.
        val token = when (val currentState = useCase.authFacade.currentState) {
            is TokenState.Authorized -> currentState.token
            is TokenState.Empty -> error("empty oauth token")
            is TokenState.Initial -> error("initial oauth token")
        }
        val result = useCase.api.checkCardBinding(
            token,
            useCase.trustEnvironment.serviceToken,
            CheckCardBindingRequestDto(PurchaseToken(parentScope as String)),
            `FutureKt$setupCancellation$1`(collector, 15),
        )
        // On success the result reaches the collector through the callback, so only failure needs
        // handling here.
        val e = result.exceptionOrNull()
        // A failure is reported and then rethrown, so the flow ends with that exception.
        if (e != null) {
            useCase.metrica.reportException(e, "Check card binding failed")
            throw e
        }
    }

    private suspend fun checkTransaction(collector: FlowCollector<Any?>) {
        val useCase = second as BackendCheckTrxUseCase
        val metrica = useCase.metrica
        val handler = TrxPollingHandler(collector, useCase.operationsRepository, metrica)
        val result = useCase.api.checkTransaction(parentScope as String, handler)
        val e = result.exceptionOrNull()
        // Unlike card binding, a polling failure does not end the flow with an exception: it is
        // reported, counted as a transaction creation error, and emitted as an error state.
        if (e != null) {
            metrica.reportException(e, "Trx polling failed")
            metrica.send(PaymentTransactionEventTransactionCreationError)
            // Network failures get their own mapping; every other throwable is wrapped as an Other
            // error.
            if (e is NetworkException) {
                collector.emit(transactionErrorMapNetworkThrowable(e))
            } else {
                collector.emit(TransactionStateDto.Error(`TransactionErrorDto$Other`(e)))
            }
        }
    }

    private suspend fun onSaveClick(context: IntentContext<Any?, Any?>) {
        val model = parentScope as BaseEditContactViewModel
        // The reducer runs before validation, so the state changes even when validation fails.
        context.reducer(`CardItemView$$ExternalSyntheticLambda0`(1))
        val state = model.validateFilledFields(model.currentState)
        val phoneValidation = state.phoneValidation
        // A phone error takes precedence; an email error is announced only when the phone is
        // valid.
        val failedValidation = if (phoneValidation is `FieldValidationStatus$Error`) {
            phoneValidation.failedValidation
        } else {
            val emailValidation = state.emailValidation
            if (emailValidation is `FieldValidationStatus$Error`) emailValidation.failedValidation else null
        }
        // When both fields pass, the submit block (id 7) takes over with the model in `second` and
        // the validated state in `parentScope`.
        if (failedValidation == null) {
            model.intent(YPayStore1(model, state, 7))
            return
        }
        context.reducer(`BaseEditContactViewModel$onSaveClick$1$$ExternalSyntheticLambda1`(model, state))
        context.sideEffect(
            `EditContactSideEffect$AccessibilityAnnouncement`(R.string.ypay_edit_billing_contact_submit_error)
        )
        val reason = failedValidation.reason
        // Ordinal 0 selects the email message and 1 the phone message; any other field throws.
        val errorMessageRes = when (failedValidation.field.ordinal) {
            0 -> _Collections.getErrorMessageResForEmail(reason)
            1 -> _Collections.getErrorMessageResForPhone(reason)
            else -> throw NoWhenBranchMatchedException()
        }
        context.sideEffect(`EditContactSideEffect$AccessibilityAnnouncement`(errorMessageRes))
    }

    private suspend fun submitContactChanges(context: IntentContext<Any?, Any?>) {
        val model = second as BaseEditContactViewModel
        val savedStateHandle = model.savedStateHandle
        val metrica = model.metrica
        val state = parentScope as EditContactUiState
        val email = state.email
        val phone = state.phone
        val surname = state.surname
        val name = state.name
        when (val submitState = model.executeContactUsecase()) {
            is `ContactSubmitChangesState$Error` -> {
                val reason = submitState.reason
                // The reason's ordinal picks the snackbar text: 0 email, 1 phone, 2 generic submit
                // error; anything else throws.
                val messageRes = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(reason)) {
                    0 -> R.string.ypay_edit_billing_contact_validation_email_error
                    1 -> R.string.ypay_edit_billing_contact_validation_phone_error
                    2 -> R.string.ypay_edit_billing_contact_submit_error
                    else -> throw NoWhenBranchMatchedException()
                }
                model.snackbarDataEmitter.emitSnackbarData(
                    SnackbarEvent.Show(messageRes, null, -1, null, R.drawable.ypay_ic_error)
                )
                val refreshedState = BaseEditContactViewModel.refreshSavingStatus(
                    state.copy(savingState = EditContactUiState.SavingState.Success.`INSTANCE$1`)
                )
                // The raw reason value 1..3 maps to the metrica name; any other value throws
                // NullPointerException.
                val reasonName = when (reason) {
                    1 -> "INVALID_EMAIL"
                    2 -> "INVALID_PHONE"
                    3 -> "UNKNOWN"
                    else -> throw NullPointerException()
                }
                metrica.send(
                    `EventBillingContact$Edited`(
                        2,
                        "biling_contact_save_failed",
                        "\u0421\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043e\u0432 \u0432\u0435\u0440\u043d\u0443\u043b\u043e \u043e\u0448\u0438\u0431\u043a\u0443",
                        `CachePolicy$EnumUnboxingLocalUtility`.m_2("reason", reasonName),
                    )
                )
                context.reducer(`BaseEditContactViewModel$onSaveClick$1$$ExternalSyntheticLambda1`(refreshedState))
            }
            is `ContactSubmitChangesState$Success` -> {
                // A contact passed in under "contact_arg" means an existing contact is being
                // edited; its absence means a new one.
                val isExistingContact = savedStateHandle.get<Any>("contact_arg") != null
                model.onUpdateSuccess(state, isExistingContact)
                // The same key is read again to choose the announcement and event, so both agree
                // with the flag passed to `onUpdateSuccess`.
                if (savedStateHandle.get<Any>("contact_arg") == null) {
                    context.sideEffect(
                        `EditContactSideEffect$AccessibilityAnnouncement`(R.string.ypay_announcement_saved_new_contact)
                    )
                    // The new-contact event ends with 1 and the update event with 0; the field
                    // flags are true only for non-empty strings.
                    metrica.send(
                        `EventBillingContact$Edited`(
                            email.length > 0,
                            name.length > 0,
                            surname.length > 0,
                            phone.length > 0,
                            1,
                        )
                    )
                } else {
                    context.sideEffect(
                        `EditContactSideEffect$AccessibilityAnnouncement`(
                            R.string.ypay_announcement_existing_contact_updated
                        )
                    )
                    metrica.send(
                        `EventBillingContact$Edited`(
                            name.length > 0,
                            surname.length > 0,
                            phone.length > 0,
                            email.length > 0,
                            0,
                        )
                    )
                }
            }
        }
    }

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

    private suspend fun onCardBindingStateChanged(context: IntentContext<Any?, Any?>) {
        val model = second as BaseAddCardViewModel
        model.lastFocused = 4
        val state = parentScope as CardBindingState
        context.reducer(`SlothZeroPageUi$$ExternalSyntheticLambda0`(23, model, state))
    }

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

    private suspend fun collectUserDetails(context: IntentContext<Any?, Any?>) {
        val model = second as BasePaymentCardInputViewModel
        val state = parentScope as SummaryState
        // Suspends while the user-details flow emits; each value is applied together with the
        // captured summary state.
        model.getUserDetailsUseCase.execute(Unit)
            .collect(`FlowKt__LimitKt$take$2$1`(model, context, state, 18))
    }

    private suspend fun openPlusCardFromCardInput() {
        (first as BasePaymentCardInputViewModel).bankSdkFeature?.openPlusCard()
    }

    private suspend fun showWizardSettings(context: IntentContext<Any?, Any?>) {
        val model = second as WizardSettingsViewModel
        val sessionId = model.sessionId.value
        val sessionItem = WizardSettingsItem.Item(
            WizardSettingsItem.Id.SESSION_ID,
            "Session ID",
            sessionId,
            `PendingValue$$ExternalSyntheticOutline0`.m("session_id=", sessionId),
        )
        // A missing form id is shown as "Empty!" but sent as "form_id=null".
        val formItem = WizardSettingsItem.Item(
            WizardSettingsItem.Id.FORM_ID,
            "Form ID",
            model.formIdHolder.formId ?: "Empty!",
            "form_id=" + (model.formIdHolder.formId ?: "null"),
        )
        val hostContext = parentScope as Context
        // The displayed value has a space before the parenthesis and the parameter has none. For
        // example, package "a.b" at version "1.0" gives "a.b (1.0)" and "host_app=a.b(1.0)".
        val hostApp = EnumUnboxingLocalUtility.concatFour(
            hostContext.packageName,
            " (",
            hostContext.packageManager.getPackageInfo(hostContext.packageName, 0).versionName,
            ")",
        )
        val hostAppParam = `ZoomStateImpl$$ExternalSyntheticOutline0`.m_2(
            "host_app=",
            hostContext.packageName,
            "(",
            hostContext.packageManager.getPackageInfo(hostContext.packageName, 0).versionName,
            ")",
        )
        val hostItem = WizardSettingsItem.Item(WizardSettingsItem.Id.HOST_APP, "Host owner:", hostApp, hostAppParam)
        // Manifest meta-data is returned only when flag 128 (PackageManager.GET_META_DATA) is
        // passed.
        val apiLevel = hostContext.packageManager.getApplicationInfo(hostContext.packageName, 128).metaData
            .getInt("com.yandex.pay.VERSION")
        // For example, api level 5 gives "2.14.0 (api level 5)" and
        // "sdk_version=2.14.0(api_level=5)".
        val sdkItem = WizardSettingsItem.Item(
            WizardSettingsItem.Id.SDK_VERSION,
            "Sdk version:",
            `PendingValue$$ExternalSyntheticOutline0`.m(apiLevel, "2.14.0 (api level ", ")"),
            `PendingValue$$ExternalSyntheticOutline0`.m(apiLevel, "sdk_version=2.14.0(api_level=", ")"),
        )
        context.reducer(PopupQueueManagerLambda(sessionItem, formItem, hostItem, sdkItem, 13))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun validateContact(): Any? {
        val useCase = first as ValidateContactUseCase
        return useCase.run(second as Contact, parentScope as List<Field>)
    }

    private suspend fun pollPayApi(request: Request): Any? {
        val api = parentScope as YPayApiImpl
        // `second` is handed to `startPolling` as its two-argument function; the request block and
        // polling options come from the Pay API.
        return startPolling(`i$a`(api, request, null, 12), second as Function2<*, *, *>, api.pollingOptions)
    }

    private suspend fun pollTrustApi(request: Request): Any? {
        val api = parentScope as TrustApiImpl
        // Same as the Pay API polling, but it uses the Trust API's request block and polling
        // options.
        return startPolling(`i$a`(api, request, null, 13), second as Function2<*, *, *>, api.pollingOptions)
    }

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

    private suspend fun loadPlusCashback() {
        val interactor = first as PlusCardInteractor
        // A null cashback still replaces any earlier value in the copy emitted below.
        val cashback = interactor.getPlusCashbackUseCase.execute((second as PlusCardInfo.Id).value)
            as PlusCardInfo.Cashback?
        val info = (parentScope as PlusCardInfo).copy(cashback = cashback)
        interactor.plusCardStateFlow.emit(info)
    }

    private suspend fun searchBank(context: IntentContext<Any?, Any?>) {
        val query = parentScope as String
        // The query is written to the state before being emitted as search text.
        context.reducer(BaseLogsProviderExternalSyntheticLambda1(query, 7))
        (second as BankSelectionViewModel).searchingTextState.emit(query)
    }

    private suspend fun onStartSettingDefaultCreditPaymentMethod(context: IntentContext<Any?, Any?>) {
        val model = parentScope as ChangeSplitCardViewModel
        val metrica = model.metrica
        metrica.send(`ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart`.INSTANCE)
        context.reducer(`BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`(13))
        val card = model.getDefaultCardUseCase.execute(Unit) as UserCard?
        val bankSdkFeature = model.bankSdkFeature
        // A missing bank SDK feature and a failed lookup both end up as an empty list.
        val creditPaymentMethods: List<*> = if (bankSdkFeature == null) {
            emptyList<Any?>()
        } else {
            bankSdkFeature.getAvailableCreditPaymentMethods().getOrNull() ?: emptyList<Any?>()
        }
        if (card == null) {
            metrica.reportBankSdkError(`ChangeSplitCardEvent$NullUserCard`.INSTANCE)
        } else {
            val isPlus = card.yaBankData.isPlus
            val iterator = creditPaymentMethods.iterator()
            if (iterator.hasNext()) {
                throw `TLocalIoTSource$$ExternalSyntheticOutline0`.m(iterator)
            }
            metrica.reportBankSdkError(`ChangeSplitCardEvent$UnavailableSplitCard`.INSTANCE)
        }
        // Every path that reaches this point reports NULL_CREDIT_PAYMENT_METHOD, once as a metrica
        // event and once as an RTM error, and then signals the setting error.
        metrica.send(
            `ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodError`(
                "change_credit_payment_method_error",
                `CachePolicy$EnumUnboxingLocalUtility`.m_2("errorType", "NULL_CREDIT_PAYMENT_METHOD"),
                8,
                2,
            )
        )
        metrica.sendError(
            RtmError.BankSdkError(
                "change_credit_payment_method_error",
                mapOf("errorType" to "NULL_CREDIT_PAYMENT_METHOD"),
            )
        )
        context.sideEffect(`ChangeSplitCardSideEffect$ErrorCreditPaymentMethodSetting`.INSTANCE)
    }

    private suspend fun observeTransactionState(context: IntentContext<Any?, Any?>) {
        val model = second as PaymentViewModel
        // Authorized, Success, Loading and TfaCodeChallenge trigger nothing here. Every other
        // state either dispatches a follow-up intent, opens bank selection, or resets through the
        // reducer.
        when (val state = parentScope as TransactionState) {
            is TransactionState.Initial -> model.intent(`IOSdk$launch$1`(2, null, 10))
            is TransactionState.ThreeDSChallenge -> model.intent(`IOSdk$launch$1`(2, null, 11))
            is TransactionState.Fingerprinting ->
                model.intent(`PaymentViewModel$onSbpTokenSelected$1`(model, state.url, null, 1))
            is TransactionState.Error -> model.intent(`YPayStore$1$1`(state.exception, null, 16))
            is TransactionState.Authorized,
            is TransactionState.Success,
            is TransactionState.Loading,
            is TransactionState.TfaCodeChallenge -> Unit
            is TransactionState.NewSbpTokenRequest -> {
                val destination = model.destinations[PaymentDestination::class.java] as PaymentDestination
                // The QR URL reaches bank selection as the "qr_url" string argument.
                val qrUrlArg = NavigationArg(NavType.StringType, state.qrUrl)
                model.router.openBottomSheetWith(destination.createFeatureScreen(
                        "yandex-pay://payment/bankselection/",
                        mapOf("qr_url" to qrUrlArg),
                    ),
                )
            }
            TransactionState.NotStarted -> context.reducer(`PaymentViewModel$$ExternalSyntheticLambda0`(model, 0))
        }
    }

    private suspend fun onCardClick(context: IntentContext<Any?, Any?>) {
        val model = second as PaymentViewModel
        // Without a split view state, every split flag falls back to false.
        val isSplitEnabled = model.getCurrentSplitViewState()?.isEnabled ?: false
        val currentPlusCard = model.getCurrentPlusCard()
        val selectedPlan = model.getCurrentSplitViewState()?.plansState?.selectedPlan
        val isUpgraded = model.getCurrentSplitViewState()?.isUpgraded ?: false
        val text = model.getPayButtonText(
            isSplitEnabled,
            false,
            currentPlusCard,
            selectedPlan,
            false,
            isUpgraded,
            false,
            model.getCurrentSplitViewState()?.isPrepayment ?: false,
        )
        val id = parentScope as UserCardInfo.Id
        model.updateUserPaymentMethod(
            id.value,
            `DataStoreImpl$transformAndWrite$2`(context, id, text, model, null, 4),
        )
    }

    private suspend fun onSelectPlusCardClick(context: IntentContext<Any?, Any?>) {
        val model = second as PaymentViewModel
        val currentPlusCard = model.getCurrentPlusCard()
        val isSplitEnabled = model.getCurrentSplitViewState()?.isEnabled ?: false
        val selectedPlan = model.getCurrentSplitViewState()?.plansState?.selectedPlan
        val isUpgraded = model.getCurrentSplitViewState()?.isUpgraded ?: false
        // Differs from `onCardClick` only in the fifth `getPayButtonText` argument and in the id
        // type passed on.
        val text = model.getPayButtonText(
            isSplitEnabled,
            false,
            currentPlusCard,
            selectedPlan,
            true,
            isUpgraded,
            false,
            model.getCurrentSplitViewState()?.isPrepayment ?: false,
        )
        val id = parentScope as PlusCardInfo.Id
        model.updateUserPaymentMethod(
            id.value,
            `DataStoreImpl$transformAndWrite$2`(context, model, id, text, null, 6),
        )
    }

    private suspend fun onSplitClick(context: IntentContext<Any?, Any?>) {
        val plan = parentScope as SplitPlan
        val model = second as PaymentViewModel
        val constructorId = plan.constructorId
        // A plan without a constructor id clears the stored selection instead of keeping the
        // previous plan.
        model.selectedSplitPlanRepository.selectedSplitPlanRef.set(
            if (constructorId != null) ConstructorId(constructorId) else null
        )
        // SBP is unselected before the payment-method flags below are read.
        model.unselectSbpPaymentMethod(context, true)
        val isNewCard = model.getCurrentSelectedPaymentMethod() == SelectedPaymentMethod.NewCard
        val currentPlusCard = model.getCurrentPlusCard()
        val isPlusCard = model.getCurrentSelectedPaymentMethod() is SelectedPaymentMethod.PlusCard
        val isUpgraded = model.getCurrentSplitViewState()?.isUpgraded ?: false
        val isPrepayment = model.getCurrentSplitViewState()?.isPrepayment ?: false
        val text = model.getPayButtonText(
            true,
            isNewCard,
            currentPlusCard,
            plan,
            isPlusCard,
            isUpgraded,
            false,
            isPrepayment,
        )
        context.reducer(MenuItemMultiBinder(model, plan, text, 13))
    }

    private suspend fun reduceError(context: IntentContext<Any?, Any?>) {
        val model = parentScope as PaymentViewModel
        val e = second as Throwable
        // Missing network is only reduced into the state; any other throwable is reported as fatal
        // and handed to the fatal-error intent.
        if (e is NetworkException.MissingNetworkException) {
            context.reducer(`BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`(22))
        } else {
            model.metrica.reportException(e, "Fatal in PaymentViewModel")
            model.intent(`PaymentViewModel$reduceFatalError$1`(model, null))
        }
    }

    private suspend fun initPaymentResultState(context: IntentContext<Any?, Any?>) {
        val model = parentScope as PaymentResultFailViewModel
        val metrica = model.metrica
        val data = second as PaymentResultFailData
        // Fail data without an error should never reach this screen; it is counted, logged and
        // reduced instead of showing a fail result.
        if (!data.isError) {
            metrica.send(`EventUnreachedState$PaymentResultFailWrongState`.INSTANCE)
            metrica.reportLogicError("Unreachable finish fail payment state, but state is not fail")
            context.reducer(`BaseFragment$$ExternalSyntheticLambda0`(model, 18))
            return
        }
        val errorReasonCode = data.errorReasonCode
        // 2 when the payment can be repeated, 1 otherwise.
        val resultAction = if (errorReasonCode != null && errorReasonCode.canRepeatPayment) 2 else 1
        context.reducer(`SandboxedPdfDocument$$ExternalSyntheticLambda8`(resultAction, data, model, 6))
    }

    /**
     * Declared `Nothing`, so it leaves only by throwing, cancellation included.
     */
    private suspend fun collectTfaTransactionState(context: IntentContext<Any?, Any?>): Nothing {
        val internalTransactionState = (second as PaymentInteractorUrlFlow).internalTransactionState
        val model = parentScope as TfaCodeChallengeViewModel
        internalTransactionState.collect(`StartedLazily$command$1$1`(3, model, context))
    }
}
