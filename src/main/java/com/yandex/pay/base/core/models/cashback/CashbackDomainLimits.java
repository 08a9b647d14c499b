/*
 * Immutable pair of progress and limit integers, compared by value.
 */
package com.yandex.pay.base.core.models.cashback;

public final class CashbackDomainLimits {
    public final int progress;
    public final int limit;

    public CashbackDomainLimits(final int progress, final int limit) {
        this.progress = progress;
        this.limit = limit;
    }

    @Override
    public boolean equals(final Object other) {
        // Identity is checked first, then both ints must match. Nothing ties progress to limit or
        // checks their range.
        return this == other
                || (other instanceof CashbackDomainLimits
                && progress == ((CashbackDomainLimits) other).progress
                && limit == ((CashbackDomainLimits) other).limit);
    }

    @Override
    public int hashCode() {
        // Example: progress 3 and limit 10 give 31*3+10 = 103. Large values overflow and wrap,
        // which hashing tolerates.
        return 31 * progress + limit;
    }

    @Override
    public String toString() {
        return "CashbackDomainLimits(progress=" + progress + ", limit=" + limit + ")";
    }
}
