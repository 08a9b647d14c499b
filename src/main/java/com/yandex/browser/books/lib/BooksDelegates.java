package com.yandex.browser.books.lib;

import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.browser.tabs.books.reporting.BooksReporter;

/**
 * What the books library asks of the browser that hosts it: the root component is built with
 * one of these (RootComponent$Companion.delegates) and hands it to the library's screens.
 */
public interface BooksDelegates {
    boolean isReaderAsTab();

    boolean isFacelift();

    boolean isVocalizationEnabled();

    boolean isAliceAllowedByPolicy();

    int bottomBarHeight();

    void openEmptyLibraryLink();

    BooksLibBridge getLibBridge();

    BooksReporter getReporter();

    // The library casts these two to the browser's BookReaderStateDispatcher and
    // AliceBookPlayerControllerImpl where it uses them.
    Object getStateDispatcher();

    Object getAliceBookPlayerController();

    BooksLibBridge.VocalizerPlayingStateListener getPlayingStateListener();

    Object getSpeechKitManager();
}
