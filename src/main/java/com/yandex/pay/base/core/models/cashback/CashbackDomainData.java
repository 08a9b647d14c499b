/*
 * Immutable value holding a cashback amount, its progress limits, a second amount named
 * yaBankAmount and a plus-subscription record, compared by value over those four fields. The type
 * shown as PAY in toString is not stored in any field; it appears only as a fixed input to the
 * hash and as fixed text.
 */
package com.yandex.pay.base.core.models.cashback;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class CashbackDomainData {
    /**
     * Filled from the constructor's cashbackAmount parameter.
     */
    public final int amount;
    public final CashbackDomainLimits cashbackDomainLimits;
    public final int yaBankAmount;
    public final PlusUserSubscribeInfo isPlusUser;

    public CashbackDomainData(
            final int cashbackAmount,
            final CashbackDomainLimits cashbackDomainLimits,
            final int yaBankAmount,
            final PlusUserSubscribeInfo isPlusUser
    ) {
        this.amount = cashbackAmount;
        this.cashbackDomainLimits = cashbackDomainLimits;
        this.yaBankAmount = yaBankAmount;
        this.isPlusUser = isPlusUser;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The two ints are compared first, then equals is called on the limits and on isPlusUser.
        // Both objects must therefore hold non-null references in those fields.
        return other instanceof CashbackDomainData
                && amount == ((CashbackDomainData) other).amount
                && cashbackDomainLimits.equals(((CashbackDomainData) other).cashbackDomainLimits)
                && yaBankAmount == ((CashbackDomainData) other).yaBankAmount
                && isPlusUser.equals(((CashbackDomainData) other).isPlusUser);
    }

    @Override
    public int hashCode() {
        // The hash chains in the usual multiply-by-31 style. The amount seeds it, the limits hash
        // is folded in, then the fixed type value and yaBankAmount are mixed in through helper
        // calls, and isPlusUser's hash comes last.
        int result = amount;
        result = 31 * result + cashbackDomainLimits.hashCode();
        // 2 is the packed PAY cashback type
        result = PendingValue$$ExternalSyntheticOutline0.m(2, 31 * result, 31);
        result = TLocalIoTSource$$ExternalSyntheticOutline0.m(yaBankAmount, result, 31);
        // The last step adds isPlusUser's hash without a further multiply.
        result = result + isPlusUser.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output always reads type=PAY, since there is no type field to read.
        return "CashbackDomainData(amount=" + amount
                + ", cashbackDomainLimits=" + cashbackDomainLimits
                + ", type=PAY"
                + ", yaBankAmount=" + yaBankAmount
                + ", isPlusUser=" + isPlusUser
                + ")";
    }
}
