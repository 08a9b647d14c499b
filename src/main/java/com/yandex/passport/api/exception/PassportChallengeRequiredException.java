/*
 * Reports that a challenge is required and names the challenge type in its message.
 */
package com.yandex.passport.api.exception;

public final class PassportChallengeRequiredException extends PassportException {
    public PassportChallengeRequiredException(int i) {
        super("Challenge required. Challenge type: ".concat(challengeTypeName(i)));
    }

    /**
     * Must be static because it runs inside the super call. 1 maps to DEFAULT and 2 to NUMBER; any
     * other value reaches throw null, which raises a NullPointerException.
     */
    private static final String challengeTypeName(int i) {
        if (i == 1) {
            return "DEFAULT";
        }
        if (i == 2) {
            return "NUMBER";
        }
        throw null;
    }
}
