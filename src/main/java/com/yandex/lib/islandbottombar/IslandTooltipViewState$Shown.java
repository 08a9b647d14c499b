/*
 * Tooltip state that carries the data to display. Equality and hash code delegate entirely to that
 * data, so two Shown states are equal exactly when their data objects are equal. toString wraps
 * the data's own string form.
 */
package com.yandex.lib.islandbottombar;

import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData;

public final class IslandTooltipViewState$Shown implements IslandTooltipViewState {
    public final OmnibarTooltipData data;

    public IslandTooltipViewState$Shown(OmnibarTooltipData omnibarTooltipData) {
        this.data = omnibarTooltipData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IslandTooltipViewState$Shown)) {
            return false;
        }
        return this.data.equals(((IslandTooltipViewState$Shown) obj).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Shown(data=" + this.data + ")";
    }
}
