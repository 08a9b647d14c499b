/*
 * Turns the opaque serialized state of a shared-space tab record into a NativeState through the
 * injected factory, passing both the bytes and their uncompressed size.
 */
package com.yandex.browser.lib.tab.sync;

import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;
import org.chromium.yandex.shared_space.SpaceTabInfo;

public final class PickleHelper {
    public final TabStatesFactory factory;

    public PickleHelper(TabStatesFactory tabStatesFactory) {
        this.factory = tabStatesFactory;
    }

    public final NativeState getNativeState(SpaceTabInfo spaceTabInfo) {
        TabSerializer.OpaqueState opaqueState = spaceTabInfo.getState().opaqueState;
        // A record without opaque state gives null rather than an empty state, so callers must
        // handle a missing state.
        if (opaqueState == null) {
            return null;
        }
        return this.factory.createNativeState(opaqueState.data, opaqueState.uncompressedSize);
    }
}
