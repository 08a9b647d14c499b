/*
 * An immutable value holding four integer insets, with equality, hashing and a readable string
 * built from all four fields.
 */
package com.yandex.browser.stories;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class StoriesInsets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments come in top, bottom, left, right order, which is not the order the fields are
     * declared in, so callers must pass them in this order.
     */
    public StoriesInsets(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    // Bits of defaultsMask mark arguments that fall back to 0.
    public StoriesInsets(int top, int bottom, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : top, (defaultsMask & 2) != 0 ? 0 : bottom, 0, 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoriesInsets)) {
            return false;
        }
        StoriesInsets storiesInsets = (StoriesInsets) obj;
        return this.top == storiesInsets.top && this.bottom == storiesInsets.bottom && this.left == storiesInsets.left && this.right == storiesInsets.right;
    }

    public final int hashCode() {
        return Integer.hashCode(this.right) + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.left, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.bottom, Integer.hashCode(this.top) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StoriesInsets(top=");
        sb.append(this.top);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(")");
        return sb.toString();
    }
}
