/*
 * Joins button callbacks with owner-supplied dependencies and leaves out the pay and bind outcome
 * methods.
 */
package com.yandex.payment.common.bind;

import com.yandex.payment.common.interfaces.PaymentButtonCallbacks;

public interface DKPreselectBindCallbacks extends PaymentButtonCallbacks, DKBindOwnedCallbacks {
}
