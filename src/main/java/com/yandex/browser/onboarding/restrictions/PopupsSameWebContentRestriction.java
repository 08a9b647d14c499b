/*
 * Builds a show restriction that, on construction, hooks itself to active web contents, popup
 * visibility and activity callbacks, and reports through isActive a flag that starts false.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.utils.LongLoadController$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.onboarding.PopupVisibility;
import com.yandex.onboarding.ShowRestriction;

public final class PopupsSameWebContentRestriction extends ShowRestriction {
    /**
     * Only read in this file; the listeners registered in the constructor each receive this
     * instance.
     */
    public boolean isActive = false;
    public final WebViewLambda4 popupVisibilityObserver;

    public PopupsSameWebContentRestriction(ActiveWebContents contents, PopupVisibility popupVisibility,
                                           ActivityCallbackDispatcher dispatcher) {
        super("PopupsSameWebContentRestriction");
        LongLoadController$1 activeWebContentsObserver = new LongLoadController$1(this, 6);
        // Kept in a field, unlike the web contents observer, which stays a local.
        popupVisibilityObserver = new WebViewLambda4(11, popupVisibility, this);

        contents.addObserver(activeWebContentsObserver);
        popupVisibility.observers.addObserver(popupVisibilityObserver);
        dispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(11, popupVisibility, this));
    }

    @Override
    public boolean isActive() {
        return isActive;
    }
}
