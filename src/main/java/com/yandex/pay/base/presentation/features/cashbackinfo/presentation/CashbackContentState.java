/*
 * Immutable cashback summary holding two amounts and a nested limit state. Equality, hash and text
 * all include all three parts. The nested state is compared by value through its own equals and
 * hashCode, so two summaries built separately with the same numbers are equal.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class CashbackContentState {

    public final int amount;

    public final int yaBankAmount;

    /**
     * Must not be null. equals, hashCode and toString all call into it, so a null here throws
     * NullPointerException from those methods.
     */
    public final CashbackContentState$CashbackLimitState cashbackLimitState;

    public CashbackContentState(int amount, int yaBankAmount, CashbackContentState$CashbackLimitState cashbackLimitState) {
        this.amount = amount;
        this.yaBankAmount = yaBankAmount;
        this.cashbackLimitState = cashbackLimitState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashbackContentState)) {
            return false;
        }
        CashbackContentState cashbackContentState = (CashbackContentState) obj;
        // The int comparisons run first, so a mismatch in amount or yaBankAmount returns false
        // without calling the nested equals.
        return this.amount == cashbackContentState.amount && this.yaBankAmount == cashbackContentState.yaBankAmount && this.cashbackLimitState.equals(cashbackContentState.cashbackLimitState);
    }

    @Override
    public final int hashCode() {
        // A shared helper folds amount and yaBankAmount together with the factor 31, and the
        // nested state's hash is added to the result. Objects that are equal under equals
        // therefore always hash equally.
        return this.cashbackLimitState.hashCode() + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.yaBankAmount, Integer.hashCode(this.amount) * 31, 31);
    }

    @Override
    public final String toString() {
        // The helper starts the text with both amounts. The nested state is then appended through
        // its own toString, so its fields show up inside this one.
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(this.amount, "CashbackContentState(amount=", ", yaBankAmount=", ", cashbackLimitState=", this.yaBankAmount).append(this.cashbackLimitState).append(")").toString();
    }
}
