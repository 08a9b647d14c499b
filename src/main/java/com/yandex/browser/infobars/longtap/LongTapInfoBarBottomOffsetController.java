/*
 * Keeps the long-tap info bar tracked for bottom offset, its list of dismiss listeners and an
 * optional screen-dimensions delegate. LongTapInfoBarController.dismissInfoBar runs these
 * listeners and then clears the info bar reference.
 */
package com.yandex.browser.infobars.longtap;

import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.yatagan.Optional;

public final class LongTapInfoBarBottomOffsetController {
    public LongTapInfoBar longTapInfoBar;
    public final SingleIteratorObserverList dismissListeners;
    public final Optional screenDimensionsDelegate;

    public LongTapInfoBarBottomOffsetController(Optional screenDimensionsDelegate) {
        this.screenDimensionsDelegate = screenDimensionsDelegate;
        dismissListeners = new SingleIteratorObserverList();
    }
}
