/*
 * Variant of CheckTopUpResultState carrying a SumToTopUp amount, which the constructor sets once.
 */
package com.yandex.payment.divkit.usecases;

import com.yandex.payment.common.select.SumToTopUp;

public final class CheckTopUpResultState$TopUp extends CheckTopUpResultState {

    public final SumToTopUp sumToTopUp;

    public CheckTopUpResultState$TopUp(SumToTopUp sumToTopUp) {
        this.sumToTopUp = sumToTopUp;
    }
}
