/*
 * Wraps one content string as tab content whose getType always reports type 0.
 */
package org.chromium.yandex.tab_content_manager;

public final class TabContent$WebPageContent extends TabContent {
    public final String content;

    public TabContent$WebPageContent(String content) {
        this.content = content;
    }

    @Override // org.chromium.yandex.tab_content_manager.TabContent
    public final int getType() {
        return 0;
    }
}
