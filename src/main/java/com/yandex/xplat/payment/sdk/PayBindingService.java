/*
 * Holds the payer, merchant, backend API, region id and event reporter that a binding flow needs;
 * the constructor only stores them, and every field is public and final.
 */
package com.yandex.xplat.payment.sdk;

public final class PayBindingService {

    public final DiehardBackendApi diehardBackendAPI;
    public final ExtendedEventReporter eventReporter;
    public final Merchant merchant;
    public final Payer payer;
    public final int regionId;

    public PayBindingService(Payer payer, Merchant merchant, DiehardBackendApi diehardBackendApi, int regionId, ExtendedEventReporter eventReporter) {
        this.payer = payer;
        this.merchant = merchant;
        this.diehardBackendAPI = diehardBackendApi;
        this.regionId = regionId;
        this.eventReporter = eventReporter;
    }
}
