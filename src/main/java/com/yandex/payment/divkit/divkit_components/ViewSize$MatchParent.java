/*
 * Exposes a shared INSTANCE of a stateless DimensionKt subtype that callers can reuse.
 */
package com.yandex.payment.divkit.divkit_components;

import flex.utils.android.DimensionKt;

public final class ViewSize$MatchParent extends DimensionKt {
    public static final ViewSize$MatchParent INSTANCE = new ViewSize$MatchParent();
}
