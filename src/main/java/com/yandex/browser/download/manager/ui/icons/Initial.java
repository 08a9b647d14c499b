package com.yandex.browser.download.manager.ui.icons;

import androidx.compose.material.SurfaceKt;

/**
 * A single shared instance with no fields, used where no item is attached.
 */
public final class Initial extends SurfaceKt {
    public static final Initial INSTANCE = new Initial();
}
