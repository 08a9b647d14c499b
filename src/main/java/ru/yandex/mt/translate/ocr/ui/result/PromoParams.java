/*
 * Every PromoParams equals every other, and hashCode folds the fixed constants 6000, 1000, 1000
 * and 1 with multiplier 31, so all instances share one hash, consistent with equals.
 */
package ru.yandex.mt.translate.ocr.ui.result;

public final class PromoParams {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } if (!(other instanceof PromoParams)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return (((((Integer.hashCode(6000) * 31) + Integer.hashCode(1000)) * 31) + Integer.hashCode(1000)) * 31) + Integer.hashCode(1);
    }
}
