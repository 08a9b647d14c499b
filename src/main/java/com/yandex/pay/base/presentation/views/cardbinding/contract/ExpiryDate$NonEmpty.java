/*
 * ExpiryDate carrying a month and a year as plain ints, compared and hashed by value.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ExpiryDate$NonEmpty implements ExpiryDate {
    public final int month;
    public final int year;

    /**
     * No range check is made, so any pair of ints, including zero or negative values, is stored as
     * given.
     */
    public ExpiryDate$NonEmpty(int month, int year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpiryDate$NonEmpty)) {
            return false;
        }
        ExpiryDate$NonEmpty other = (ExpiryDate$NonEmpty) o;
        return this.month == other.month && this.year == other.year;
    }

    @Override
    public final int hashCode() {
        // The month is weighted by 31 and the year is added directly: month 3 and year 27 give 93
        // + 27 = 120.
        return Integer.hashCode(this.year) + (Integer.hashCode(this.month) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.month, "NonEmpty(month=", ", year=", ")", this.year);
    }
}
