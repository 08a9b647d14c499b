/*
 * Lifecycle observer that evicts a cached Div2Context: when the owner is destroyed it removes the
 * entry keyed by its Context from the provider's map, so the next request for that Context builds
 * a fresh one. Only onDestroy acts; the other callbacks are empty.
 */
package com.yandex.feedsdk.di;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FeedSdkDiv2ContextProvider$getDivContextFor$2$2 implements DefaultLifecycleObserver {
    public final Context context;
    public final FeedSdkDiv2ContextProvider provider;

    public FeedSdkDiv2ContextProvider$getDivContextFor$2$2(FeedSdkDiv2ContextProvider feedSdkDiv2ContextProvider, Context context) {
        this.provider = feedSdkDiv2ContextProvider;
        this.context = context;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Removes by key, so whatever Div2Context is stored for this Context at that moment is
        // dropped, even one created after this observer was registered.
        this.provider.contextToDivContext.remove(this.context);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
