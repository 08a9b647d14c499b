/*
 * Marker type shared by the hidden and visible confirmation states. It declares no methods.
 */
package com.yandex.browser.lib.slidepanel.details.confirm;

public interface ConfirmationViewState {
}
