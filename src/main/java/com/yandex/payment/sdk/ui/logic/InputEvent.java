package com.yandex.payment.sdk.ui.logic;

/**
 * An event of the card input form; the kinds are the InputEvent$ classes of this package.
 */
public abstract class InputEvent {
}
