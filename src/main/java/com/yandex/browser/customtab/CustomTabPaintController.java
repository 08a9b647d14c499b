/*
 * Provides the custom tab's toolbar paint data, tagged with PaintDataSource.CUSTOM and built from
 * the color reported by the data handler.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.address.theme.PaintDataProvider;
import com.yandex.browser.omnibar.bars.address.theme.PaintDataSource;

public final class CustomTabPaintController extends PaintDataProvider {
    public final CustomTabDataHandler mDataHandler;
    public boolean mInitialized;
    public PaintData mPaintData;

    // The toolbar color is read once and cached.
    @Override
    public final PaintData mayBeProvidePaintData() {
        // The guard is mInitialized, not a null check on mPaintData, so a missing color, which
        // gives null paint data, is cached as well and the handler is asked only once.
        if (!this.mInitialized) {
            Integer toolbarColor = this.mDataHandler.getToolbarColor();
            this.mPaintData = toolbarColor == null ? null : new PaintData(toolbarColor.intValue());
            this.mInitialized = true;
        }
        return this.mPaintData;
    }

    public CustomTabPaintController(CustomTabDataHandler featuresCommon) {
        super(PaintDataSource.CUSTOM);
        this.mDataHandler = featuresCommon;
    }
}
