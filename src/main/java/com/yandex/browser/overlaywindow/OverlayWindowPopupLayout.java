/*
 * Supplies the resource ids for a permission popup's action button text and image.
 */
package com.yandex.browser.overlaywindow;

public interface OverlayWindowPopupLayout {
    int getActionButtonTextRes();

    int getImageRes();
}
