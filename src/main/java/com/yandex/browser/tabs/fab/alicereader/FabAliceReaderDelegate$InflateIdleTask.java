package com.yandex.browser.tabs.fab.alicereader;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$InflateCallback;

import java.util.HashSet;

import kotlin.Lazy;

/**
 * Queues the layouts FabAliceReaderDelegate asked its inflater pool for.
 * Moved out of PassportUidProviderIdleTask (kind 12).
 */
public final class FabAliceReaderDelegate$InflateIdleTask extends IdleTask {
    public final WebView target;

    public FabAliceReaderDelegate$InflateIdleTask(WebView target) {
        this.target = target;
    }

    @Override
    public final void run() {
        WebView view = (WebView) this.target;
        HashSet pendingIds = (HashSet) view.controller;
        // Each pending layout id is queued for inflation on the inflater thread. The ids
        // go into both tracking sets only after queuing succeeds.
        for (Number number : (HashSet<Number>) pendingIds) {
            int layoutId = number.intValue();
            AsyncLayoutInflater inflater = (AsyncLayoutInflater) ((Lazy) view.delayedClose).getValue();
            BooksLibBridge$SpecifiedBooksDelegates$InflateCallback callback = (BooksLibBridge$SpecifiedBooksDelegates$InflateCallback) view.activityCallbackDispatcher;
            // Queued on the inflater thread through the library's public call; a null
            // callback throws there.
            inflater.inflate(layoutId, null, callback);
            ((HashSet) view.loadingTask).add(layoutId);
            ((HashSet) view.container).add(layoutId);
        }
        // This is reached only when every id was queued.
        pendingIds.clear();
        view.callbacks = null;
        return;
    }
}
