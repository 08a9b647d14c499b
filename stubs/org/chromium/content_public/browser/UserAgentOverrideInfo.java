// Stand-in for the browser engine's UserAgentOverrideInfo (its native library is not available).
package org.chromium.content_public.browser;

public class UserAgentOverrideInfo {
    public UserAgentOverrideInfo() {
    }

    public UserAgentOverrideInfo(Object p0, Object p1) {
    }

    public org.chromium.content_public.browser.UserAgentOverrideParams params;

    public String userAgent;
}
