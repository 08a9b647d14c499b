/*
 * Builds one of two SDK objects for dependency injection from a shared set of provider fields: a
 * PaymentProcessing or a BillingService. Each constructor records which object to build and stores
 * its arguments in the same twelve provider fields, so what a field holds depends on which
 * constructor ran. get() checks the variant, pulls each needed value from the providers, casts it
 * to the expected type and passes it to the target's constructor. A provider that yields a value
 * of another type makes get() throw ClassCastException.
 */
package com.yandex.payment.sdk.core.impl;

import android.content.Context;

import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl;
import com.yandex.payment.sdk.core.data.OrderInfo;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentCallbacks;
import com.yandex.payment.sdk.core.data.PaymentToken;
import com.yandex.payment.sdk.core.di.modules.IntegrationProfileSetter;
import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.xplat.common.KromiseKt;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.BillingService;
import com.yandex.xplat.payment.sdk.CheckPaymentPollingConfig;
import com.yandex.xplat.payment.sdk.DiehardBackendApi;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.MobileBackendApi;
import com.yandex.xplat.payment.sdk.PayBindingService;
import com.yandex.xplat.payment.sdk.PaymentRequestSynchronizer;
import com.yandex.xplat.payment.sdk.ShowSbpTokensFlag;
import com.yandex.xplat.payment.sdk.TokenizationService;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.noties.markwon.LinkResolverDefApp;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PaymentProcessing_Factory implements Factory {

    // 0 builds PaymentProcessing, 1 builds BillingService; the providers are reused per variant
    public final int variant;

    /**
     * Yields the Context in variant 0 and the SDK Payer in variant 1.
     */
    public final Provider contextProvider;

    /**
     * Yields the PaymentRequestSynchronizer in variant 0 and the ShowSbpTokensFlag in variant 1.
     */
    public final Provider synchronizerProvider;

    /**
     * Yields the PaymentCallbacks in variant 0 and the SDK PaymentToken in variant 1.
     */
    public final Provider paymentCallbacksProvider;

    /**
     * Yields the Payer in variant 0 and the DiehardBackendApi in variant 1.
     */
    public final Provider payerProvider;

    /**
     * Yields the OrderInfo in variant 0 and the MobileBackendApi in variant 1.
     */
    public final Provider orderInfoProvider;

    /**
     * Yields the GooglePayWrapper in variant 0 and the PayBindingService in variant 1.
     */
    public final Provider googlePayWrapperProvider;

    /**
     * Yields the BillingService in variant 0 and the CheckPaymentPollingConfig in variant 1.
     */
    public final Provider billingServiceProvider;

    /**
     * Yields the browser card list in variant 0 and the ExtendedEventReporter in variant 1.
     */
    public final Provider browserCardsProvider;

    /**
     * Yields a Boolean in variant 0 and the Analytics in variant 1.
     */
    public final Provider isCreditProvider;

    /**
     * Yields the Function0 callback in variant 0 and the OrderInfo in variant 1.
     */
    public final InstanceFactory finalizePaymentCallbackProvider;

    /**
     * Yields the ExtendedEventReporter in variant 0 and the TokenizationService in variant 1.
     */
    public final Provider eventReporterProvider;

    /**
     * Yields the BioChallengeCallbacksImpl in variant 0 and the LibraryBuildConfig in variant 1.
     */
    public final Provider bioChallengeCallbacksProvider;

    /**
     * Variant 0 constructor: each argument goes to the field of the same name, so here names and
     * contents match.
     */
    public PaymentProcessing_Factory(InstanceFactory context, Provider synchronizer, InstanceFactory paymentCallbacks, InstanceFactory payer, InstanceFactory orderInfo, Provider googlePayWrapper, Provider billingService, InstanceFactory browserCards, InstanceFactory isCredit, InstanceFactory finalizePaymentCallback, InstanceFactory eventReporter, InstanceFactory bioChallengeCallbacks) {
        this.variant = 0;
        this.contextProvider = context;
        this.synchronizerProvider = synchronizer;
        this.paymentCallbacksProvider = paymentCallbacks;
        this.payerProvider = payer;
        this.orderInfoProvider = orderInfo;
        this.googlePayWrapperProvider = googlePayWrapper;
        this.billingServiceProvider = billingService;
        this.browserCardsProvider = browserCards;
        this.isCreditProvider = isCredit;
        this.finalizePaymentCallbackProvider = finalizePaymentCallback;
        this.eventReporterProvider = eventReporter;
        this.bioChallengeCallbacksProvider = bioChallengeCallbacks;
    }

    /**
     * Every call asks the providers again, so whether two results share dependencies depends on
     * the providers; an InstanceFactory hands back the one instance it wraps.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                PaymentRequestSynchronizer synchronizer = (PaymentRequestSynchronizer) this.synchronizerProvider.get();
                PaymentCallbacks paymentCallbacks = (PaymentCallbacks) this.paymentCallbacksProvider.get();
                Payer payer = (Payer) this.payerProvider.get();
                OrderInfo orderInfo = (OrderInfo) this.orderInfoProvider.get();
                GooglePayWrapper googlePayWrapper = (GooglePayWrapper) this.googlePayWrapperProvider.get();
                BillingService billingService = (BillingService) this.billingServiceProvider.get();
                List list = (List) this.browserCardsProvider.get();
                ((Boolean) this.isCreditProvider.get()).booleanValue();
                Function0 function0 = (Function0) this.finalizePaymentCallbackProvider.get();
                ExtendedEventReporter eventReporter = (ExtendedEventReporter) this.eventReporterProvider.get();
                // The bio-challenge callbacks are fetched and cast inline as the last constructor
                // argument.
                return new PaymentProcessing(context, synchronizer, paymentCallbacks, payer, orderInfo, googlePayWrapper, billingService, list, function0, eventReporter, (BioChallengeCallbacksImpl) this.bioChallengeCallbacksProvider.get());
            }
            // Runs for any variant other than 0; the second constructor sets 1.
            default: {
                // Fields are read here by their variant 1 contents, so contextProvider yields the
                // Payer and finalizePaymentCallbackProvider yields the OrderInfo.
                Payer payer = (Payer) this.contextProvider.get();
                ShowSbpTokensFlag showSbpTokensFlag = (ShowSbpTokensFlag) this.synchronizerProvider.get();
                PaymentToken paymentToken = (PaymentToken) this.paymentCallbacksProvider.get();
                OrderInfo orderInfo = (OrderInfo) this.finalizePaymentCallbackProvider.get();
                DiehardBackendApi diehardBackendApi = (DiehardBackendApi) this.payerProvider.get();
                MobileBackendApi mobileBackendApi = (MobileBackendApi) this.orderInfoProvider.get();
                PayBindingService payBindingService = (PayBindingService) this.googlePayWrapperProvider.get();
                CheckPaymentPollingConfig checkPaymentPollingConfig = (CheckPaymentPollingConfig) this.billingServiceProvider.get();
                ExtendedEventReporter eventReporter = (ExtendedEventReporter) this.browserCardsProvider.get();
                Analytics analytics = (Analytics) this.isCreditProvider.get();
                TokenizationService tokenizationService = (TokenizationService) this.eventReporterProvider.get();
                LibraryBuildConfig libraryBuildConfig = (LibraryBuildConfig) this.bioChallengeCallbacksProvider.get();
                // The SDK Payer and PaymentToken are turned into their xplat counterparts; the
                // token is paired with the order's tag, or null when the OrderInfo provider yields
                // null, and wrapped by KromiseKt.resolve in an already-resolved promise, so
                // BillingService gets the token without waiting.
                return new BillingService(new com.yandex.xplat.payment.sdk.Payer(payer.getOauthToken(), payer.getEmail(), 0), showSbpTokensFlag, KromiseKt.resolve(new com.yandex.xplat.payment.sdk.PaymentToken(paymentToken.token, orderInfo != null ? orderInfo.orderTag : null)), diehardBackendApi, mobileBackendApi, payBindingService, eventReporter, analytics, tokenizationService, checkPaymentPollingConfig, new IntegrationProfileSetter(libraryBuildConfig, 1));
            }
        }
    }

    /**
     * Variant 1 constructor: arguments land in fields named for variant 0, so any change to this
     * argument list must keep these assignments matched with the casts in the default branch of
     * get().
     */
    public PaymentProcessing_Factory(LinkResolverDefApp def, InstanceFactory payer, InstanceFactory showSbpTokensFlag, InstanceFactory paymentToken, InstanceFactory orderInfo, Provider diehardBackendApi, Provider mobileBackendApi, Provider payBindingService, Provider checkPaymentPollingConfig, InstanceFactory eventReporter, InstanceFactory analytics, Provider tokenizationService, Provider libraryBuildConfig) {
        this.variant = 1;
        this.contextProvider = payer;
        this.synchronizerProvider = showSbpTokensFlag;
        this.paymentCallbacksProvider = paymentToken;
        // The OrderInfo goes into the InstanceFactory-typed field, which get() reads for the order
        // tag.
        this.finalizePaymentCallbackProvider = orderInfo;
        this.payerProvider = diehardBackendApi;
        this.orderInfoProvider = mobileBackendApi;
        this.googlePayWrapperProvider = payBindingService;
        this.billingServiceProvider = checkPaymentPollingConfig;
        this.browserCardsProvider = eventReporter;
        this.isCreditProvider = analytics;
        this.eventReporterProvider = tokenizationService;
        this.bioChallengeCallbacksProvider = libraryBuildConfig;
    }
}
