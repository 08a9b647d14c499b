// Stand-in for the browser engine's ClientId: who saved an offline page, as a namespace and an id in it (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class ClientId {
    public String mNamespace;

    public String mId;

    public ClientId() {
    }

    public ClientId(String namespace, String id) {
        mNamespace = namespace;
        mId = id;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getId() {
        return mId;
    }
}
