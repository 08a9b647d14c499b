/*
 * Picks suggest view holders by screen orientation. In landscape every suggest type maps to holder
 * type 2 and gets an SsdkLinearHorizontalViewHolder, which is handed the wrapped provider for its
 * child items. In portrait both the holder type and the holder come from the wrapped provider
 * unchanged.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.browser.ui.OrientationController;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

public final class ContextSearchSuggestViewHolderProvider implements SuggestViewHolderProvider {
    public final OrientationController orientationController;
    public final ContextSearchWrappedHolderProvider wrappedHolderProvider;

    public ContextSearchSuggestViewHolderProvider(ContextSearchWrappedHolderProvider wrappedHolderProvider, OrientationController orientationController) {
        this.wrappedHolderProvider = wrappedHolderProvider;
        this.orientationController = orientationController;
        // The listener passed in has empty callbacks, so rotation triggers nothing here;
        // orientation is queried on demand instead.
        orientationController.addOrientationChangeListener(new ContextSearchSuggestViewHolderProvider$1(), true);
    }

    @Override // com.yandex.suggest.adapter.SuggestViewHolderProvider
    public final boolean canGroupToHorizontalItem() {
        return true;
    }

    @Override // com.yandex.suggest.adapter.SuggestViewHolderProvider
    public final int getHolderType(int type) {
        // Orientation is read on each call and not cached, so after a rotation the next lookup
        // switches mode; in landscape the incoming type is ignored.
        if (this.orientationController.isLandscape()) {
            return 2;
        }
        return this.wrappedHolderProvider.getHolderType(type);
    }

    @Override // com.yandex.suggest.adapter.SuggestViewHolderProvider
    public final BaseSuggestViewHolder provideHolder(int type) {
        // isLandscape is queried again rather than reused from getHolderType.
        boolean isLandscape = this.orientationController.isLandscape();
        ContextSearchWrappedHolderProvider contextSearchWrappedHolderProvider = this.wrappedHolderProvider;
        if (isLandscape) {
            return new SsdkLinearHorizontalViewHolder(contextSearchWrappedHolderProvider);
        }
        return contextSearchWrappedHolderProvider.provideHolder(type);
    }
}
