/*
 * Stateless shared predicate that decides whether an adapter item belongs to this delegate. It
 * ignores the item list and position.
 */
package com.yandex.smartcam.screen.gallery.share;

import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;

import kotlin.jvm.functions.Function3;

public final class ModeChooserAdapterDelegateKt$modeChooserAdapterDelegate$$inlined$adapterDelegate$default$1 implements Function3 {
    public static final ModeChooserAdapterDelegateKt$modeChooserAdapterDelegate$$inlined$adapterDelegate$default$1 INSTANCE =
            new ModeChooserAdapterDelegateKt$modeChooserAdapterDelegate$$inlined$adapterDelegate$default$1();

    @Override
    public final Object invoke(final Object item, final Object items, final Object position) {
        // instanceof is false for null, so null items are never claimed.
        return item instanceof SmartCameraScreenMode;
    }
}
