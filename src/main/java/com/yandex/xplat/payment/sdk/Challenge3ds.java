/*
 * Payment challenge that carries its payment id to the parent, plus the redirect URL to open and
 * the list of URLs marked trusted.
 */
package com.yandex.xplat.payment.sdk;

import java.util.ArrayList;

/*
 *  3ds payment challenge
 * */
final public class Challenge3ds extends MobilePaymentChallenge {
    public final String redirectUrl;
    public final ArrayList<String> trustedUrls;

    public Challenge3ds(String paymentId, String redirectUrl, ArrayList<String> trustedUrls) {
        super(paymentId);
        this.redirectUrl = redirectUrl;
        this.trustedUrls = trustedUrls;
    }
}
