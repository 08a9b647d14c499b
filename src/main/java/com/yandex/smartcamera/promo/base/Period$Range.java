/*
 * Period variant bounded by a start date and an end date. Equality requires both dates to match,
 * and the hash code combines both.
 */
package com.yandex.smartcamera.promo.base;

import java.util.Date;

public final class Period$Range extends Period {
    public final Date end;
    public final Date start;

    public Period$Range(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Period$Range)) {
            return false;
        }
        Period$Range range = (Period$Range) obj;
        if (!this.start.equals(range.start) || !this.end.equals(range.end)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Start is weighted by 31, so order matters: a start hash of 2 and an end hash of 5 give 5
        // + 62 = 67, while swapping them gives 2 + 155 = 157.
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    public final String toString() {
        return "Range(start=" + this.start + ", end=" + this.end + ")";
    }
}
