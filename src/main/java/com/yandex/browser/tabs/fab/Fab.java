/*
 * Describes a fab: its view, a class key and optional drag hooks that default to unsupported
 * no-ops.
 */
package com.yandex.browser.tabs.fab;

import android.view.View;

public interface Fab {
    View getView();
    Class<?> getFabClass();

    default boolean supportDragAndDrop() {
        return false;
    }

    default boolean startDrag() {
        return false;
    }

    default void stopDrag(boolean successfully) {}
}
