/*
 * Marker interface implemented by the UI state singletons. It declares no methods.
 */
package com.yandex.browser.lib.messenger.websdk;

public interface MessengerWebSdkUi$State {
}
