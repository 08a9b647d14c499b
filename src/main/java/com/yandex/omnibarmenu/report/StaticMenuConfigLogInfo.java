/*
 * Value holder for one statString. Equality, hash code and text form are all based on that string
 * alone, so two instances with equal strings are interchangeable as keys.
 */
package com.yandex.omnibarmenu.report;

public final class StaticMenuConfigLogInfo {
    public final String statString;

    public StaticMenuConfigLogInfo(String statString) {
        this.statString = statString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaticMenuConfigLogInfo)) {
            return false;
        }
        // statString must be non-null here and in hashCode, or both throw NullPointerException.
        return statString.equals(((StaticMenuConfigLogInfo) o).statString);
    }

    @Override
    public int hashCode() {
        return statString.hashCode();
    }

    @Override
    public String toString() {
        return "StaticMenuConfigLogInfo(statString=" + statString + ")";
    }
}
