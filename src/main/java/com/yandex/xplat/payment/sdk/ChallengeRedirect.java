/*
 * Redirect challenge carrying only the challenge type and a URL, both set once in the constructor.
 */
package com.yandex.xplat.payment.sdk;

public final class ChallengeRedirect extends MobilePaymentChallenge {
    public final String url;

    public ChallengeRedirect(String type,
                             String url
    ) {
        super(type);
        this.url = url;
    }
}
