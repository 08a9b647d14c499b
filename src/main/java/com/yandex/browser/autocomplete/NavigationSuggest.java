/*
 * A suggestion that points at a destination and has a description. Its display contents may gain
 * an https prefix, and equality adds the destination to the base match comparison.
 */
package com.yandex.browser.autocomplete;

import android.net.Uri;

public class NavigationSuggest extends AutoCompleteMatch {

    public final String description;
    public final String destination;
        public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class must match, so a HistorySuggest never equals a plain
        // NavigationSuggest with identical fields.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }

        NavigationSuggest suggest = (NavigationSuggest) o;
        return destination.equals(suggest.destination);
    }

    public final String getContents() {

        String trimmedContents = contents;
        if ("https".equals(Uri.parse(destination).getScheme()) &&
                !trimmedContents.startsWith("https://") &&
                contents.equals(Uri.parse(description).getHost())) {
            trimmedContents = "https://" + trimmedContents;
        }

        return trimmedContents;
    }

    public final String getDestination() {
        return destination;
    }

    @Override
        public final int hashCode() {
            return contents.hashCode() * 31 + destination.hashCode();
    }

    public NavigationSuggest(int type, int subtypes, String contents, String destination,
        String description, boolean canBeDefault) {
            super(contents, canBeDefault, type, subtypes);
            // Null becomes an empty string so that equals and hashCode can call methods on
            // destination.
            this.destination = destination == null ? "" : destination;
            this.description = description;
        }
}
