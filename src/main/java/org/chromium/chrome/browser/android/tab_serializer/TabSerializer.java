/*
 * Wraps data for tab restore: createOpaqueState pairs a byte array with its uncompressed size in
 * an immutable holder, and createTabInfo builds a RestoredTabInfo.
 */
package org.chromium.chrome.browser.android.tab_serializer;

public final class TabSerializer {

    public static OpaqueState createOpaqueState(byte[] data, int uncompressedSize) {
        // A null array yields no holder, so callers must handle a null result rather than an
        // OpaqueState with null data.
        if (data == null) return null;
        return new OpaqueState(data, uncompressedSize);
    }

    public static RestoredTabInfo createTabInfo(String originUrls, String originVerbatims, String urls, int selectedIndex) {
        return new RestoredTabInfo();
    }

    public static final class OpaqueState {
        public final byte[] data;
        public final int uncompressedSize;

        public OpaqueState(byte[] data, int uncompressedSize) {
            this.data = data;
            this.uncompressedSize = uncompressedSize;
        }
    }
}
