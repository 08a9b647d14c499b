// Stand-in for the browser engine's OfflineItem, a download or offline page as the engine lists it (its native library is not available).
package org.chromium.components.offline_items_collection;

public class OfflineItem {
    /** How far the item has come: value of max, where max is null while the size is unknown. */
    public static class Progress {
        public long value;
        public Long max;
    }

    public ContentId id;
    public String title;
    public String filePath;
    public String mimeType;
    public org.chromium.url.GURL url;
    /** The engine's raw codes for the item's state, filter (kind of content) and failure. */
    public int state;
    public int filter;
    public int failState;
    /** Set when the item was removed outside the browser (its file deleted). */
    public boolean externallyRemoved;
    public boolean isResumable;
    public boolean isCancellable;
    public long receivedBytes;
    public long totalSizeBytes;
    public long creationTimeMs;
    public Progress progress = new Progress();

    public OfflineItem() {
    }

    public OfflineItem(Object p0) {
    }
}
