/*
 * Immutable pairing of a challenge verdict with the attempts left, compared and hashed by both
 * fields.
 */
package com.yandex.payment.sdk.core.data;

public final class SbpChallengeResultInfo {
    public final SbpChallengeResultInfo$SbpChallengeStatus status;
    public final int attemptsLeft;

    public SbpChallengeResultInfo(SbpChallengeResultInfo$SbpChallengeStatus status, int attemptsLeft) {
        this.status = status;
        this.attemptsLeft = attemptsLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SbpChallengeResultInfo) {
                SbpChallengeResultInfo that = (SbpChallengeResultInfo) obj;
                // Identity comparison is enough for the status because enum constants are
                // singletons.
                if (this.status == that.status && this.attemptsLeft == that.attemptsLeft) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null status throws NullPointerException; with attemptsLeft 2 the hash is 31 times the
        // status hash plus 2.
        return Integer.hashCode(this.attemptsLeft) + (this.status.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The status prints through its own toString, e.g. SbpChallengeResultInfo(status=correct,
        // attemptsLeft=2).
        return "SbpChallengeResultInfo(status=" + this.status + ", attemptsLeft=" + this.attemptsLeft + ")";
    }
}
