/*
 * Static factories that build tab content values: only createWebPageContent keeps its input, and
 * the others return placeholders tagged with a fixed id.
 */
package org.chromium.yandex.tab_content_manager;

public final class TabContentManagerBridge {
    public static TabContent createDocumentContent(String url, byte[] data) {
        // Id 1, so getType returns 1.
        return new TabContent$EmptyContent(1);
    }

    public static TabContent createDocviewerContent(String url, String title, String fileName, String mimeType, String cacheKey, String viewerUrl) {
        // Id 2, so getType returns 2.
        return new TabContent$EmptyContent(2);
    }

    public static TabContent createEmptyContent(String reason) {
        // Id 0, which getType maps to -1.
        return new TabContent$EmptyContent(0);
    }

    public static TabContent createWebPageContent(String content, int flags) {
        return new TabContent$WebPageContent(content);
    }

    public interface TabContentObserver {
        void onContentChanged(String url);
    }
}
