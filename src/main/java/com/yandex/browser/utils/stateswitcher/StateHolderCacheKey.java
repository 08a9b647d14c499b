/*
 * Cache key made of an array of enum values, compared by content rather than by array identity.
 * The stored array is the one passed in, not a copy, so changing it afterwards changes the key's
 * hash and equality.
 */
package com.yandex.browser.utils.stateswitcher;

import java.util.Objects;

public final class StateHolderCacheKey {
    public final Enum[] mElements;

    /**
     * Each null counts as ordinal 0; for example, ordinals 1 then 2 give (0*31+1)*31+2 = 33.
     */
    public static int hashCode(Enum[] elements) {
        int hashCode = 0;
        for (Enum element : elements) {
            int i = 0;
            if (element != null) {
                i = element.ordinal();
            }
            hashCode = (hashCode * 31) + i;
        }
        return hashCode;
    }

    public boolean equals(Enum... elements) {
        boolean z = true;
        if (this.mElements == elements) {
            return true;
        }
        if (this.mElements.length != elements.length) {
            return false;
        }
        int i = 0;
        while (true) {
            Enum[] enums = this.mElements;
            if (i >= enums.length) {
                return z;
            }
            // After the first mismatch z stays false, but the loop still walks the remaining
            // indices before returning.
            if (!z || !Objects.equals(enums[i], elements[i])) {
                z = false;
            }
            i++;
        }
    }

    public StateHolderCacheKey(Enum... elements) {
        this.mElements = elements;
    }

    @Override
    public int hashCode() {
        return hashCode(this.mElements);
    }

    @Override
    public boolean equals(Object object) {
        return object != null && (object instanceof StateHolderCacheKey) && equals(((StateHolderCacheKey) object).mElements);
    }
}
