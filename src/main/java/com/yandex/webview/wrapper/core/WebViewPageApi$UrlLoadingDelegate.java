package com.yandex.webview.wrapper.core;

/**
 * A delegate to notify when a request is about to be loaded
 */
public interface WebViewPageApi$UrlLoadingDelegate {

    /**
     * Decides whether the host application takes over loading of the url.
     *
     * @param url the url to be loaded
     * @return {@code true} if the host application wants to leave the current WebView
     *     and handle the url itself, otherwise return {@code false}
     */
    boolean shouldOverrideUrlLoading(String url);

    /**
     * Variant of {@link #shouldOverrideUrlLoading(String)} that also receives the frame;
     * url loading for the frame is cancelled by returning `true`.
     *
     * @param url the url to be loaded
     * @param isMainFrame a boolean value indicating whether the request is for the main frame
     *     or a sub-frame.
     * @return {@code true} if the host application wants to leave the current WebView
     *     and handle the url itself, otherwise return {@code false}
     */
    default boolean shouldOverrideUrlLoading(final String url, final boolean isMainFrame) {
        // Ignores isMainFrame and defers to the one-argument overload, so an implementer
        // overriding only that one gets the same decision for main frames and sub-frames alike.
        return shouldOverrideUrlLoading(url);
    }

}
