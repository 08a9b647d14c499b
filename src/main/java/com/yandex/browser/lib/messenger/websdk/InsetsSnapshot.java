/*
 * Holds an immutable set of four inset values with value-based equality, hashing and a readable
 * string form.
 */
package com.yandex.browser.lib.messenger.websdk;

public final class InsetsSnapshot {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public InsetsSnapshot(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsSnapshot)) {
            return false;
        }
        InsetsSnapshot insetsSnapshot = (InsetsSnapshot) obj;
        return this.left == insetsSnapshot.left && this.top == insetsSnapshot.top && this.right == insetsSnapshot.right && this.bottom == insetsSnapshot.bottom;
    }

    /**
     * Combines the fields with the multiplier 31 in left, top, right, bottom order; the bottom
     * branch yields bottom itself either way, so left=1, top=2, right=3, bottom=4 gives
     * ((1*31+2)*31+3)*31+4 = 31810.
     */
    public int hashCode() {
        int hashCode = ((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.right)) * 31;
        int i = this.bottom;
        return hashCode + (i != 0 ? Integer.valueOf(i).hashCode() : 0);
    }

    public String toString() {
        int i = this.left;
        int i2 = this.top;
        int i3 = this.right;
        int i4 = this.bottom;
        return "InsetsSnapshot(left=" + i + ", top=" + i2 + ", right=" + i3 + ", bottom=" + i4 + ")";
    }
}
