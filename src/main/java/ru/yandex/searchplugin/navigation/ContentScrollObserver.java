/*
 * Holds the list of scroll listeners. It starts empty, with an initial capacity of two.
 */
package ru.yandex.searchplugin.navigation;

import java.util.ArrayList;

public final class ContentScrollObserver {
    public final ArrayList mListeners;

    public ContentScrollObserver() {
        this.mListeners = new ArrayList(2);
    }
}
