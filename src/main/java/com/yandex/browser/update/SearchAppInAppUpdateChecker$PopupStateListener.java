package com.yandex.browser.update;

/**
 * The in-app update controllers' link back to the checker whose synchronizer hears of shown
 * update popups (the merged com.yandex.pay.NucErrorHandlerImpl's kind 8, moved here beside its one
 * creator).
 */
public final class SearchAppInAppUpdateChecker$PopupStateListener {
    public final SearchAppInAppUpdateChecker checker;

    public SearchAppInAppUpdateChecker$PopupStateListener(SearchAppInAppUpdateChecker checker) {
        this.checker = checker;
    }
}
