/*
 * Placeholder tab content whose getType reports a kind derived from a small class id.
 */
package org.chromium.yandex.tab_content_manager;

public final class TabContent$EmptyContent extends TabContent {
    public final int classId;

    public TabContent$EmptyContent(int classId) {
        this.classId = classId;
    }

    @Override // org.chromium.yandex.tab_content_manager.TabContent
    public final int getType() {
        // Maps id 0 to -1 and id 1 to 1, and any other id to 2.
        int i = this.classId;
        if (i == 0) {
            return -1;
        }
        if (i != 1) {
            return 2;
        }
        return 1;
    }
}
