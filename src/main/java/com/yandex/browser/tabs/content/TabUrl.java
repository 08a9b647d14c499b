/*
 * Pairs a raw tab URL with its possibly IDN-decoded form, which is parsed once into a Uri.
 */
package com.yandex.browser.tabs.content;

import android.net.Uri;

public final class TabUrl {
    public static final TabUrl EMPTY = new TabUrl("", "");

    public final String mUrl;
    public final String mPossiblyDecodedIdnUrl;
    public final Uri mPossiblyDecodedIdnUri;
    public final boolean mContainsHost;

    public TabUrl(String url, String decodedIdnUrl) {
        mUrl = url;
        mPossiblyDecodedIdnUrl = decodedIdnUrl;
        mPossiblyDecodedIdnUri = Uri.parse(decodedIdnUrl);
        mContainsHost = mPossiblyDecodedIdnUri.getHost() != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TabUrl.class == obj.getClass()) {
            TabUrl tabUrl = (TabUrl) obj;
            return mUrl.equals(tabUrl.mUrl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return mUrl.hashCode();
    }
}
