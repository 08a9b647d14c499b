/*
 * Declares a final class with an empty body and the implicit constructor.
 */
package com.yandex.payment.sdk.flex.actions;

public final class TransportWriteBlocksActionHandler {
}
