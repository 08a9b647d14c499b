/*
 * Applies host and title overrides for a tab by passing each request to the OmniboxHelperBridge
 * currently stored in the holder's logger field. The holder is read again on every call, so the
 * bridge may be set or cleared after construction. When it is null, registering an override does
 * nothing and both lookups return null.
 */
package com.yandex.browser.lib.tab.content;

import J.N;

import com.yandex.browser.SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder;
import com.yandex.browser.tabs.content.OmniboxHelperBridge;

import org.chromium.base.Log;

public final class OmniboxHelperBridgeTabHostTitleOverrider implements TabHostTitleOverrider {
    /**
     * Its logger field is cast to OmniboxHelperBridge, so it must hold that type or null, or each
     * call throws ClassCastException.
     */
    public final SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder omniboxHelperBridgeHolder;

    public OmniboxHelperBridgeTabHostTitleOverrider(SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder payloadRetriever) {
        this.omniboxHelperBridgeHolder = payloadRetriever;
    }

    @Override // com.yandex.browser.lib.tab.content.TabHostTitleOverrider
    public final void addHostOverride(String host, String hostOverride) {
        OmniboxHelperBridge omniboxHelperBridge = (OmniboxHelperBridge) this.omniboxHelperBridgeHolder.logger;
        if (omniboxHelperBridge != null) {
            // Checks the bridge's handle before use, since the message says the bridge may already
            // be destroyed.
            Log.assertNotEquals(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, "Object is already destroyed");
            N.MgQMXH0A(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, host, hostOverride);
        }
    }

    @Override // com.yandex.browser.lib.tab.content.TabHostTitleOverrider
    public final String overrideHost(String host) {
        OmniboxHelperBridge omniboxHelperBridge = (OmniboxHelperBridge) this.omniboxHelperBridgeHolder.logger;
        if (omniboxHelperBridge == null) {
            // Returns null rather than the given host, so callers must handle a missing override.
            return null;
        }
        Log.assertNotEquals(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, "Object is already destroyed");
        return (String) N.MOgxlBnK(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, omniboxHelperBridge, host);
    }

    @Override // com.yandex.browser.lib.tab.content.TabHostTitleOverrider
    public final String overrideTitle(String title) {
        OmniboxHelperBridge omniboxHelperBridge = (OmniboxHelperBridge) this.omniboxHelperBridgeHolder.logger;
        if (omniboxHelperBridge == null) {
            // Same as overrideHost: null, not the input title, when there is no bridge.
            return null;
        }
        Log.assertNotEquals(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, "Object is already destroyed");
        return (String) N.MHW7fVar(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, omniboxHelperBridge, title);
    }
}
