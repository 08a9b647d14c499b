/*
 * A menu item that only separates other entries: it has no id, is always enabled and has no click
 * listener.
 */
package com.yandex.smartcam.menu;

import kotlin.jvm.functions.Function1;

public final class DelimiterMenuItem implements IMenuItem {
    @Override
    public final String getId() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Function1 getClickListener() {
        return null;
    }
}
