/*
 * Callback a screen uses to ask its host to show or hide the background.
 */
package com.yandex.browser.firstscreen;

public interface BackgroundVisibilityController {

    void onBackgroundVisibilityRequested(boolean isVisible);
}
