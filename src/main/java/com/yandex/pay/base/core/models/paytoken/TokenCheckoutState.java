/*
 * Common type of the token checkout states; it declares no methods.
 */
package com.yandex.pay.base.core.models.paytoken;

public interface TokenCheckoutState {
}
