/*
 * Value that pairs a TabEntity with whether that tab is active, and two instances are equal only
 * when both the tab and the flag match.
 */
package com.yandex.browser.session.tab.db;

public final class TabWithActivation {
    public final boolean isActive;
    public final TabEntity tab;

    public TabWithActivation(TabEntity tab, boolean isActive) {
        this.tab = tab;
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabWithActivation)) return false;
        TabWithActivation that = (TabWithActivation) other;
        if (!this.tab.equals(that.tab)) return false;
        return this.isActive == that.isActive;
    }

    @Override
    public final int hashCode() {
        // tab must be non-null, since equals and hashCode call it directly. The flag is mixed in
        // with the same 31 multiplier and Boolean hash values used in DataFeatureFlags.
        int result = tab.hashCode();
        result = result * 31 + (isActive ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "TabWithActivation(tab=" +
                this.tab +
                ", isActive=" +
                this.isActive +
                ")";
    }
}
