/*
 * Builds the select screen view model for a ViewModelProvider. It picks between
 * DKSelectViewModelRefactor and DKSelectViewModel using a flag fixed at construction. The
 * constructor stores every dependency that either branch may need. create first copies the shared
 * dependencies, then reads only the ones its chosen branch passes on. The requested class is
 * ignored.
 */
package com.yandex.payment.divkit.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.div.DivSizeTrait;
import com.yandex.div.DivTabsBlock;
import com.yandex.music.view.MusicBarSwitch;
import com.yandex.onboarding.PopupReset;
import com.yandex.payment.divkit.usecases.SendAnalyticsForPaymentMethodUseCaseImpl;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import flex.network.cache.model.Headers;

import io.ktor.events.Events;

import jason.statham.JasonCodeRunner;

import kotlinx.coroutines.flow.Flow;

import ru.rustore.sdk.appupdate.e0;
import ru.rustore.sdk.pushclient.util.d;
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory;

public final class DKViewModelFactory implements ViewModelProvider.Factory {
    public final e0 fetchSelectMethodUsecase;
    public final ExtendedEventReporter eventReporter;
    /**
     * Read only by the legacy branch. The refactored model never receives it.
     */
    public final CredentialProviderFactory resourceProvider;
    /**
     * Has the same declared type as observeBankEventsUseCase, so swapping those two arguments in
     * either constructor still compiles.
     */
    public final MetricsStateManager payBySbpTokenUseCase;
    public final PaymentApi paymentApi;
    /**
     * Has the same declared type as plusCardSyncingUseCase, so the compiler cannot catch these two
     * arguments being passed in the wrong order.
     */
    public final d checkTopUpUseCase;
    /**
     * Read only by the legacy branch.
     */
    public final DivTabsBlock.Item.Title getTopUpSumUseCase;
    public final DivSizeTrait coordinatorUseCase;
    /**
     * Passed to both models as their last argument.
     */
    public final Flow finishChallengeFlow;
    /**
     * Fixed for the factory's lifetime, so every create call from one factory returns the same
     * model type.
     */
    public final boolean isDkSelectViewModelRefactoringEnabled;
    /**
     * This field and the seven after it, through sendAnalyticsForPaymentMethodUseCase, are read
     * only when the refactoring flag is set.
     */
    public final Events fetchPaymentDetailsUseCase;
    public final Headers payByCardUseCase;
    public final PopupReset reinitPaymentUseCase;
    public final d plusCardSyncingUseCase;
    public final MusicBarSwitch plusCardTopUpSyncingUseCase;
    public final MetricsStateManager observeBankEventsUseCase;
    public final JasonCodeRunner observePaymentMethodsUseCase;
    public final SendAnalyticsForPaymentMethodUseCaseImpl sendAnalyticsForPaymentMethodUseCase;

    /**
     * Stores each argument as given, with no checks. create never reads the fields of the branch
     * it does not take.
     */
    public DKViewModelFactory(e0 fetchSelectMethodUsecase, ExtendedEventReporter eventReporter, CredentialProviderFactory resourceProvider, MetricsStateManager payBySbpTokenUseCase, PaymentApi paymentApi, d checkTopUpUseCase, DivTabsBlock.Item.Title getTopUpSumUseCase, DivSizeTrait coordinatorUseCase, Flow finishChallengeFlow, boolean isDkSelectViewModelRefactoringEnabled, Events fetchPaymentDetailsUseCase, Headers payByCardUseCase, PopupReset reinitPaymentUseCase, d plusCardSyncingUseCase, MusicBarSwitch plusCardTopUpSyncingUseCase, MetricsStateManager observeBankEventsUseCase, JasonCodeRunner observePaymentMethodsUseCase, SendAnalyticsForPaymentMethodUseCaseImpl sendAnalyticsForPaymentMethodUseCase) {
        this.fetchSelectMethodUsecase = fetchSelectMethodUsecase;
        this.eventReporter = eventReporter;
        this.resourceProvider = resourceProvider;
        this.payBySbpTokenUseCase = payBySbpTokenUseCase;
        this.paymentApi = paymentApi;
        this.checkTopUpUseCase = checkTopUpUseCase;
        this.getTopUpSumUseCase = getTopUpSumUseCase;
        this.coordinatorUseCase = coordinatorUseCase;
        this.finishChallengeFlow = finishChallengeFlow;
        this.isDkSelectViewModelRefactoringEnabled = isDkSelectViewModelRefactoringEnabled;
        this.fetchPaymentDetailsUseCase = fetchPaymentDetailsUseCase;
        this.payByCardUseCase = payByCardUseCase;
        this.reinitPaymentUseCase = reinitPaymentUseCase;
        this.plusCardSyncingUseCase = plusCardSyncingUseCase;
        this.plusCardTopUpSyncingUseCase = plusCardTopUpSyncingUseCase;
        this.observeBankEventsUseCase = observeBankEventsUseCase;
        this.observePaymentMethodsUseCase = observePaymentMethodsUseCase;
        this.sendAnalyticsForPaymentMethodUseCase = sendAnalyticsForPaymentMethodUseCase;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The seven dependencies both branches use are copied to locals before the branch is
        // chosen.
        boolean isDkSelectViewModelRefactoringEnabled = this.isDkSelectViewModelRefactoringEnabled;
        Flow finishChallengeFlow = this.finishChallengeFlow;
        DivSizeTrait coordinatorUseCase = this.coordinatorUseCase;
        e0 fetchSelectMethodUsecase = this.fetchSelectMethodUsecase;
        d checkTopUpUseCase = this.checkTopUpUseCase;
        MetricsStateManager payBySbpTokenUseCase = this.payBySbpTokenUseCase;
        ExtendedEventReporter eventReporter = this.eventReporter;
        PaymentApi paymentApi = this.paymentApi;
        if (isDkSelectViewModelRefactoringEnabled) {
            MetricsStateManager observeBankEventsUseCase = this.observeBankEventsUseCase;
            JasonCodeRunner observePaymentMethodsUseCase = this.observePaymentMethodsUseCase;
            Events fetchPaymentDetailsUseCase = this.fetchPaymentDetailsUseCase;
            SendAnalyticsForPaymentMethodUseCaseImpl sendAnalyticsForPaymentMethodUseCase = this.sendAnalyticsForPaymentMethodUseCase;
            PopupReset reinitPaymentUseCase = this.reinitPaymentUseCase;
            d plusCardSyncingUseCase = this.plusCardSyncingUseCase;
            MusicBarSwitch plusCardTopUpSyncingUseCase = this.plusCardTopUpSyncingUseCase;
            Headers payByCardUseCase = this.payByCardUseCase;
            // The fifteen arguments follow the refactored model's own order, not this factory's.
            // paymentApi and eventReporter come first; fetchSelectMethodUsecase,
            // coordinatorUseCase and finishChallengeFlow come last. Keep this order when editing,
            // because the same-typed pairs would still compile if swapped.
            return new DKSelectViewModelRefactor(paymentApi, eventReporter, fetchPaymentDetailsUseCase, sendAnalyticsForPaymentMethodUseCase, reinitPaymentUseCase, plusCardSyncingUseCase, plusCardTopUpSyncingUseCase, payBySbpTokenUseCase, payByCardUseCase, checkTopUpUseCase, observeBankEventsUseCase, observePaymentMethodsUseCase, fetchSelectMethodUsecase, coordinatorUseCase, finishChallengeFlow);
        }
        // The legacy path, taken when the flag is false. It is the only path that uses
        // resourceProvider and getTopUpSumUseCase.
        CredentialProviderFactory resourceProvider = this.resourceProvider;
        DivTabsBlock.Item.Title getTopUpSumUseCase = this.getTopUpSumUseCase;
        // The nine arguments match, in order, the first nine parameters of this factory's
        // constructor.
        return new DKSelectViewModel(fetchSelectMethodUsecase, eventReporter, resourceProvider, payBySbpTokenUseCase, paymentApi, checkTopUpUseCase, getTopUpSumUseCase, coordinatorUseCase, finishChallengeFlow);
    }
}
