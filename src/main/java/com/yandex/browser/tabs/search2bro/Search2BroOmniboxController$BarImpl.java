/*
 * Wraps a single view so the omnibar switcher can treat it as a bar. Show and hide do no extra
 * work; visibility is left to whoever switches bars.
 */
package com.yandex.browser.tabs.search2bro;

import android.view.View;

import com.yandex.browser.omnibar.Bar;

public final class Search2BroOmniboxController$BarImpl implements Bar {
    public final View view;

    public Search2BroOmniboxController$BarImpl(View view) {
        this.view = view;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final View getView() {
        return this.view;
    }
}
