/*
 * Singleton loading state for a finished load. Equality goes by type, and hashCode is a fixed
 * constant, so any two Completed values compare and hash alike.
 */
package com.yandex.browser.lib.slidepanel.details.web.loading;

public final class WebDetailsLoadingState$Completed implements WebDetailsLoadingState {

    public static final WebDetailsLoadingState$Completed INSTANCE =
            new WebDetailsLoadingState$Completed();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDetailsLoadingState$Completed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1951463988;
    }

    @Override
    public String toString() {
        return "Completed";
    }
}
