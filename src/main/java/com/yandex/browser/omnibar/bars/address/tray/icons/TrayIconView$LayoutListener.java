package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.view.View;

/**
 * Layout change on a tray icon's view; moved, body unchanged, out of
 * androidx.camera.view.PreviewView$$ExternalSyntheticLambda0 (id 19), beside its only creator.
 */
public final class TrayIconView$LayoutListener implements View.OnLayoutChangeListener {
    public final Object f$0;

    public TrayIconView$LayoutListener(Object target) {
        this.f$0 = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TrayIcon trayIcon = (TrayIcon) this.f$0;
        trayIcon.onLayoutChanged(view);
    }
}
