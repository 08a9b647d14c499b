/*
 * Immutable value holder wrapping a single speech state. Equality, hashing and text form are all
 * delegated to that state, so two holders match exactly when their speech states match.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;

public final class AliceCapabilityState {

    public final AliceSpeechState speechState;

    public AliceCapabilityState(AliceSpeechState speechState) {
        // The state is not null-checked. A null state makes hashCode and equals throw
        // NullPointerException, since both dereference the field.
        this.speechState = speechState;
    }

    @NonNull
    @Override
    public String toString() {
        return "AliceCapabilityState(speechState=" + this.speechState + ')';
    }

    @Override
    public int hashCode() {
        return this.speechState.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AliceCapabilityState)
                && this.speechState.equals(((AliceCapabilityState) obj).speechState);
    }
}
