/*
 * Scaffold factory that returns a new DefaultScaffoldController for each request, configured only
 * with a themed color resolver.
 */
package com.yandex.feedsdk.di;

import flex.core.model.Scaffold;
import flex.engine.EngineContext;
import flex.engine.ui.scaffold.ScaffoldController;
import flex.engine.ui.scaffold.ScaffoldControllerFactory;
import flex.scaffold.de.fault.DefaultScaffoldController;
import flex.theme.ThemedColorResolver;

public final class FeedSdkScaffoldsModule$$ExternalSyntheticLambda1 implements ScaffoldControllerFactory {
    public final Yatagan$FeedSdkComponent$ProviderImpl resolverProvider;

    public FeedSdkScaffoldsModule$$ExternalSyntheticLambda1(Yatagan$FeedSdkComponent$ProviderImpl resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override // flex.engine.ui.scaffold.ScaffoldControllerFactory
    public final ScaffoldController get(EngineContext context, Scaffold scaffold) {
        // The resolver is obtained from the provider at each call, so the controller gets whatever
        // instance the provider returns then.
        return new DefaultScaffoldController((ThemedColorResolver) this.resolverProvider.get());
    }
}
