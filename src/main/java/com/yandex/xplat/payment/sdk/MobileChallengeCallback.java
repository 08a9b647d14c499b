/*
 * Callback for showing a payment challenge and later hiding it by payment method id.
 */
package com.yandex.xplat.payment.sdk;

public interface MobileChallengeCallback {
    void hideChallenge(String paymentMethodId);

    void showChallenge(MobilePaymentChallenge challenge);
}
