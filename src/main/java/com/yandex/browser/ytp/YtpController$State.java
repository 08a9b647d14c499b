/*
 * Plain snapshot of a page's tracker-protection state, published by StateLiveData.
 */
package com.yandex.browser.ytp;

public final class YtpController$State {
    public int blockedDomainsCount;
    public boolean isIncognito;
    public boolean isProtectionEnabled;
    public boolean isVertical;

    public String pageUrl;
}
