/*
 * Single query that answers whether some overlay interface currently covers the browser.
 */
package com.yandex.browser.helpers;

public interface OverlayUiHelper {

    boolean isDisplayingOverlayUi();
}
