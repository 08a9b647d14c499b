/*
 * Listens for the anchors that the sliding panel reaches, and clears mPendingAnchor once the panel
 * arrives at an equal anchor. While it is still set, SlidingMenuAnchors.invalidateAnchors scrolls
 * back to the anchor with the same name after it rebuilds the anchor list.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel$AnchorStateListener;

public final class SlidingMenuAnchors$AnchorPositionKeeper implements SlidingPanel$AnchorStateListener {

    public final SlidingMenuAnchors owner;
    public Anchor mPendingAnchor;

    public SlidingMenuAnchors$AnchorPositionKeeper(SlidingMenuAnchors slidingMenuAnchors) {
        owner = slidingMenuAnchors;
    }

    @Override
    public final void onAnchorReached(Anchor anchor) {
        if (anchor.equals(mPendingAnchor))
            mPendingAnchor = null;
    }
}
