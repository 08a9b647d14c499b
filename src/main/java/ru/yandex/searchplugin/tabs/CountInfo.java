/*
 * Immutable pair of a tab count and an incognito flag, with field-based equality, hashing and a
 * readable string form.
 */
package ru.yandex.searchplugin.tabs;

/**
 * Tab count together with whether it refers to incognito tabs.
 */
public final class CountInfo {
    /**
     * Shared zero, non-incognito value; since equals compares fields, new CountInfo(0, false)
     * equals it too.
     */
    public static final CountInfo EMPTY = new CountInfo(0, false);

    public final int count;
    public final boolean incognito;

    public CountInfo(int count, boolean incognito) {
        this.count = count;
        this.incognito = incognito;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountInfo)) {
            return false;
        }
        final CountInfo other = (CountInfo) o;
        return count == other.count
                && incognito == other.incognito;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(count);
        // Combines with multiplier 31: count 2 and incognito true give 31*2 + 1231 = 1293.
        hash = 31 * hash + Boolean.hashCode(incognito);
        return hash;
    }

    @Override
    public String toString() {
        return "CountInfo(count=" + count + ", incognito=" + incognito + ')';
    }
}
