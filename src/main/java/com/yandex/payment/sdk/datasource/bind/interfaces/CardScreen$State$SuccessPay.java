/*
 * Screen state with no fields; unlike Idle and Loading it has no shared INSTANCE.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public final class CardScreen$State$SuccessPay extends CardScreen$State {
}
