/*
 * Web tab state with sync metadata (enter time, sync version, thumbnail id) that dispatches on its
 * kind through a visitor.
 */
package com.yandex.browser.lib.tab.state;

import java.util.UUID;

public interface WebTabStateSupportsLazy extends BaseWebTabState {
    Object accept(WebTabStateSupportsLazy$Visitor visitor);

    long getEnterTime();

    long getSyncVersion();

    UUID getThumbnailId();
}
