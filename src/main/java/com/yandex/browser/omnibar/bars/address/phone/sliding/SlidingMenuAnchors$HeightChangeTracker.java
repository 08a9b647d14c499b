/*
 * Forwards three kinds of event to SlidingMenuAnchors.updateExpandedAnchorHeight: root layout
 * height changes, incognito state changes and menu trigger point changes. That method recomputes
 * the expanded offset and rebuilds the anchors only when the offset differs. The
 * SlidingMenuAnchors constructor registers one instance with all three sources.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import com.yandex.browser.RootLayoutDimensions$DimensionsChangeObserver;
import com.yandex.browser.incognito.IncognitoStateHelper$StateObserver;
import com.yandex.omnibarmenu.sliding.TriggerPointObserver;

public final class SlidingMenuAnchors$HeightChangeTracker extends RootLayoutDimensions$DimensionsChangeObserver
        implements TriggerPointObserver, IncognitoStateHelper$StateObserver {

    public final SlidingMenuAnchors owner;

    public SlidingMenuAnchors$HeightChangeTracker(SlidingMenuAnchors slidingMenuAnchors) {
        owner = slidingMenuAnchors;
    }

    @Override
    public final void onHeightChanged() {
        owner.updateExpandedAnchorHeight();
    }

    @Override
    public final void onIncognitoStateChanged() {
        owner.updateExpandedAnchorHeight();
    }

    @Override
    public final void onTriggerPointChanged() {
        owner.updateExpandedAnchorHeight();
    }
}
