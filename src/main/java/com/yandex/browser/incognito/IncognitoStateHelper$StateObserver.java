/*
 * Callback interface with a single no-argument method, onIncognitoStateChanged.
 */
package com.yandex.browser.incognito;

public interface IncognitoStateHelper$StateObserver {
    void onIncognitoStateChanged();
}
