package com.yandex.browser.tabs.navigation.external.infobar.ussd;

/**
 * Keeps the USSD url of the last navigation that was stopped, for the infobar that offers to dial
 * it.
 */
public final class ExternalUSSDNavigationStorage {
    private String mData;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }
}
