/*
 * A LinkedHashMap that evicts entries as new ones are inserted: in class id 0 mode it keeps only
 * the single most recently used entry and detaches the evicted content from its bridge and
 * observer, while in class id 1 mode it keeps up to four entries.
 */
package com.yandex.browser.inside.content;

import J.N;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InsideContentFactory$InsideContentMap extends LinkedHashMap {

    /**
     * Arguments arrive as load factor, capacity and access order, and are reordered here for the
     * LinkedHashMap constructor.
     */
    public InsideContentFactory$InsideContentMap(float loadFactor, int initialCapacity, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        classId = 1;
    }

    public InsideContentFactory$InsideContentMap(InsideContentFactory factory) {
        // Access order true makes the eldest entry the least recently read or written one, so it
        // is the one that gets evicted.
        super(2, 1.0F, true);
        classId = 0;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (classId) {
            default:
                if (size() > 4) {
                    return true;
                }
                return false;
    
            case 0:
                if (size() > 1) {
                    InsideContent insideContent = (InsideContent)entry.getValue();
                    // освобождаем нативный мост вытесняемого контента
                    InsideContentBridge bridge = insideContent.mInsideContentBridge;
                    N.MTamie7p(bridge.mNativeInsideContentBridge, bridge);
                    insideContent.mInsideContentBridge = null;
                    insideContent.mContentsObserver.observe(null);
                    return true;
                }
                return false;
        }
    }

    public final int classId;
}
