/*
 * An Action whose completion and error callbacks do nothing and which has no target. Asking it for
 * one throws AssertionError, so callers must not call getTarget on it.
 */
package com.yandex.images;

import yads.AnalyticsEvent2;

public final class GetAction extends Action {
    @Override // com.yandex.images.Action
    public final void complete(CachedBitmap cachedBitmap) {
    }

    @Override // com.yandex.images.Action
    public final void error(AnalyticsEvent2 analyticsEvent2) {
    }

    @Override // com.yandex.images.Action
    public final Object getTarget() {
        throw new AssertionError("GetAction doesn't support targets");
    }

    public GetAction(ImageManagerImpl imageManagerImpl, Object obj, NetImage netImage, String str) {
        super(imageManagerImpl, obj, netImage, str);
    }
}
