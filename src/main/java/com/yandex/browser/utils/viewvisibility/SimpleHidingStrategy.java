/*
 * Changes a view's visibility at once, with no animation: variant 0 hides it and any other value
 * shows it.
 */
package com.yandex.browser.utils.viewvisibility;

import android.view.View;

public final class SimpleHidingStrategy extends AbstractVisibilityChangeStrategy {
    // 0 hides the view, any other value shows it
    public final int variant;

    public SimpleHidingStrategy(int i) {
        this.variant = i;
    }

    @Override
    public final void apply(View view, AbstractVisibilityChangeStrategy$OnVisibilityChangedListener listener) {
        // The listener is called synchronously in both branches, so completion is reported before
        // apply returns.
        switch (this.variant) {
            case 0:
                view.setVisibility(8);
                listener.onChanged();
                return;
            default:
                view.setVisibility(0);
                listener.onChanged();
                return;
        }
    }
}
