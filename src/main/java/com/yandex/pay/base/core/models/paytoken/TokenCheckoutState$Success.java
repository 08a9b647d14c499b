/*
 * Single shared successful checkout state, compared by identity with INSTANCE.
 */
package com.yandex.pay.base.core.models.paytoken;

final public class TokenCheckoutState$Success implements TokenCheckoutState {
    public static final TokenCheckoutState$Success INSTANCE = new TokenCheckoutState$Success();
}
