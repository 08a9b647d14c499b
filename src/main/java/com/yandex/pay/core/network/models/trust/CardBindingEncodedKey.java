/*
 * Immutable wrapper around an int key. Equality and hashing depend only on the wrapped int, so two
 * keys holding the same number are interchangeable.
 */
package com.yandex.pay.core.network.models.trust;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class CardBindingEncodedKey {
    public final int value;

    public CardBindingEncodedKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardBindingEncodedKey)) {
            return false;
        }
        CardBindingEncodedKey key = (CardBindingEncodedKey) o;
        // Instances are compared by the int alone, never by identity, and this matches hashCode,
        // which hashes only that int.
        return value == key.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // The value, a name prefix and a closing parenthesis are handed to a shared string helper.
        return PendingValue$$ExternalSyntheticOutline0.m(value, "CardBindingEncodedKey(value=", ")");
    }
}
