/*
 * Two theme values, light and dark, carried into the payment dialog's render state.
 */
package com.yandex.iot.payment.domain.js.dto;

public enum Theme {
   LIGHT,
   DARK;
}
