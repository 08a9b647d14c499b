/*
 * Extends the generic payment-methods response with the fields a payment setup needs: the payment
 * system, token, license URL, acquirer, environment, amount and currency, merchant and markup
 * data, a credit form URL, a tokenization context, an SBP QR flag, raw meta JSON and the
 * integration profile. Shared fields go to RawPaymentMethodsResponse. Every field is final, so an
 * instance cannot change after it is built.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

import java.util.ArrayList;

public final class InitPaymentResponse extends RawPaymentMethodsResponse {
    public final String paySystem;
    public final String token;
    public final String licenseURL;
    public final int acquirer;
    public final String environment;
    public final String total;
    public final String currency;
    public final MerchantInfo merchantInfo;
    public final PaymethodMarkup payMethodMarkup;
    public final String creditFormUrl;
    public final MapJSONItem tokenizationContext;
    public final boolean legalForSbpQr;
    public final MapJSONItem metaJson;
    public final IntegrationProfile integrationProfile;

    /**
     * Argument order matters: status, the two display flags, the bank options, the saved cards and
     * rawJson are interleaved with this class's own fields. Swapping two adjacent String arguments
     * compiles but stores wrong values.
     */
    public InitPaymentResponse(String status, String paySystem, String token, String licenseURL, int acquirer, String environment, String total, String currency, MerchantInfo merchantInfo, PaymethodMarkup payMethodMarkup, String creditFormUrl, MapJSONItem tokenizationContext, boolean showSavedCardsSeparately, boolean showBadgesAboveBanks, ArrayList bankOptions, ArrayList savedCards, boolean legalForSbpQr, MapJSONItem metaJson, String rawJson, IntegrationProfile integrationProfile) {
        // The superclass gets only the shared payment-method data, so this class never keeps its
        // own copy of it.
        super(status, showSavedCardsSeparately, showBadgesAboveBanks, bankOptions, savedCards, rawJson);
        this.paySystem = paySystem;
        this.token = token;
        this.licenseURL = licenseURL;
        this.acquirer = acquirer;
        this.environment = environment;
        this.total = total;
        this.currency = currency;
        this.merchantInfo = merchantInfo;
        this.payMethodMarkup = payMethodMarkup;
        this.creditFormUrl = creditFormUrl;
        this.tokenizationContext = tokenizationContext;
        this.legalForSbpQr = legalForSbpQr;
        this.metaJson = metaJson;
        this.integrationProfile = integrationProfile;
    }
}
