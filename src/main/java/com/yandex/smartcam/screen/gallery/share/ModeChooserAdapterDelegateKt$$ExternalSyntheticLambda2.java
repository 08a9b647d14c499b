/*
 * A zero-argument function that, when invoked, returns one property of the SmartCameraScreenMode
 * bound to a view holder; a selector fixed at construction picks which property.
 */
package com.yandex.smartcam.screen.gallery.share;

import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder;
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;

import kotlin.jvm.functions.Function0;

public final class ModeChooserAdapterDelegateKt$$ExternalSyntheticLambda2 implements Function0 {

    // 0 reads the mode name, anything else its accessibility capture action
    public final int selector;
    /**
     * The holder's item is read on each invoke, not at construction, so the result follows
     * whatever item the holder is bound to at that moment.
     */
    public final AdapterDelegateViewHolder holder;

    public ModeChooserAdapterDelegateKt$$ExternalSyntheticLambda2(final AdapterDelegateViewHolder holder, final int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // The cast throws ClassCastException if the bound item is not a
                // SmartCameraScreenMode.
                return ((SmartCameraScreenMode) holder.mItem).getName();
            default:
                return ((SmartCameraScreenMode) holder.mItem).getAccessibilityCaptureClickAction();
        }
    }
}
