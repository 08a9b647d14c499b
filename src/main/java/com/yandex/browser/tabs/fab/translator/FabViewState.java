package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.TabLoadHandler$Task;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$Switcher;

/**
 * One appearance of the translator FAB. mFabStateHelper switches between implementations by class,
 * and isAttached reports whether this one is active.
 */
public interface FabViewState {
    void initAfterReplacement(PushTokenHistograms delegate);

    boolean isAttached();

    void onAttached(int attachMode, PushTokenHistograms delegate);

    void onClick(TabLoadHandler$Task fabOnClickCallback);

    void onDetached();

    default void setSwitcher(BooksLibBridge$SpecifiedBooksDelegates$Switcher switcher) {
    }

    void prepareToBeReplaced();
}
