/*
 * Immutable value holding a row's end padding in pixels, with equals and hashCode based on that
 * single field.
 */
package com.yandex.browser.preferences.views;

public final class PreferenceViewParams {

    public final int paddingEndPx;

    public PreferenceViewParams(int paddingEndPx) {
        this.paddingEndPx = paddingEndPx;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceViewParams)) {
            return false;
        }
        return this.paddingEndPx == ((PreferenceViewParams) obj).paddingEndPx;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.paddingEndPx);
    }

    @Override
    public String toString() {
        return "PreferenceViewParams(paddingEndPx=" + this.paddingEndPx + ")";
    }
}
