package com.yandex.payment.common.select;

public final class ExternalViewState$ShowCvv extends ExternalViewState {
    public final String cardSuffix;
    public final String cardSystem;
    public final int digits;

    /**
     * Same fields and order as CardInfo, but without equals, so it compares by identity.
     */
    public ExternalViewState$ShowCvv(int digits, String cardSystem, String cardSuffix) {
        this.digits = digits;
        this.cardSystem = cardSystem;
        this.cardSuffix = cardSuffix;
    }
}
