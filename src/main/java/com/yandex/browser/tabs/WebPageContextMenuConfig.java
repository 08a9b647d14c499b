/*
 * Immutable set of flags that decides which items a web page context menu offers, plus the tab
 * group the menu belongs to. Three constructors fill it. One takes explicit flags and always
 * enables downloads, one takes every flag including downloads, and one derives the two page-kind
 * flags from a status bit mask and switches on all the optional item groups.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.ArrayList;

public final class WebPageContextMenuConfig {

    /**
     * Typed as Object because one constructor stores a TabGroupId here and another stores an
     * ArrayList.
     */
    public final Object tabGroupId;
    public final boolean isTurboApp;
    public final boolean isFromTexturedWebContents;
    public final boolean enableDownloadItems;
    public final boolean enableFavoritesItems;
    public final boolean enableTranslateImageItems;
    public final boolean enableImageCaptioning;

    public WebPageContextMenuConfig(TabGroupId tabGroupId,
            boolean isTurboApp,
            boolean isFromTexturedWebContents,
            boolean enableFavoritesItems,
            boolean enableTranslateImageItems,
            boolean enableImageCaptioning) {
        this.tabGroupId = tabGroupId;
        this.isTurboApp = isTurboApp;
        this.isFromTexturedWebContents = isFromTexturedWebContents;
        // This constructor has no download parameter, so download items are always enabled.
        this.enableDownloadItems = true;
        this.enableFavoritesItems = enableFavoritesItems;
        this.enableTranslateImageItems = enableTranslateImageItems;
        this.enableImageCaptioning = enableImageCaptioning;
    }

    public WebPageContextMenuConfig(boolean isTurboApp,
            boolean isFromTexturedWebContents,
            boolean enableDownloadItems,
            boolean enableFavoritesItems,
            boolean enableTranslateImageItems,
            boolean enableImageCaptioning,
            ArrayList tabGroupId) {
        this.isTurboApp = isTurboApp;
        this.isFromTexturedWebContents = isFromTexturedWebContents;
        this.enableDownloadItems = enableDownloadItems;
        this.enableFavoritesItems = enableFavoritesItems;
        this.enableTranslateImageItems = enableTranslateImageItems;
        this.enableImageCaptioning = enableImageCaptioning;
        this.tabGroupId = tabGroupId;
    }

    // Bit 2 clear marks a turbo app, bit 4 clear marks textured web contents.
    public WebPageContextMenuConfig(TabGroupId tabGroupId, int status) {
        // Example: status 6 has both bits set, which gives isTurboApp false and
        // isFromTexturedWebContents false. Status 2 gives false and true, and status 0 gives true
        // for both.
        this(tabGroupId,
                (status & 2) == 0,
                (status & 4) == 0,
                true, true, true);
    }
}
