// Stand-in for the browser engine's LoadUrlParams (its native library is not available).
package org.chromium.content_public.browser;

public class LoadUrlParams {
    public LoadUrlParams() {
    }

    public LoadUrlParams(String p0, int p1) {
    }

    public ru.speechkit.ws.client.StatusLine mReferrer;

    public Object mShouldReplaceCurrentEntry;

    public String mSource;

    public Object mUaOverrideOption;

    public String mUrl;
}
