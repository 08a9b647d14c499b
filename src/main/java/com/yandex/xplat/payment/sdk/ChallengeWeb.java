/*
 * Web challenge holding a URL in web_url and a raw ArrayList of trusted URLs alongside the
 * challenge type.
 */
package com.yandex.xplat.payment.sdk;

import java.util.ArrayList;

public final class ChallengeWeb extends MobilePaymentChallenge {
    public final String web_url;
    public final ArrayList trustedUrls;

    public ChallengeWeb(String type,
                        String web_url,
                        ArrayList trustedUrls
    ) {
        super(type);
        this.web_url = web_url;
        // The list reference is stored as given, so later changes made by the caller show through
        // this field.
        this.trustedUrls = trustedUrls;
    }
}
