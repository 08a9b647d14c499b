package com.yandex.browser.tabs.search2bro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The colour step of the bottom control's colour change: the control gets each colour, so the
 * next change starts from the one it shows.
 */
public final class Search2BroBottomControlColorSetter implements Function1<Integer, Unit> {
    private final Search2BroBrowserControlsViewController controller;

    public Search2BroBottomControlColorSetter(Search2BroBrowserControlsViewController controller) {
        this.controller = controller;
    }

    @Override
    public Unit invoke(Integer color) {
        controller.mControlsHolder.mBottomControl.setBackgroundColor(color);
        return Unit.INSTANCE;
    }
}
