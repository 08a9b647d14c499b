/*
 * Polling result variant carrying the MobilePaymentChallenge to display, set once through the
 * constructor.
 */
package com.yandex.payment.divkit.usecases;

import com.yandex.xplat.payment.sdk.MobilePaymentChallenge;

public final class PollingResult$ShowChallenge extends PollingResult {

    public final MobilePaymentChallenge challenge;

    public PollingResult$ShowChallenge(MobilePaymentChallenge challenge) {
        this.challenge = challenge;
    }
}
