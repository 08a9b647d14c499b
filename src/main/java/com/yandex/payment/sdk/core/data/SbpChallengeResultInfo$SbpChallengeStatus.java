/*
 * Challenge verdict with two constants, each carrying a lowercase string that toString returns, so
 * Correct prints as correct.
 */
package com.yandex.payment.sdk.core.data;

public enum SbpChallengeResultInfo$SbpChallengeStatus {
    Correct("correct"),
    Incorrect("incorrect");

    public final String value;

    private SbpChallengeResultInfo$SbpChallengeStatus(String value) {
        this.value = value;
    }

    public final boolean isCorrect() {
        return this == Correct;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
