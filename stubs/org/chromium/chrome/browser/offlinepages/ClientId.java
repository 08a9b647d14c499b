// Stand-in for the browser engine's ClientId (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class ClientId {
    public ClientId() {
    }

    public ClientId(String p0, String p1) {
    }

    public String mId;

    public Object mNamespace;
}
