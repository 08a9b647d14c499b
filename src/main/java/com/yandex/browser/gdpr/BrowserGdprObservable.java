/*
 * Keeps dismiss listeners in a single-iterator observer list and reports GDPR acceptance; adding
 * and removing a listener only edit that list.
 */
package com.yandex.browser.gdpr;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.preferences.CommonPreferences;

import kotlin.jvm.functions.Function0;

public final class BrowserGdprObservable implements GdprObservable {
    public final SingleIteratorObserverList dismissListeners = new SingleIteratorObserverList();

    @Override
    public final void addDismissListener(Function0 function0) {
        this.dismissListeners.addObserver(function0);
    }

    @Override
    public final boolean isAccepted() {
        // isAccepted returns true in every case, whatever the popup-shown preference holds.
        CommonPreferences.getBoolean("com.yandex.browser.gdpr.popup_shown", false);
        return true;
    }

    @Override
    public final void removeDismissListener(Function0 function0) {
        this.dismissListeners.removeObserver(function0);
    }
}
