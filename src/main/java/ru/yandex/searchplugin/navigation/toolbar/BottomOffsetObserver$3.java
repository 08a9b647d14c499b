/*
 * Holds a BottomOffsetObserver reference, which that observer stores as a decor-view snackbar tag.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public final class BottomOffsetObserver$3 {
    public final BottomOffsetObserver this$0;

    public BottomOffsetObserver$3(BottomOffsetObserver bottomOffsetObserver) {
        this.this$0 = bottomOffsetObserver;
    }
}
