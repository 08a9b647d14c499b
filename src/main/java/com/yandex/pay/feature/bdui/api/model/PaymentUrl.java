package com.yandex.pay.feature.bdui.api.model;

/**
 * The payment's web link that the activity graph hands to the BDUI feature, taken from the url-flow
 * payment data.
 */
public final class PaymentUrl {
    public final String value;

    public PaymentUrl(String value) {
        this.value = value;
    }
}
