package com.yandex.browser.lib.slidepanel.details.web.loading;

/**
 * Singleton state for a load in progress. Equality goes by type, with a fixed hashCode and the
 * label "Loading".
 */
public final class WebDetailsLoadingState$Loading implements WebDetailsLoadingState {

    public static final WebDetailsLoadingState$Loading INSTANCE =
            new WebDetailsLoadingState$Loading();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDetailsLoadingState$Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 80923493;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
