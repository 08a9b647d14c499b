/*
 * Tracks two flags, whether the book reader is shown and whether it is fullscreen, and calls
 * onStateChanged only when a flag actually changes. Both start false. Closing the reader and the
 * was-shown event both clear isShown and leave isFullScreen as it was.
 */
package com.yandex.searchapp.navigation.toolbar;

import com.yandex.browser.tabs.books.BookReaderStateDispatcher$Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookReaderStateObserver implements BookReaderStateDispatcher$Observer {
    public boolean isFullScreen;
    public boolean isShown;
    public final Function0<Unit> onStateChanged;

    public BookReaderStateObserver(Function0<Unit> onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    @Override
    public final void onReaderClosed() {
        if (this.isShown) {
            this.isShown = false;
            this.onStateChanged.invoke();
        }
    }

    @Override
    public final void onReaderInFullscreen(boolean isFullScreen) {
        // A repeated value is ignored: true followed by true calls the callback once.
        if (this.isFullScreen != isFullScreen) {
            this.isFullScreen = isFullScreen;
            this.onStateChanged.invoke();
        }
    }

    @Override
    public final void onReaderIsShown() {
        if (!this.isShown) {
            this.isShown = true;
            this.onStateChanged.invoke();
        }
    }

    @Override
    public final void onReaderWasShown() {
        // Does the same as onReaderClosed: a reader that was shown becomes hidden.
        if (this.isShown) {
            this.isShown = false;
            this.onStateChanged.invoke();
        }
    }
}
