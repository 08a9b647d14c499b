/*
 * Callbacks for presenting a payment challenge and for showing or hiding a 3ds page at a URL.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.DefaultUri;

public interface ChallengeCallback {

    void showChallenge(PaymentChallengeInfo challenge);
    void show3ds(DefaultUri redirectUrl);
    void hide3ds();
}
