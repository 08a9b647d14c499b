/*
 * Holds a PrerenderObserverBridge as user data, so destroy() destroys the bridge and then drops
 * it, which makes repeat calls no-ops.
 */
package org.chromium.chrome.browser.prerender;

import org.chromium.base.UserData;

public final class PrerenderObserverBridgeUserData implements UserData {
    public PrerenderObserverBridge mBridge;

    @Override
    public final void destroy() {
        if (mBridge != null) {
            mBridge.destroyBridge();
            mBridge = null;
        }
    }
}
