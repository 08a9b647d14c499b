/*
 * Host-side hooks the payment flow calls to show or hide 3-D Secure pages and challenges and to
 * request CVV or new card data.
 */
package com.yandex.payment.sdk.core.data;

import android.net.Uri;

import com.yandex.xplat.payment.sdk.MobilePaymentChallenge;

import java.util.List;

abstract public interface PaymentCallbacks {
    void cvvRequested();

    void hide3ds();

    void hideChallenge(String id);

    void newCardDataRequested();

    void show3ds(Uri eventuallyWebUrl);

    void show3ds(Uri url, List params);

    void showChallenge(MobilePaymentChallenge challenge);
}
