/*
 * Implements both the title view's and the generic size-change listener interfaces around one
 * TitlePositionChanger, so the same type is registered on the title view and on the title layout.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.browser.ui.SizeChangeListenable$OnSizeChangedListener;

public final class TitlePositionChangerListener implements TitleView.OnSizeChangedListener,
        SizeChangeListenable$OnSizeChangedListener {
    public final TitlePositionChanger changer;

    public TitlePositionChangerListener(TitlePositionChanger changer) {
        this.changer = changer;
    }
}
