/*
 * Stateless singleton for a tooltip that is not shown; any two Hidden values are equal, share one
 * constant hash code and print as Hidden, so state comparisons treat them as one value.
 */
package com.yandex.browser.popup.balloon.tooltip.compose;

public final class ComposeTooltipViewState$Hidden implements ComposeTooltipViewState {
    public static final ComposeTooltipViewState$Hidden INSTANCE = new ComposeTooltipViewState$Hidden();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeTooltipViewState$Hidden)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2042969957;
    }

    public final String toString() {
        return "Hidden";
    }
}
