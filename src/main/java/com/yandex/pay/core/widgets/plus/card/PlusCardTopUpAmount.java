/*
 * Immutable value holding one FinancialAmount. Equality delegates to that amount's equals, while
 * the hash is taken from its getAmount() value alone.
 */
package com.yandex.pay.core.widgets.plus.card;

import com.yandex.pay.core.finances.FinancialAmount;

/**
 * Top-up amount of plus card.
 */
public final class PlusCardTopUpAmount {

    /**
     * The amount of plus card.
     */
    public final FinancialAmount amountSum;

    public PlusCardTopUpAmount(FinancialAmount amountSum) {
        this.amountSum = amountSum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlusCardTopUpAmount)) return false;
        PlusCardTopUpAmount target = (PlusCardTopUpAmount) obj;
        return this.amountSum.equals(target.amountSum);
    }

    @Override
    public int hashCode() {
        // Hashing only getAmount() stays consistent with equals as long as equal FinancialAmounts
        // report equal amounts.
        return amountSum.getAmount().hashCode();
    }

    @Override
    public String toString() {
        return "PlusCardTopUpAmount(amountSum=" + amountSum + ")";
    }

}
