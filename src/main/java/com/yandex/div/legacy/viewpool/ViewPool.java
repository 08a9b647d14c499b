/*
 * Registers a ViewFactory under a string key with an int, and obtains Views by key.
 */
package com.yandex.div.legacy.viewpool;

import android.view.View;

public interface ViewPool {
    View obtain(String str);

    void register(String str, ViewFactory viewFactory, int i);
}
