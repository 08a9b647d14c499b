/*
 * Fallback implementation that always reports that no overlay is being displayed.
 */
package com.yandex.browser.helpers;

public final class OverlayUiHelper$Default implements OverlayUiHelper {
    @Override
    public boolean isDisplayingOverlayUi() {
        return false;
    }
}
