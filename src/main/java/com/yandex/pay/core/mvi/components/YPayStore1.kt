package com.yandex.pay.core.mvi.components

import com.yandex.pay.base.data.repositories.StateRepository
import com.yandex.pay.base.core.models.cards.`BankPlusCardState$Empty`
import com.yandex.pay.core.navigation.openBottomSheetWith
import com.yandex.pay.base.metrica.events.`EventBillingContact$Edited`
import com.yandex.pay.base.metrica.events.`EventUnreachedState$PaymentResultFailWrongState`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$Other`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Success`
import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Error`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$AccessibilityAnnouncement`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$Success`
import android.content.Context
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.pdf.`SandboxedPdfDocument$$ExternalSyntheticLambda8`
import androidx.work.EnumUnboxingLocalUtility
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import coil.util._Collections
import com.yandex.alice.io.`IOSdk$launch$1`
import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import com.yandex.passport.sloth.ui.`SlothZeroPageUi$$ExternalSyntheticLambda0`
import com.yandex.pay.base.core.models.banks.AvailableBanksData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.base.data.middleware.AvailablePaymentsBanksMiddleware
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.metrica.events.PaymentTransactionEventTransactionCreationError
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.`BaseEditContactViewModel$onSaveClick$1$$ExternalSyntheticLambda1`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputViewModel
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.base.presentation.views.card.`CardItemView$$ExternalSyntheticLambda0`
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.mvi.`BaseFragment$$ExternalSyntheticLambda0`
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$$ExternalSyntheticLambda0`
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$onSbpTokenSelected$1`
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailData
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import com.yandex.pay.core.network.models.transaction.transactionErrorMapNetworkThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$2$1`
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.future.`FutureKt$setupCancellation$1`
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
        2 -> loadAvailableBanks(receiver as CoroutineScope)
        4 -> checkCardBinding(receiver as FlowCollector<Any?>)
        5 -> checkTransaction(receiver as FlowCollector<Any?>)
        6 -> onSaveClick(receiver as IntentContext<Any?, Any?>)
        7 -> submitContactChanges(receiver as IntentContext<Any?, Any?>)
        8 -> selectBillingContact(receiver as IntentContext<Any?, Any?>)
        9 -> finishCardBinding(receiver as RemoteConfigImpl)
        11 -> openPlusCardFromCashback()
        12 -> collectUserDetails(receiver as IntentContext<Any?, Any?>)
        13 -> openPlusCardFromCardInput()
        14 -> showWizardSettings(receiver as IntentContext<Any?, Any?>)
        15 -> validateContact()
        18 -> proceedWhenNetworkAvailable()
        19 -> sendRumEvent()
        23 -> observeTransactionState(receiver as IntentContext<Any?, Any?>)
        28 -> initPaymentResultState(receiver as IntentContext<Any?, Any?>)
        else -> throw IllegalStateException("kind $classId: created by no file")
    }

    // Cut: kind 0 (dispatchQueuedActions), a copy that no file creates under any name.

    // Cut: kind 1 (bindSlothSource) and its (flow, slab, interactor) constructor, a copy that no file
    // creates under any name.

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
        val bankLogos = middleware.getBankLogosUseCase.execute(Unit).getOrNull() as Map<*, *>?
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

    // Cut: kind 3 (updateUserPaymentMethods), created by no file under any name; the first-commit
    // UpdateUserPaymentMethodsMiddleware.loadData does that work itself.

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
            model.intent { YPayStore1(model, state, 7).invoke(this) }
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
                    SnackbarEvent.Show(messageRes, duration = -1, iconRes = R.drawable.ypay_ic_error)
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
            is TransactionState.Error ->
                model.intent(`YPayStore$1$1`(state.exception, null, 16) as suspend IntentContext<PaymentUiState, PaymentSideEffect>.() -> Unit)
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

    // Cut: kind 24 (onCardClick), a copy that no file creates under any name.

    // Cut: kind 25 (onSelectPlusCardClick), a copy that no file creates under any name.

    // Cut: kind 26 (onSplitClick), a copy that no file creates under any name.

    // Cut: kind 27 (reduceError), a copy that no file creates under any name.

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

    // Cut: kind 29 (collectTfaTransactionState, the former else branch), a copy that no file creates
    // under any name.
}
