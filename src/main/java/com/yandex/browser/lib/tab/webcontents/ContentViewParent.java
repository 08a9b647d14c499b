/*
 * Final FrameLayout subclass with no behavior of its own; its constructor only passes the context
 * to FrameLayout.
 */
package com.yandex.browser.lib.tab.webcontents;

import android.content.Context;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

public final class ContentViewParent extends FrameLayout {
    public ContentViewParent(@NotNull Context context) {
        super(context);
    }
}
