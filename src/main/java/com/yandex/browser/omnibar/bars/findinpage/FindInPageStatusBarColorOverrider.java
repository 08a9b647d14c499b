/*
 * Callbacks for the status-bar color as the find bar shows, hides or changes its background.
 */
package com.yandex.browser.omnibar.bars.findinpage;

public interface FindInPageStatusBarColorOverrider {
    void onBackgroundColorChanged(int color);
    void onHide();
    void onShow();
}
