/*
 * Final state that carries a single boolean outcome; it compares, hashes and prints by that flag
 * alone.
 */
package com.yandex.passport.internal.ui.challenge;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ChallengeViewModel$State$Result implements ChallengeViewModel$State {
    public final boolean result;

    public ChallengeViewModel$State$Result(boolean result) {
        this.result = result;
    }

    public final boolean equals(Object other) {
        // The same instance is equal; otherwise the other object must be a Result with the same
        // flag.
        if (this != other) {
            return (other instanceof ChallengeViewModel$State$Result) && this.result == ((ChallengeViewModel$State$Result) other).result;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the standard boolean hash, so two Results with equal flags hash alike.
        return Boolean.hashCode(this.result);
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(new StringBuilder("Result(result="), this.result, ')');
    }
}
