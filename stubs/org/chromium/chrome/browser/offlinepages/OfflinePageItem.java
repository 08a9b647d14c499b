// Stand-in for the browser engine's OfflinePageItem (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class OfflinePageItem {
    public String mOriginalUrl;

    public String mUrl;

    public ClientId mClientId;
}
