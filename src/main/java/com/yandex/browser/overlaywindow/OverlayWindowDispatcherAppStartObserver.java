package com.yandex.browser.overlaywindow;

public final class OverlayWindowDispatcherAppStartObserver {
    public final OverlayWindowDispatcher dispatcher;

    public OverlayWindowDispatcherAppStartObserver(OverlayWindowDispatcher overlayWindowDispatcher) {
        this.dispatcher = overlayWindowDispatcher;
    }
}
