package org.commonmark.node;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;

/**
 * What a flex route handler (NodeApp id 4) builds each overlay controller from: the provider of
 * the current decor view, the lifecycle owner and the provider of the overlay's document engine.
 */
public final class FlexOverlayRegistry {
    public final SharedCallbackHolder decorViewProvider;
    public final LifecycleOwner lifecycleOwner;
    public final Function0 engineProvider;

    public FlexOverlayRegistry(SharedCallbackHolder decorViewProvider, LifecycleOwner lifecycleOwner, Function0 engineProvider) {
        this.decorViewProvider = decorViewProvider;
        this.lifecycleOwner = lifecycleOwner;
        this.engineProvider = engineProvider;
    }
}
