/*
 * Groups the dependencies for fetching payment methods: the mobile backend API, the SBP-token
 * visibility flag, an event reporter and a PaymentMethodsDecorator. The constructor only stores
 * them.
 */
package com.yandex.xplat.payment.sdk;

public final class RawPaymentMethodsProvider {

    public final MobileBackendApi mobileBackendApi;
    public final PaymentMethodsDecorator paymentMethodsDecorator;
    public final ShowSbpTokensFlag showSbpTokensFlag;
    public final ExtendedEventReporter eventReporter;

    /**
     * Parameter order differs from field order: the decorator comes last here.
     */
    public RawPaymentMethodsProvider(MobileBackendApi mobileBackendApi, ShowSbpTokensFlag showSbpTokensFlag, ExtendedEventReporter eventReporter, PaymentMethodsDecorator paymentMethodsDecorator) {
        this.mobileBackendApi = mobileBackendApi;
        this.showSbpTokensFlag = showSbpTokensFlag;
        this.eventReporter = eventReporter;
        this.paymentMethodsDecorator = paymentMethodsDecorator;
    }
}
