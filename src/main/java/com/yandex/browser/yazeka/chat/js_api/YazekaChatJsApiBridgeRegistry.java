/*
 * Tracks the JS API bridges of chat pages in a map keyed weakly by WebContents and ties them to
 * the activity lifecycle. On activity create it registers itself with the callback dispatcher and
 * attaches its observer to the active web contents. On destroy it detaches that observer, closes
 * every bridge in the map and clears it. Unregistering a single WebContents removes its bridge,
 * closes it and then notifies each observer held by the observable delegate.
 */
package com.yandex.browser.yazeka.chat.js_api;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.utils.LongLoadController$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

import org.chromium.content_public.browser.WebContents;

public final class YazekaChatJsApiBridgeRegistry implements Observable, ActivityCreate, ActivityDestroy {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final Lazy activeWebContents;
    public final LongLoadController$1 activeWebContentsObserver;
    public final ObservableDelegate observableDelegate;
    /**
     * Weak keys let an entry drop once its WebContents is no longer strongly reachable; bridges
     * still in the map are closed by unregisterBridge or onActivityDestroy.
     */
    public final WeakHashMap yazekaChatBridgesMap;

    public YazekaChatJsApiBridgeRegistry(ActivityCallbackDispatcher activityCallbackDispatcher, Lazy activeWebContents, ObservableDelegate observableDelegate) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activeWebContents = activeWebContents;
        this.observableDelegate = observableDelegate;
        // Built once here so the same observer instance that is added on create is the one removed
        // on destroy.
        this.activeWebContentsObserver = new LongLoadController$1(this, 15);
        this.yazekaChatBridgesMap = new WeakHashMap<>();
    }

    @Override
    public final void addObserver(Object o) {
        // The cast admits only registry observers; passing any other object throws
        // ClassCastException.
        YazekaChatJsApiBridgeRegistry$Observer observer = (YazekaChatJsApiBridgeRegistry$Observer) o;
        this.observableDelegate.addObserver(observer);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.activityCallbackDispatcher.addListener(this);
        ((ActiveWebContents) this.activeWebContents.get()).addObserver(this.activeWebContentsObserver);
    }

    @Override
    public final void onActivityDestroy() {
        ((ActiveWebContents) this.activeWebContents.get()).removeObserver(this.activeWebContentsObserver);
        // Closing works on a copied list, so the loop never iterates the live map view while
        // bridges are being closed.
        Iterator it = CollectionsKt.toList(this.yazekaChatBridgesMap.values()).iterator();
        while (it.hasNext()) {
            ((YazekaChatJsApiBridge) it.next()).close();
        }
        // Cleared only after every bridge is closed, so no bridge is dropped unclosed.
        this.yazekaChatBridgesMap.clear();
    }

    @Override
    public final void removeObserver(Object o) {
        YazekaChatJsApiBridgeRegistry$Observer observer = (YazekaChatJsApiBridgeRegistry$Observer) o;
        this.observableDelegate.removeObserver(observer);
    }

    public final void unregisterBridge(WebContents webContents) {
        YazekaChatJsApiBridge yazekaChatJsApiBridge = (YazekaChatJsApiBridge) this.yazekaChatBridgesMap.remove(webContents);
        // Null means no bridge was registered for this WebContents: nothing is closed and nobody
        // is notified, so a repeated call does nothing.
        if (yazekaChatJsApiBridge != null) {
            yazekaChatJsApiBridge.close();
            // Observers get the bridge only after it has been closed.
            Iterator it = ((Iterable) this.observableDelegate.observers).iterator();
            while (it.hasNext()) {
                ((YazekaChatJsApiBridgeRegistry$Observer) it.next()).onBridgeUnregistered(yazekaChatJsApiBridge);
            }
        }
    }
}
