package com.yandex.payment.common.select;

public final class ExternalViewState$HideCvv extends ExternalViewState {
    /**
     * Single shared instance, and this state carries no data.
     */
    public static final ExternalViewState$HideCvv INSTANCE = new ExternalViewState$HideCvv();
}
