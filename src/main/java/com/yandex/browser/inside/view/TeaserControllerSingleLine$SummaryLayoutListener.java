package com.yandex.browser.inside.view;

import android.view.View;

/**
 * Re-lays the teaser summary whenever its title view's layout changes.
 */
public final class TeaserControllerSingleLine$SummaryLayoutListener implements View.OnLayoutChangeListener {
    public final TeaserControllerSingleLine controller;

    public TeaserControllerSingleLine$SummaryLayoutListener(TeaserControllerSingleLine controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.controller.updateSummary();
    }
}
