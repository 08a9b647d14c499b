/*
 * Mobile payment check result with status, status code and description stored directly, rather
 * than by extending DiehardResponse, plus one challenge.
 */
package com.yandex.xplat.payment.sdk;

public final class CheckMobilePaymentResponse {
    public final String status;
    public final String statusCode;
    public final String statusDescription;
    /**
     * Typed as the base MobilePaymentChallenge, so it can hold any challenge subclass such as
     * ChallengeSms or ChallengeRedirect, or null.
     */
    public final MobilePaymentChallenge challengeInfo;

    public CheckMobilePaymentResponse(String status,
                                      String statusCode,
                                      String statusDescription,
                                      MobilePaymentChallenge challengeInfo
    ) {
        this.status = status;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
        this.challengeInfo = challengeInfo;
    }
}
