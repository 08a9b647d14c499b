/*
 * Forwards book reader fullscreen changes to the controls controller. Each callback stores the
 * flag on the controller, then asks it to recompute control visibility.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.tabs.books.BookReaderStateDispatcher$Observer;

public final class BookReaderFullscreenObserver implements BookReaderStateDispatcher$Observer {

    public final Search2BroBrowserControlsViewController controller;

    public BookReaderFullscreenObserver(final Search2BroBrowserControlsViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onReaderInFullscreen(boolean need) {
        controller.isReaderInFullscreen = need;
        controller.updateControlsVisibility();
    }
}
