/*
 * Handles back presses for a details panel. tryGoBack lets a bottom sheet, then a popup, consume a
 * press. tryPrepareBackPressHelper attaches a back-key helper to the provider's view, only once.
 */
package com.yandex.browser.lib.slidepanel.details.view;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.alicekit.core.views.BackKeyPressedHelper;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import kotlin.jvm.functions.Function0;

public final class BackPressHandler {
    public BackKeyPressedHelper backKeyPressedHelper;
    public final SovetnikDetailsViewProvider viewProvider;
    public final MainReporterInstance$$ExternalSyntheticLambda0 backClickListener = new MainReporterInstance$$ExternalSyntheticLambda0(this, 22);
    /**
     * Both handlers are public and replaceable, and each must return a Boolean saying whether it
     * consumed the press.
     */
    public Function0 bottomSheetBackHandler = new AggregatedBucketLazyFactory(22);
    public Function0 divPopupBackHandler = new AggregatedBucketLazyFactory(22);

    public BackPressHandler(SovetnikDetailsViewProvider sovetnikDetailsViewProvider) {
        this.viewProvider = sovetnikDetailsViewProvider;
    }

    public final boolean tryGoBack() {
        Function0 function0 = this.bottomSheetBackHandler;
        // The || short-circuits, so the popup handler runs only when the bottom sheet declines,
        // and at most one of them acts on a press.
        if (((Boolean) function0.invoke()).booleanValue() || ((Boolean) this.divPopupBackHandler.invoke()).booleanValue()) {
            return true;
        }
        return false;
    }

    public final void tryPrepareBackPressHelper() {
        // Storing the helper at the end makes later calls skip setup, so the key listener is
        // registered once.
        if (this.backKeyPressedHelper == null) {
            // The cast requires the provider's view to be a ViewGroup; any other view type throws
            // ClassCastException.
            View view = (ViewGroup) this.viewProvider.getView();
            BackKeyPressedHelper payloadRetriever = new BackKeyPressedHelper(view);
            // Route key events of the details view to the back-press helper.
            view.setOnKeyListener((v, keyCode, event) -> payloadRetriever.onKeyAction(keyCode, event));
            // The helper reports to backClickListener, which is built with a reference to this
            // handler.
            payloadRetriever.logger = this.backClickListener;
            payloadRetriever.setupFocus();
            this.backKeyPressedHelper = payloadRetriever;
        }
    }
}
