/*
 * Single shared in-progress checkout state. It has no equals override, so callers compare it by
 * identity with INSTANCE.
 */
package com.yandex.pay.base.core.models.paytoken;

final public class TokenCheckoutState$InProgress implements TokenCheckoutState {
    public static final TokenCheckoutState$InProgress INSTANCE = new TokenCheckoutState$InProgress();
}
