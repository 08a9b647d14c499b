/*
 * Supplies the thumbnail bitmap for one tab, identified by a UUID. It reads first from the
 * factory's in-memory cache and falls back to the factory's preview storage. Two providers count
 * as the same tab when their UUIDs match, whatever instance they are.
 */
package com.yandex.browser.tabs.tablist;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.tablist.model.TabThumbnailProvider;
import com.yandex.browser.tablist.model.TabThumbnailProvider$ThumbnailCallback;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;

import java.util.UUID;

public final class TabThumbnailProviderFactory$TabThumbnailProviderImpl implements TabThumbnailProvider {
    public final TabThumbnailProviderFactory factory;
    public final UUID mThumbnailId;

    public TabThumbnailProviderFactory$TabThumbnailProviderImpl(TabThumbnailProviderFactory factory, UUID thumbnailId) {
        this.factory = factory;
        mThumbnailId = thumbnailId;
    }

    @Override
    public final TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 fetchBitmap(
            @NonNull TabThumbnailProvider$ThumbnailCallback listener) {
        Bitmap thumbnail = factory.mThumbnailCache.get(mThumbnailId);
        // On a cache hit the listener is called synchronously before returning, and null is
        // returned because there is no request to cancel.
        if (thumbnail != null) {
            listener.onThumbnailFetched(thumbnail);
            return null;
        }

        // On a miss the storage fetch is asynchronous. The callback gets the factory and listener,
        // and the returned wrapper lets the caller cancel the pending storage request.
        Cancellable callback = factory.mTabPreviewStorage.fetchPreview(mThumbnailId,
                new BookReaderInfobarController$$ExternalSyntheticLambda0(14, factory, listener));
        return new TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0(callback);
    }

    @Override
    public final boolean isSameTab(@NonNull TabThumbnailProvider object) {
        // A provider of any other implementation never matches, even if it describes the same tab.
        if (!(object instanceof TabThumbnailProviderFactory$TabThumbnailProviderImpl)) {
            return false;
        }
        return mThumbnailId.equals(((TabThumbnailProviderFactory$TabThumbnailProviderImpl) object).mThumbnailId);
    }
}
