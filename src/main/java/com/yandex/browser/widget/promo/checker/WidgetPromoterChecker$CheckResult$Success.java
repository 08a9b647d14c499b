/*
 * Result for a successful check that carries the commutator chosen by the check. Equality and hash
 * both delegate to that commutator.
 */
package com.yandex.browser.widget.promo.checker;

import com.yandex.browser.widget.promo.commutator.WidgetPromoterCommutator;

public final class WidgetPromoterChecker$CheckResult$Success implements WidgetPromoterChecker$CheckResult {
    public final WidgetPromoterCommutator commutator;

    /**
     * The commutator must not be null, because equals and hashCode dereference it and would throw
     * NullPointerException.
     */
    public WidgetPromoterChecker$CheckResult$Success(WidgetPromoterCommutator widgetPromoterCommutator) {
        this.commutator = widgetPromoterCommutator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WidgetPromoterChecker$CheckResult$Success)) return false;
        // Two successes are equal exactly when their commutators are equal, by whatever rule that
        // commutator's own equals uses.
        return this.commutator.equals(((WidgetPromoterChecker$CheckResult$Success) obj).commutator);
    }

    @Override
    public final WidgetPromoterCommutator getCommutator() {
        return this.commutator;
    }

    @Override
    public final int hashCode() {
        return this.commutator.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(commutator=" + this.commutator + ")";
    }
}
