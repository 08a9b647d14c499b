package com.yandex.xplat.payment.sdk;

/** The payment-method markup of an init-payment response: its "card" entry. */
public final class PaymethodMarkup {
    public final String card;

    public PaymethodMarkup(String card) {
        this.card = card;
    }
}
