/*
 * Supplies a tab's thumbnail bitmap through a callback and tells whether two providers belong to
 * the same tab, with shared constants for an empty instance and an empty callback.
 */
package com.yandex.browser.tablist.model;

import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0;
import com.yandex.divpro.di.ViewModule;
import com.yandex.images.EmptyImageCache;

public interface TabThumbnailProvider {
    public static final EmptyImageCache NULL_INSTANCE = new EmptyImageCache(2);
    public static final ViewModule EMPTY_CALLBACK = new ViewModule(2);

    /**
     * The returned object comes back from each fetch request, and the bitmap itself arrives
     * through the callback.
     */
    TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 fetchBitmap(TabThumbnailProvider$ThumbnailCallback callback);

    boolean isSameTab(TabThumbnailProvider tabThumbnailProvider);
}
