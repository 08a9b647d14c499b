/*
 * Period variant that carries a single date. Equality and hash code use only that date, so
 * instances with equal dates act as the same key.
 */
package com.yandex.smartcamera.promo.base;

import java.util.Date;

public final class Period$Until extends Period {
    public final Date date;

    public Period$Until(Date date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Period$Until)) {
            return false;
        }
        Period$Until until = (Period$Until) obj;
        // Compares by Date value, so an Until and a From holding the same date are still unequal
        // because of the instanceof check.
        if (!this.date.equals(until.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    public final String toString() {
        return "Until(date=" + this.date + ")";
    }
}
