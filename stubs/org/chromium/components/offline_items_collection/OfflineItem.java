// Stand-in for the browser engine's OfflineItem (its native library is not available).
package org.chromium.components.offline_items_collection;

public class OfflineItem {
    public OfflineItem() {
    }

    public OfflineItem(Object p0) {
    }
}
