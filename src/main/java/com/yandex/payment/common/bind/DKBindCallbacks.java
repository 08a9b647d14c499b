/*
 * Combines the button, payment, owner and NFC callbacks that a card-binding screen needs, and adds
 * outcomes for a bound card, for a binding error, and for a CVV decision on a given CardInfo.
 */
package com.yandex.payment.common.bind;

import com.yandex.payment.common.interfaces.NfcCallbacks;
import com.yandex.payment.common.interfaces.PayCallbacks;
import com.yandex.payment.common.interfaces.PaymentButtonCallbacks;
import com.yandex.payment.sdk.core.data.BoundCard;
import com.yandex.payment.sdk.core.data.PaymentKitError;

public interface DKBindCallbacks extends PaymentButtonCallbacks, PayCallbacks, DKBindOwnedCallbacks, NfcCallbacks {
    void onBindSuccess(BoundCard boundCard);

    void onBindFailure(PaymentKitError errorType);

    void shouldShowCvv(CardInfo cardInfo);
}
