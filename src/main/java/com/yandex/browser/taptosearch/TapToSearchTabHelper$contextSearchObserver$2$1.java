/*
 * Watches the context-search sheet state for TapToSearchTabHelper and ends the search through its
 * stateController when the value is 5.
 */
package com.yandex.browser.taptosearch;

import androidx.lifecycle.Observer;

public final class TapToSearchTabHelper$contextSearchObserver$2$1 implements Observer {
    public final TapToSearchTabHelper helper;

    public TapToSearchTabHelper$contextSearchObserver$2$1(TapToSearchTabHelper taptosearch) {
        this.helper = taptosearch;
    }
    @Override
    public final void onChanged(Object obj) {
        // Any other number is ignored.
        if (((Number) obj).intValue() == 5) {
            helper.stateController.onSearchEnded();
        }
    }
}
