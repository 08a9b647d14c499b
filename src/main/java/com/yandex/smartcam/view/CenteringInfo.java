package com.yandex.smartcam.view;

import com.yandex.alice.voice.neon.CenteringBottomSheetCallback;
import com.yandex.browser.singletab.DispatchingLayoutChangeListener;

/**
 * Immutable pair of a layout-change listener and bsCallback. Both fields are final and set only in
 * the constructor.
 */
public final class CenteringInfo {
    public final CenteringBottomSheetCallback bsCallback;
    public final DispatchingLayoutChangeListener layoutChangeListener;

    public CenteringInfo(DispatchingLayoutChangeListener layoutChangeListener, CenteringBottomSheetCallback bsCallback) {
        this.layoutChangeListener = layoutChangeListener;
        this.bsCallback = bsCallback;
    }
}
