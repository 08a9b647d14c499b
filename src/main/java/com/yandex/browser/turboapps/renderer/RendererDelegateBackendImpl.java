/*
 * Forwards reports of turbo app JavaScript API calls to native code under the last used regular
 * profile, always with the event name "TurboApps JS Api Call". The reported value is built from
 * tabId and params only; method and module are not included. The close and connection-error
 * handlers do nothing.
 */
package com.yandex.browser.turboapps.renderer;

import J.N;

import com.yandex.browser.turboapps.mojom.RendererDelegateBackend;

import java.util.Arrays;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.mojo.system.MojoException;

public final class RendererDelegateBackendImpl implements RendererDelegateBackend {
    @Override
    public final void close() {
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
    }

    @Override
    public final void reportMethodCall(String method, String module, String tabId, String[] params) {
        Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
        // Example: tabId "7" with params {"a","b"} becomes "7([a, b])" through Arrays.toString.
        // With null params, only the tabId is sent, with no brackets.
        if (params != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(tabId);
            stringBuilder.append("(");
            stringBuilder.append(Arrays.toString(params));
            stringBuilder.append(")");
            N.MFltyYga(lastUsedRegularProfile, "TurboApps JS Api Call", stringBuilder.toString());
            return;
        }
        N.MFltyYga(lastUsedRegularProfile, "TurboApps JS Api Call", tabId);
    }
}
