/*
 * After deferred start, listens for global layout and window-attach events on the activity's
 * content root. Each event may walk the whole view tree and wrap every view's accessibility
 * delegate in an AccessibilityDelegateAsProxy that is handed the shared listener list. Walks are
 * throttled to one per updateTreeViewTimeoutMs: a call inside that window instead posts a single
 * delayed re-check on a main-looper handler. All timing fields are touched from main-thread
 * callbacks.
 */
package com.yandex.browser.accessibility;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.config.Alice;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AccessibilityTreeViewMonitor implements DeferredActivityStart {
    public final AccessibilityTreeViewMonitorWindowAttachListener windowAttachListener;

    public final ViewGroup rootView;
    public final long updateTreeViewTimeoutMs;
    /**
     * This one list instance is handed to every proxy. NavigationAccessibilityController adds its
     * listener to it and removes it again.
     */
    public final ArrayList<AccessibilityListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long currentTimestamp = 0;
    public long lastTimeUpdate = 0;
    /**
     * True while a delayed re-check is pending, so a burst of layouts inside the window queues
     * only one retry.
     */
    public boolean taskStarted = false;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            setUpdateIfNeeded();
        }
    };

    public AccessibilityTreeViewMonitor(Activity activity) {
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        Alice alice = Features.ACCESSIBILITY;
        alice.getClass();
        // The timeout comes from feature config and defaults to 0. With 0, any call at least 1 ms
        // after the last walk walks again, and a call in the same millisecond posts a zero-delay
        // retry.
        updateTreeViewTimeoutMs = ConfigCore.getParam_kN8jCws(alice, "update_tree_view_timeout_ms", 0);
        windowAttachListener = new AccessibilityTreeViewMonitorWindowAttachListener(this);
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        startObserve();
    }

    /**
     * Example: with a timeout of 500 and the last walk at 1000, a layout at 1200 gives 200, which
     * is not above 500. A retry is therefore posted for 1700, where 700 exceeds 500 and the walk
     * runs. The retry waits the full timeout, not the time remaining.
     */
    public final void setUpdateIfNeeded() {
        currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp - lastTimeUpdate > updateTreeViewTimeoutMs) {
            updateTree(this.rootView, this.listeners);
            lastTimeUpdate = currentTimestamp;
        } else if (!taskStarted) {
            taskStarted = true;
            handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    taskStarted = false;
                    AccessibilityTreeViewMonitor.this.setUpdateIfNeeded();
                }
            }, updateTreeViewTimeoutMs);
        }
    }

    /**
     * Depth-first recursion over the tree. The instanceof check wraps each view only once, so
     * repeated walks never nest proxies; on later walks only newly added views gain one. Any
     * existing delegate is passed into the proxy.
     */
    public static void updateTree(View view, List<AccessibilityListener> viewLayoutListeners) {
        if (!(view.getAccessibilityDelegate() instanceof AccessibilityDelegateAsProxy)) {
            view.setAccessibilityDelegate(new AccessibilityDelegateAsProxy(view.getAccessibilityDelegate(), viewLayoutListeners));
        }
        if (view instanceof ViewGroup) {
            Iterator<View> children = ViewGroupKtApp.iterator((ViewGroup) view);
            while (children.hasNext()) {
                updateTree(children.next(), viewLayoutListeners);
            }
        }
    }

    /**
     * Nothing is walked until the first layout or attach event after this registration.
     */
    public final void startObserve() {
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(globalLayoutListener);
        vto.addOnWindowAttachListener(windowAttachListener);
    }
}
