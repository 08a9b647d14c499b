/*
 * Immutable value pairing a tab's numeric id with its incognito flag. Two instances are equal only
 * when both fields match. Their hash combines both fields, so the class works as a map key.
 */
package com.yandex.browser.lib.tab;

public final class TabInvariantInfo {
    public final int id;
    public final boolean isIncognito;

    public TabInvariantInfo(int id, boolean isIncognito) {
        this.id = id;
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabInvariantInfo)) {
            return false;
        }
        TabInvariantInfo tabInvariantInfo = (TabInvariantInfo) obj;
        if (this.id != tabInvariantInfo.id) {
            return false;
        }
        return this.isIncognito == tabInvariantInfo.isIncognito;
    }

    @Override
    public final int hashCode() {
        // For example, id 5 incognito gives 5*31+1231 = 1386, and id 5 non-incognito gives
        // 155+1237 = 1392.
        return Boolean.hashCode(this.isIncognito) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "TabInvariantInfo(id=" + this.id + ", isIncognito=" + this.isIncognito + ")";
    }
}
