/*
 * Polling result variant that names, by its challengeType string, a challenge to hide.
 */
package com.yandex.payment.divkit.usecases;

public final class PollingResult$HideChallenge extends PollingResult {

    public final String challengeType;

    public PollingResult$HideChallenge(String challengeType) {
        this.challengeType = challengeType;
    }
}
