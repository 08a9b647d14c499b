/*
 * Callback receiving a consumer's recomputed bottom offset, or Integer.MIN_VALUE when it has none.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public interface BottomOffsetObserver$BottomOffsetListener {
    void onOffsetChanged(int i);
}
