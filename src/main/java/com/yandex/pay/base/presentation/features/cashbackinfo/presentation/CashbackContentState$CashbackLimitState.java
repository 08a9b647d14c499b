/*
 * Immutable pair of progress and limit values. It has field-by-field equality, a hash built from
 * both fields, and a labelled text form. The constructor accepts any ints and does not require
 * progress to stay within limit.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class CashbackContentState$CashbackLimitState {

    public final int progress;

    public final int limit;

    public CashbackContentState$CashbackLimitState(int progress, int limit) {
        this.progress = progress;
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashbackContentState$CashbackLimitState)) {
            return false;
        }
        CashbackContentState$CashbackLimitState cashbackContentState$CashbackLimitState = (CashbackContentState$CashbackLimitState) obj;
        // Two states are equal only when both ints match, so (3, 10) and (10, 3) are different.
        return this.progress == cashbackContentState$CashbackLimitState.progress && this.limit == cashbackContentState$CashbackLimitState.limit;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself. So progress 2 and limit 5 give 2 * 31 + 5
        // = 67, and swapping the two gives 5 * 31 + 2 = 157. Large values can overflow and wrap,
        // which still yields a valid hash.
        return Integer.hashCode(this.limit) + (Integer.hashCode(this.progress) * 31);
    }

    @Override
    public final String toString() {
        // A shared helper joins both numbers with the literal labels into a
        // CashbackLimitState(...) text, with progress first and limit second.
        return PendingValue$$ExternalSyntheticOutline0.m(this.progress, "CashbackLimitState(progress=", ", limit=", ")", this.limit);
    }
}
