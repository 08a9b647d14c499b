package com.yandex.browser.omnibar.bars.findinpage;

/**
 * Implements every status-bar callback as a no-op, so showing or hiding the find bar leaves the
 * status bar unchanged.
 */
public final class FindInPageStatusBarColorOverriderStub implements FindInPageStatusBarColorOverrider {
    @Override
    public void onBackgroundColorChanged(int color) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }
}
