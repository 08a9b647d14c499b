package com.yandex.browser.lib.alice.nativetabstubs.ui;

/**
 * The UI state of a native stub of an Alice page
 */
public enum AlicePageStubState {
    /**
     * LOADING is the initial value of AlicePageStubViewProvider's state flow.
     */
    LOADING,
    NETWORK_ERROR,
    GENERAL_ERROR;

    AlicePageStubState() {
    }
}
