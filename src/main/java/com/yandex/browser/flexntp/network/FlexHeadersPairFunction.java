/*
 * Provides two shared function objects for building header maps. Kind 0 tests whether a Pair's
 * second value is non-null, and any other kind returns its Pair argument unchanged.
 */
package com.yandex.browser.flexntp.network;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FlexHeadersPairFunction implements Function1 {

    public static final FlexHeadersPairFunction NOT_NULL_VALUE_FILTER = new FlexHeadersPairFunction(0);

    public static final FlexHeadersPairFunction PAIR_IDENTITY = new FlexHeadersPairFunction(1);
    public final int kind;

    public FlexHeadersPairFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return Boolean.valueOf(((Pair) obj).getSecond() != null);
            default:
                return (Pair) obj;
        }
    }
}
