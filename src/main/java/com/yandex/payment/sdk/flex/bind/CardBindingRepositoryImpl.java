/*
 * Declares a final class with no members besides the implicit constructor.
 */
package com.yandex.payment.sdk.flex.bind;

public final class CardBindingRepositoryImpl {
}
