/*
 * Updates the preload backend's uriSet and taskInfoMap as the backend reports preload errors,
 * expiry, start and claims. It also prepares started off-tab contents for tab-type reporting.
 */
package com.yandex.browser.jetweb;

import android.net.Uri;

import com.yandex.browser.report.UrlOpenTabBridge;

import java.util.HashMap;
import java.util.HashSet;

import org.chromium.content_public.browser.WebContents;

import yads.AudioFocusListener;

public final class WebPagePreloadSchedulerBackend$StatusCallback implements PreloadStatusCallback {

    public final AudioFocusListener this$0;

    public WebPagePreloadSchedulerBackend$StatusCallback(AudioFocusListener webPagePreloadSchedulerBackend) {
        this.this$0 = webPagePreloadSchedulerBackend;
    }

    /**
     * An error removes the URI from both collections, so it counts as neither preloading nor
     * loaded.
     */
    @Override
    public final void onPagePreloadError(PreloadParams params) {
        Uri uri = params.uri;
        AudioFocusListener webPagePreloadSchedulerBackend = this.this$0;
        ((HashSet) webPagePreloadSchedulerBackend.uriSet).remove(uri);
        PreloadTaskInfo remove = (PreloadTaskInfo) ((HashMap) webPagePreloadSchedulerBackend.taskInfoMap).remove(uri);
        ((HashSet) webPagePreloadSchedulerBackend.uriSet).remove(uri);
    }

    /**
     * Expiry removes only the taskInfoMap entry, so isLoaded turns false while isPreloading can
     * stay true.
     */
    @Override
    public final void onPagePreloadExpired(PreloadParams params) {
        AudioFocusListener webPagePreloadSchedulerBackend = this.this$0;
        ((HashMap) webPagePreloadSchedulerBackend.taskInfoMap).remove(params.uri);
    }

    @Override
    public final void onPagePreloadStarted(PreloadParams params, WebContents contents) {
        // Contents may be null; only non-null contents are initialised with the request's tab
        // type.
        if (contents != null) {
            UrlOpenTabBridge.initForOffTabWebContentsIfNeeded(contents, null, params.tabType);
        }
    }

    @Override
    public final void onPageWasClaimed(PreloadParams params) {
        AudioFocusListener webPagePreloadSchedulerBackend = this.this$0;
        // Claims made through WebPagePreloadScheduler.claimPreloadedContents set isClaiming; that
        // method clears the entry itself, so only other claims are handled here.
        if (!webPagePreloadSchedulerBackend.isClaiming) {
            Uri uri = params.uri;
            PreloadTaskInfo remove = (PreloadTaskInfo) ((HashMap) webPagePreloadSchedulerBackend.taskInfoMap).remove(uri);
            ((HashSet) webPagePreloadSchedulerBackend.uriSet).remove(uri);
        }
    }
}
