/*
 * Singleton result for a failed check. It carries no commutator, so getCommutator returns null,
 * and any two instances compare equal with a constant hash.
 */
package com.yandex.browser.widget.promo.checker;

import com.yandex.browser.widget.promo.commutator.WidgetPromoterCommutator;

public final class WidgetPromoterChecker$CheckResult$Fail implements WidgetPromoterChecker$CheckResult {
    public static final WidgetPromoterChecker$CheckResult$Fail INSTANCE = new WidgetPromoterChecker$CheckResult$Fail();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WidgetPromoterChecker$CheckResult$Fail)) return false;
        return true;
    }

    /**
     * Callers that read the commutator from a check result must handle null for this case.
     */
    @Override
    public final WidgetPromoterCommutator getCommutator() {
        return null;
    }

    @Override
    public final int hashCode() {
        return -1974001502;
    }

    @Override
    public final String toString() {
        return "Fail";
    }
}
