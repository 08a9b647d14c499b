/*
 * Base for suggestion entries, whose identity in equals and hashCode rests only on the exact class
 * and contents; rank, type and flags play no part.
 */
package com.yandex.browser.autocomplete;

public abstract class AutoCompleteMatch {
    public int type;
    public int rank = 0;
    public String contents;
    public String fillIntoEdit = null;
    public String mRichResultRaw = null;
    public boolean tapAheadAllowed = false;
    public boolean mDeletable;
    public int mUniqueId = 0;

    public AutoCompleteMatch(String contents, boolean tapAheadAllowed, int type, int rank) {
        // Null contents become an empty string, so matches built here never hold null contents.
        this.contents = contents == null ? "" : contents;
        this.rank = rank;
        this.type = type;
        this.tapAheadAllowed = tapAheadAllowed;
    }

    /**
     * Leaves contents null, so equals or hashCode throws NullPointerException until contents is
     * set.
     */
    public AutoCompleteMatch() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an AliceSuggestMatch never equals a plain NavigationSuggest
        // with the same contents.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.contents.equals(((AutoCompleteMatch) obj).contents);
    }

    public String getContents() {
        return this.contents;
    }

    public abstract String getDestination();

    @Override
    public int hashCode() {
        return this.contents.hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{type=" + this.type + ", contents='" + this.contents + "'}";
    }
}
