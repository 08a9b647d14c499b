package com.yandex.browser.protect.items;

/**
 * The item's switch listener: holders read the item back from f$0 when a switch is toggled.
 * Moved out of PopupWindow$$ExternalSyntheticLambda0 (kind 25).
 */
public final class BaseItem$ItemCheckedListener {
    public final Object f$0;

    public BaseItem$ItemCheckedListener(Object obj) {
        this.f$0 = obj;
    }
}
