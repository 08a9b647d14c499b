package com.yandex.webview.wrapper.core;

/**
 * Listener that is called when a web view's render process has crashed or been killed by the system.
 */
public interface RenderProcessGoneListener {

    /**
     * Called on web view's render process gone.
     */
    void onRenderProcessGone();
}
