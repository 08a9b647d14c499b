/*
 * Stateless loading state, shared through one static instance.
 */
package com.yandex.passport.internal.ui.challenge;

public final class ChallengeViewModel$State$Loading implements ChallengeViewModel$State {
    /**
     * equals is not overridden, so only this same object compares equal to INSTANCE.
     */
    public static final ChallengeViewModel$State$Loading INSTANCE = new ChallengeViewModel$State$Loading();
    public ChallengeViewModel$State$Loading() {
    }
}
