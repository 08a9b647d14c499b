package ru.yandex.searchplugin.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bottom menu's show observer (merged unicorn Store lambda, kind 10): reports the menu to the
 * popup tracker under its shared token while it is shown, and its dismissal when it hides.
 */
public final class BottomMenuShowCallback implements Function1<Object, Unit> {
    public final BottomMenuShowTracker tracker;

    public BottomMenuShowCallback(BottomMenuShowTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Unit invoke(Object shown) {
        if (Boolean.TRUE.equals(shown)) {
            tracker.popupWindowsTracker.onShow(BottomMenuShowTracker.TOKEN_BOTTOM_MENU);
        } else {
            tracker.popupWindowsTracker.onDismiss(BottomMenuShowTracker.TOKEN_BOTTOM_MENU);
        }
        return Unit.INSTANCE;
    }
}
