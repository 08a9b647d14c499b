/*
 * ArrayList subtype with the three usual constructors. It adds no checks of its own, including
 * none on the calling thread.
 */
package com.yandex.browser.utils;

import java.util.ArrayList;
import java.util.Collection;

public final class UiThreadMutableList extends ArrayList {
    public UiThreadMutableList() {
    }

    public UiThreadMutableList(int capacity) {
        super(capacity);
    }

    public UiThreadMutableList(Collection collection) {
        super(collection);
    }
}
