/*
 * Scaffold factory that builds a DivkitScaffoldController for each request, sharing one
 * FeedSdkDiv2ContextProvider across all controllers so they reuse its per-Context Div2Context
 * cache.
 */
package com.yandex.feedsdk.di;

import flex.core.model.Scaffold;
import flex.engine.EngineContext;
import flex.engine.ui.scaffold.ScaffoldController;
import flex.engine.ui.scaffold.ScaffoldControllerFactory;
import flex.feature.divkit.scaffold.DivkitScaffoldController;
import flex.theme.ThemedColorResolver;

public final class FeedSdkScaffoldsModule$$ExternalSyntheticLambda0 implements ScaffoldControllerFactory {
    public final FeedSdkDiv2ContextProvider divContextProvider;
    public final Yatagan$FeedSdkComponent$ProviderImpl resolverProvider;

    public FeedSdkScaffoldsModule$$ExternalSyntheticLambda0(FeedSdkDiv2ContextProvider divContextProvider, Yatagan$FeedSdkComponent$ProviderImpl resolverProvider) {
        this.divContextProvider = divContextProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override // flex.engine.ui.scaffold.ScaffoldControllerFactory
    public final ScaffoldController get(EngineContext context, Scaffold scaffold) {
        // The color resolver is fetched from the provider on every call; lifecycle owner,
        // visible-bounds tracker, action dispatcher and animation player come from the engine
        // context of that request.
        return new DivkitScaffoldController(context.viewLifecycleOwner, this.divContextProvider, (ThemedColorResolver) this.resolverProvider.get(), context.visibleBoundsAware, context.actionDispatcher, context.animationPlayer);
    }
}
