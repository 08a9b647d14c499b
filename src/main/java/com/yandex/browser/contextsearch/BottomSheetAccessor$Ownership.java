/*
 * An immutable value that pairs the tab owning the bottom sheet with its release callback;
 * equality, hashing and the text form are all built from those two fields.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.ChromiumTab;

public final class BottomSheetAccessor$Ownership {
    public final ChromiumTab owner;
    public final AggregatedBucket$$ExternalSyntheticLambda0 releaseCallback;

    public BottomSheetAccessor$Ownership(ChromiumTab tab,
                                         AggregatedBucket$$ExternalSyntheticLambda0 lambda0)
    {
        this.owner = tab;
        this.releaseCallback = lambda0;
    }

    /**
     * Two ownerships are equal only when both the owner tab and the release callback are equal;
     * any argument that is not an Ownership, null included, gives false, and the same instance
     * gives true at once.
     */
    public final boolean equals(final Object object) {
        if (this != object) {
            return (object instanceof BottomSheetAccessor$Ownership)
                    && this.owner.equals(((BottomSheetAccessor$Ownership) object).owner)
                    && this.releaseCallback.equals(((BottomSheetAccessor$Ownership) object).releaseCallback);
        }
        return true;
    }

    public final int hashCode() {
        // Combines the field hashes as owner * 31 + callback, so ownerships that are equal also
        // share a hash; for example, owner hash 2 and callback hash 5 give 67.
        return this.releaseCallback.hashCode() + (this.owner.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder string = new StringBuilder();
        string.append("Ownership(owner=").append(this.owner).append(", releaseCallback=").append(this.releaseCallback).append(')');
        return string.toString();
    }
}
