/*
 * Empty abstract base for the Idle, Loading, Error, SuccessBind and SuccessPay screen states.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public abstract class CardScreen$State {
}
