/*
 * Stateless Function3, shared through INSTANCE, that answers whether an item belongs to this
 * delegate. It returns true only for ModeListModel instances.
 */
package com.yandex.smartcam.screen.mode.switcher;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SmartCameraModeSwitcherAdapterV2Kt$modeDelegate$$inlined$adapterDelegate$default$1 implements Function3 {
    public static final SmartCameraModeSwitcherAdapterV2Kt$modeDelegate$$inlined$adapterDelegate$default$1 INSTANCE = new SmartCameraModeSwitcherAdapterV2Kt$modeDelegate$$inlined$adapterDelegate$default$1();

    public SmartCameraModeSwitcherAdapterV2Kt$modeDelegate$$inlined$adapterDelegate$default$1() {
    }

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        return item instanceof ModeListModel;
    }
}
