/*
 * Adds nothing beyond the payment button callbacks it extends.
 */
package com.yandex.payment.common.preselect;

import com.yandex.payment.common.interfaces.PaymentButtonCallbacks;

public interface DKPreselectCallbacks extends PaymentButtonCallbacks {
}
