/*
 * Marker interface with no methods; the Shown, Hidden and Deactivated state singletons each
 * implement it.
 */
package com.yandex.browser.iot.ui;

public interface IotUi$State {
}
