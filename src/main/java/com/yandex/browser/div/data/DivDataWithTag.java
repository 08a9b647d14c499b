/*
 * Pairs a div layout with the tag that identifies it, with value equality over both parts so
 * instances can be compared or used as hash keys.
 */
package com.yandex.browser.div.data;

import com.yandex.div.DivDataTag;
import com.yandex.div2.DivData;

public final class DivDataWithTag {
    public final DivData divData;
    public final DivDataTag tag;

    /**
     * Takes the tag first, while withTag takes the data first and wraps a raw string into a
     * DivDataTag.
     */
    public DivDataWithTag(DivDataTag divDataTag, DivData divData) {
        this.divData = divData;
        this.tag = divDataTag;
    }

    public static DivDataWithTag withTag(DivData data, String tag) {
        return new DivDataWithTag(new DivDataTag(tag), data);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (this != other) {
            if ((other instanceof DivDataWithTag) && this.divData.equals(((DivDataWithTag) other).divData) && this.tag.equals(((DivDataWithTag) other).tag)) {
                z = true;
            }
            return z;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the tag's mId rather than the tag itself. For example, a divData hash of 2 and an
        // mId hash of 5 give 5 + 2 * 31 = 67.
        return this.tag.mId.hashCode() + (this.divData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DivDataWithTag(divData=" + this.divData + ", tag=" + this.tag + ')';
    }
}
