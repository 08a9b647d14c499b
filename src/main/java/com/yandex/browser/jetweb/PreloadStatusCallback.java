/*
 * Lifecycle events for one preload request. Every method has an empty default body, so
 * implementers override only the events they care about.
 */
package com.yandex.browser.jetweb;

import org.chromium.content_public.browser.WebContents;

public interface PreloadStatusCallback {
    default void onPagePreloadFinished(PreloadParams params) {
    }

    default void onPagePreloadError(PreloadParams params) {
    }

    default void onPagePreloadCancelled(PreloadParams params) {
    }

    default void onPagePreloadExpired(PreloadParams params) {
    }

    /**
     * Also hands over the WebContents created for the preload.
     */
    default void onPagePreloadStarted(PreloadParams params, WebContents contents) {
    }

    default void onPageWasClaimed(PreloadParams params) {
    }

    default void onPagePrerenderFinished(PreloadParams params) {
    }
}
