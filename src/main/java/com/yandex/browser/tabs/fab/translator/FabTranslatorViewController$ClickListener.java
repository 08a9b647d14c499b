package com.yandex.browser.tabs.fab.translator;

import android.view.View;

import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.camera.CameraApi;

/**
 * The translator FAB's click: hands the click to the FAB state once a delegate is attached. Moved,
 * body unchanged, out of androidx.preference.PreferenceApp$1 (kind 28).
 */
public final class FabTranslatorViewController$ClickListener implements View.OnClickListener {
    public final FabTranslatorViewController controller;

    public FabTranslatorViewController$ClickListener(FabTranslatorViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        FabTranslatorViewController fabTranslatorViewController = this.controller;
        // Clicks are ignored until a delegate is attached.
        if (fabTranslatorViewController.mDelegate != null) {
            CameraApi fabStateHelper = fabTranslatorViewController.mFabStateHelper;
            TabLoadHandlerRunnable clickCallback = new TabLoadHandlerRunnable(this, 13);
            ((FabViewState) fabStateHelper.mCameraTypeChecker).onClick(clickCallback);
            return;
        }
        return;
    }
}
