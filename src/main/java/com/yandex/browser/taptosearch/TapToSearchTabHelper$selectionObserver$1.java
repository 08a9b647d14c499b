/*
 * Keeps the owning helper; the helper adds and removes it as an observer.
 */
package com.yandex.browser.taptosearch;

public final class TapToSearchTabHelper$selectionObserver$1 {
    public final TapToSearchTabHelper helper;
    public TapToSearchTabHelper$selectionObserver$1(TapToSearchTabHelper helper) {
        this.helper = helper;
    }
}
