package com.yandex.report;

/**
 * Equality and hash depend only on by, which must be non-null.
 */
public final class Handled implements IntentHandleResult {

    public final String by;

    public Handled(String by) {
        this.by = by;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Handled && by.equals(((Handled) o).by);
    }

    @Override
    public int hashCode() {
        return by.hashCode();
    }

    @Override
    public String toString() {
        return "Handled(by=" + by + ")";
    }

    @Override
    public String valueForReporting() {
        // For example, handled("deeplink") produces "Handled by 'deeplink'".
        return "Handled by '" + by + "'";
    }
}
