/*
 * Holds the Cancellable of a preview fetch so the caller of fetchBitmap gets a handle to the
 * pending request.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.base.utils.async.Cancellable;

public final class TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 {
    public final Cancellable f$0;

    public TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0(Cancellable cancellable) {
        this.f$0 = cancellable;
    }
}
