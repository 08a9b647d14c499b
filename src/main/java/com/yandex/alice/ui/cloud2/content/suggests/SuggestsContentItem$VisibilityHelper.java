package com.yandex.alice.ui.cloud2.content.suggests;

/**
 * The suggests' visibility helper: the dialog logger (syncId) and the set of texts already logged
 * (state). Moved, slots unchanged, out of com.yandex.browser.lib.tab.TabSyncNewTabInfo's no-argument
 * role, beside its creator Yatagan$AliceCloud2ViewComponent.cacheSuggestsContentItem().
 */
public final class SuggestsContentItem$VisibilityHelper {
    public Object syncId;
    public Object state;
}
