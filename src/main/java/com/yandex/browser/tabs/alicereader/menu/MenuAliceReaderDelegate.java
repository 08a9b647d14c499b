/*
 * Maps reader callbacks onto a menu item. Each state callback sets a number on the menu
 * controller, each click callback logs an action through the reporter, and the click listener is
 * passed straight to the menu controller.
 */
package com.yandex.browser.tabs.alicereader.menu;

import com.yandex.browser.omnibar.menu.items.MenuAliceReaderController;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.tabs.alicereader.AliceReaderDelegate;

public final class MenuAliceReaderDelegate implements AliceReaderDelegate {
    public final MenuAliceReaderController menuController;
    public final MenuAliceReaderReporter readerReporter;

    public MenuAliceReaderDelegate(MenuAliceReaderController menuController,
            MenuAliceReaderReporter readerReporter) {
        this.menuController = menuController;
        this.readerReporter = readerReporter;
    }

    @Override
    public final void init() {
        // The initial, paused and stopped states all map to 1, disabled maps to 0 and playing maps
        // to 2, so the menu only ever receives these three values.
        menuController.setState(1);
    }

    @Override
    public final void onDisabledState() {
        menuController.setState(0);
    }

    @Override
    public final void onPausedClicked() {
        // The logged action names what the click leads to rather than the current state: paused
        // logs "resume", playing logs "pause" and stopped logs "start".
        readerReporter.logClick("resume");
    }

    @Override
    public final void onPausedState() {
        menuController.setState(1);
    }

    @Override
    public final void onPlayingClicked() {
        readerReporter.logClick("pause");
    }

    @Override
    public final void onPlayingState() {
        menuController.setState(2);
    }

    @Override
    public final void onStoppedClicked() {
        readerReporter.logClick("start");
    }

    @Override
    public final void onStoppedState() {
        menuController.setState(1);
    }

    /**
     * Reset does nothing here, so the menu keeps its last state until the next state callback
     * arrives.
     */
    @Override
    public final void reset() {}

    @Override
    public final void setListener(PipVideoOverlayHolderImpl$1 listener) {
        menuController.setListener(listener);
    }

    @Override
    public final void warmUpView() {}
}
