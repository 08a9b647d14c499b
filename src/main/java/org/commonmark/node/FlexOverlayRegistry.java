package org.commonmark.node;

import androidx.lifecycle.LifecycleOwner;

import flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewProviderImpl;

import kotlin.jvm.functions.Function0;

/**
 * What a flex route handler (NodeApp id 4) builds each overlay controller from: the provider of
 * the current decor view, the lifecycle owner and the provider of the overlay's document engine.
 */
public final class FlexOverlayRegistry {
    public final DecorViewProviderImpl decorViewProvider;
    public final LifecycleOwner lifecycleOwner;
    public final Function0 engineProvider;

    public FlexOverlayRegistry(DecorViewProviderImpl decorViewProvider, LifecycleOwner lifecycleOwner, Function0 engineProvider) {
        this.decorViewProvider = decorViewProvider;
        this.lifecycleOwner = lifecycleOwner;
        this.engineProvider = engineProvider;
    }
}
