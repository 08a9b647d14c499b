/*
 * Period variant that carries a single date. Equality and hash code use only that date, so
 * instances with equal dates act as the same key.
 */
package com.yandex.smartcamera.promo.base;

import java.util.Date;

public final class Period$From extends Period {
    public final Date date;

    public Period$From(Date date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Period$From)) {
            return false;
        }
        Period$From from = (Period$From) obj;
        // Compares by Date value rather than by identity, so two separately built dates for the
        // same instant are equal.
        if (!this.date.equals(from.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    public final String toString() {
        return "From(date=" + this.date + ")";
    }
}
