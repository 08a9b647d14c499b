/*
 * A stateless DimensionKt subtype whose instances all equal one another.
 */
package com.yandex.payment.divkit.divkit_components;

import flex.utils.android.DimensionKt;

public final class ViewSize$WrapContent extends DimensionKt {
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ViewSize$WrapContent;
    }

    @Override
    public final int hashCode() {
        // Any two instances are equal, so a constant 0 keeps hashing consistent with equals.
        return 0;
    }

    @Override
    public final String toString() {
        return "WrapContent(constraint=null)";
    }
}
