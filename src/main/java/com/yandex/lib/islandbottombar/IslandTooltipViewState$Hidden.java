/*
 * Singleton state for a hidden tooltip: equals accepts any instance of this class, hashCode is a
 * fixed constant, and toString returns Hidden.
 */
package com.yandex.lib.islandbottombar;

public final class IslandTooltipViewState$Hidden implements IslandTooltipViewState {
    public static final IslandTooltipViewState$Hidden INSTANCE = new IslandTooltipViewState$Hidden();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof IslandTooltipViewState$Hidden);
    }

    public final int hashCode() {
        return -878699642;
    }

    public final String toString() {
        return "Hidden";
    }
}
