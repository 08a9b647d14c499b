/*
 * ShowCondition variant that carries one int threshold. Equality, hash code and the text form
 * depend only on that value, so two conditions built with the same number are interchangeable.
 */
package com.yandex.smartcamera.promo.base;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ShowCondition$NumStartsAfterPrevious extends ShowCondition {
    public final int value;

    public ShowCondition$NumStartsAfterPrevious(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCondition$NumStartsAfterPrevious)) {
            return false;
        }
        ShowCondition$NumStartsAfterPrevious promo = (ShowCondition$NumStartsAfterPrevious) obj;
        // Plain int comparison: conditions built with 3 and 3 are equal, while 3 and 4 are not.
        if (this.value != promo.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so value 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.value, "NumStartsAfterPrevious(value=", ")");
    }
}
