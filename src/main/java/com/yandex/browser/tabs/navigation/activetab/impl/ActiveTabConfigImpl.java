/*
 * Immutable pair of flags for suggest SERP hints, with value-based equality, hashing and string
 * form built from both flags.
 */
package com.yandex.browser.tabs.navigation.activetab.impl;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;

public final class ActiveTabConfigImpl {
    public final boolean canShowSuggestSerpHint;
    public final boolean canShowSuggestSerpHintWithoutQuery;

    public ActiveTabConfigImpl(boolean canShowSuggestSerpHint, boolean canShowSuggestSerpHintWithoutQuery) {
        this.canShowSuggestSerpHint = canShowSuggestSerpHint;
        this.canShowSuggestSerpHintWithoutQuery = canShowSuggestSerpHintWithoutQuery;
    }

    /**
     * Two configs are equal only when both flags match; since the class is final, instanceof
     * admits no subclass instances.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveTabConfigImpl)) {
            return false;
        }
        ActiveTabConfigImpl activeTabConfigImpl = (ActiveTabConfigImpl) obj;
        if (this.canShowSuggestSerpHint != activeTabConfigImpl.canShowSuggestSerpHint) {
            return false;
        }
        return this.canShowSuggestSerpHintWithoutQuery == activeTabConfigImpl.canShowSuggestSerpHintWithoutQuery;
    }

    public final int hashCode() {
        // Example: canShowSuggestSerpHint true and WithoutQuery false give 1231 * 31 + 1237 =
        // 39398, so swapping the flags yields a different hash.
        return Boolean.hashCode(this.canShowSuggestSerpHintWithoutQuery) + (Boolean.hashCode(this.canShowSuggestSerpHint) * 31);
    }

    public final String toString() {
        // Passes the prefix, separator and suffix literals together with both flags to the helper,
        // in field order.
        return PlayerSpeed$EnumUnboxingLocalUtility.concatFlags("ActiveTabConfigImpl(canShowSuggestSerpHint=", ", canShowSuggestSerpHintWithoutQuery=", ")", this.canShowSuggestSerpHint, this.canShowSuggestSerpHintWithoutQuery);
    }
}
