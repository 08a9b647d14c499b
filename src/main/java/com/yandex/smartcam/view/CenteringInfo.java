/*
 * Immutable holder pairing a layout change listener with a bottom sheet callback, both fixed at
 * construction and read through public final fields.
 */
package com.yandex.smartcam.view;

import com.yandex.alice.voice.neon.CenteringBottomSheetCallback;

public final class CenteringInfo {
    public final CenteringBottomSheetCallback bsCallback;
    public final CenteringLayoutChangeListener layoutChangeListener;

    /**
     * Takes the listener first and the callback second, the reverse of the field declaration
     * order.
     */
    public CenteringInfo(CenteringLayoutChangeListener layoutChangeListener, CenteringBottomSheetCallback bsCallback) {
        this.layoutChangeListener = layoutChangeListener;
        this.bsCallback = bsCallback;
    }
}
