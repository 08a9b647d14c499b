/*
 * SBP challenge holding the challenge type, a form URL and a qrcId value, all final and set by the
 * constructor.
 */
package com.yandex.xplat.payment.sdk;

public final class ChallengeSbp extends MobilePaymentChallenge {
    public final String formUrl;
    public final String qrcId;

    public ChallengeSbp(String type,
                        String formUrl,
                        String qrcId
    ) {
        super(type);
        this.formUrl = formUrl;
        this.qrcId = qrcId;
    }
}
