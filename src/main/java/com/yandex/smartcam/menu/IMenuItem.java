package com.yandex.smartcam.menu;

import kotlin.jvm.functions.Function1;

/**
 * A menu entry; as the separator shows, implementations may return null for the id and the
 * listener.
 */
public interface IMenuItem {
    Function1 getClickListener();

    String getId();

    boolean isEnabled();
}
