/*
 * Holds left and right paddings as an immutable value. Equality compares only those two fields.
 * The hash and the text form also include top and bottom, which are fixed at 0.
 */
package com.yandex.payment.divkit.divkit_components;

public final class Paddings {
    public final int left;
    public final int right;

    public Paddings(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Paddings)) {
            return false;
        }
        Paddings paddings = (Paddings) o;
        return left == paddings.left && right == paddings.right;
    }

    // top and bottom are always 0 and still take part in the hash
    @Override
    public final int hashCode() {
        // Worked example for left=2, right=3: 3 + 2*31 = 65, then 65*31 = 2015, then 2015*31 =
        // 62465. The zero terms add nothing, so equal paddings always give equal hashes.
        return Integer.hashCode(0) + (Integer.hashCode(0) + (Integer.hashCode(right) + Integer.hashCode(left) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Paddings(left=" + left + ", right=" + right + ", top=0, bottom=0)";
    }
}
