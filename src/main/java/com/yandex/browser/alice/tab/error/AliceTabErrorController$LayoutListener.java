package com.yandex.browser.alice.tab.error;

import android.view.View;

/**
 * Layout change on the error container or either bar; moved, body unchanged, out of
 * androidx.camera.view.PreviewView$$ExternalSyntheticLambda0 (id 11), beside its only creator.
 */
public final class AliceTabErrorController$LayoutListener implements View.OnLayoutChangeListener {
    public final Object f$0;

    public AliceTabErrorController$LayoutListener(Object target) {
        this.f$0 = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((AliceTabErrorController) this.f$0).updateErrorMargin();
    }
}
