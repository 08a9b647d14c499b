// Stand-in for the browser engine's OfflineContentAggregatorBridge (its native library is not available).
package org.chromium.components.offline_items_collection;

public class OfflineContentAggregatorBridge {
    public long mNativeOfflineContentAggregatorBridge;

    /** The observers of the offline items. */
    public final org.chromium.base.ObserverList<Object> mObservers = new org.chromium.base.ObserverList<>();
}
