/*
 * Wraps an immutable list of cards as a value type: equality and hash both come from the list, and
 * the text form is "Cards(cards=" plus the list's text and ")".
 */
package com.yandex.browser.autofill.accessorysheet.cards.data;

import kotlinx.collections.immutable.ImmutableList;

public final class Cards {

    public final ImmutableList cards;

    public Cards(ImmutableList cards) {
        this.cards = cards;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (other instanceof Cards) {
            ImmutableList otherCards = ((Cards) other).cards;
            if (this.cards.equals(otherCards)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cards.hashCode();
    }

    @Override
    public final String toString() {
        return "Cards(cards=" + this.cards + ")";
    }
}
