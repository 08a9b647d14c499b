/*
 * Maps category ordinals to branch numbers for a switch; only slot 0, the ordinal of ALL, gets 1,
 * every other category stays 0, so reordering the enum changes which category matches.
 */
package com.yandex.browser.download.manager.data;

import com.yandex.browser.download.manager.data.category.DownloadCategory;

public abstract class FilteredDownloadsDataSourceKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DownloadCategory.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
