/*
 * Immutable bundle of what sync needs about one tab: its group UUID, tab UUID, version and opaque
 * serialized state.
 */
package com.yandex.browser.lib.tab.sync;

import java.util.UUID;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;

public final class TabInfoForSync {
    public final UUID groupUuid;
    public final TabSerializer.OpaqueState opaqueState;
    public final UUID tabId;
    public final long version;

    /**
     * Arguments come in group, tab, version, state order, which differs from the field order.
     */
    public TabInfoForSync(UUID groupUuid, UUID tabId, long version, TabSerializer.OpaqueState opaqueState) {
        this.groupUuid = groupUuid;
        this.tabId = tabId;
        this.version = version;
        this.opaqueState = opaqueState;
    }
}
