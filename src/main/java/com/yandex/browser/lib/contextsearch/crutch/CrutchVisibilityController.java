package com.yandex.browser.lib.contextsearch.crutch;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider;

import org.chromium.base.ObserverList;

/**
 * Keeps track of whether the context search view was only made invisible
 * instead of closed, so that it can be shown again later.
 */
@SuppressWarnings("JavadocReference")
public final class CrutchVisibilityController {

    public final ContextSearchViewProvider viewProvider;

    /**
     * Add listeners on 'return to opened state' event
     */
    public final ObserverList onShownAgainObserver;

    /**
     * Set by hide on ACTIVITY_HIDDEN. Cleared when show or revealIfHidden makes a prepared view
     * visible again. While set, hide acts on view visibility instead of the controller.
     */
    public boolean _shouldTryKeepOpen;

    public CrutchVisibilityController(YandexBrowserMainActivity activity, ContextSearchBottomSheetState state, ContextSearchViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        this.onShownAgainObserver = new ObserverList();
        // The observer is bound to the activity lifecycle, so updates stop once the activity is
        // destroyed.
        state.state.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(
                new IotFragmentUi$$ExternalSyntheticLambda0(this, 7), 19));
    }
}
