/*
 * State that carries a web case; equality, hashing and printing all come from that data object.
 */
package com.yandex.passport.internal.ui.challenge;

public final class ChallengeViewModel$State$Web implements ChallengeViewModel$State {
    public final ChallengeWebCase data;

    public ChallengeViewModel$State$Web(ChallengeWebCase challengeWebCase) {
        this.data = challengeWebCase;
    }

    public final boolean equals(Object other) {
        // Calls equals on data, so data must be non-null or this throws.
        if (this != other) {
            return (other instanceof ChallengeViewModel$State$Web) && this.data.equals(((ChallengeViewModel$State$Web) other).data);
        }
        return true;
    }

    public final int hashCode() {
        // Also throws if data is null.
        return this.data.hashCode();
    }

    public final String toString() {
        return "Web(data=" + this.data + ")";
    }
}
