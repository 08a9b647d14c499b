/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

public interface ICartActionsHandler {
}
