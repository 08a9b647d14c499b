/*
 * Holds the tracker-protection state of the current page and publishes it as a YtpController$State
 * snapshot. updateState stores a new blocked count and enabled flag only when either differs, then
 * sendValue builds a snapshot from all fields and posts it.
 */
package com.yandex.browser.ytp;

import androidx.lifecycle.LiveData;
import androidx.webkit.WebViewFeatureApp;

import com.yandex.browser.newfavorites.NavigationWaiter;

import org.chromium.url.GURL;

public final class StateLiveData extends LiveData {
    public int mBlockedDomainsCount;
    public boolean mIsIncognito;

    public Boolean mIsProtectionEnabled;
    public boolean mIsVertical;

    public GURL mPageUrl;

    public NavigationWaiter mTabObserver;

    public final void sendValue() {
        YtpController$State state;
        // A null snapshot is posted while the enabled flag has not been reported (null) or the
        // page URL is empty or invalid.
        if (this.mIsProtectionEnabled == null || GURL.isEmptyOrInvalid(this.mPageUrl)) {
            state = null;
        } else {
            state = new YtpController$State();
            state.pageUrl = "";
            state.blockedDomainsCount = this.mBlockedDomainsCount;
            state.isProtectionEnabled = this.mIsProtectionEnabled;
            state.isIncognito = this.mIsIncognito;
            state.isVertical = this.mIsVertical;
            state.pageUrl = this.mPageUrl.getSpec();
        }
        YtpController$State currentValue = (YtpController$State) getValue();
        // This compares references, and each built state is a new object, so it only skips posting
        // when both the new and the current value are null.
        if (state == currentValue) {
            return;
        }
        // postValue hands the value to the main thread later, so getValue may not yet show a value
        // posted moments before.
        postValue(state);
    }

    public final void updateState(int blockedDomainsCount, Boolean isProtectionEnabled) {
        // Skips the rebuild when neither the count nor the enabled flag changed; incognito,
        // orientation and URL are not compared here.
        if (blockedDomainsCount == this.mBlockedDomainsCount
                && WebViewFeatureApp.equals(isProtectionEnabled, this.mIsProtectionEnabled)) {
            return;
        }
        this.mIsProtectionEnabled = isProtectionEnabled;
        this.mBlockedDomainsCount = blockedDomainsCount;
        sendValue();
    }
}
