package io.ktor.client.plugins.resources;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.resources.Resources;
import io.ktor.util.AttributeKey;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * Shared single instance. Install does nothing, and all configuration happens in prepare.
 */
public final class ResourcesApp implements HttpClientPlugin {
    public static final ResourcesApp INSTANCE = new ResourcesApp();
    public static final AttributeKey key = new AttributeKey("Resources");

    @Override // io.ktor.client.plugins.HttpClientPlugin
    public final void install(Object plugin, HttpClient scope) {
        // Nothing to set up on the client.
    }

    @Override // io.ktor.client.plugins.HttpClientPlugin
    public final Object prepare(Function1 block) {
        Resources.Configuration configuration = new Resources.Configuration();
        // The empty serializers module is set before the block runs, so the block can replace it.
        configuration.setSerializersModule(SerializersModuleKt.getEmptySerializersModule());
        block.invoke(configuration);
        // Built only after the block has run, so it sees the block's changes.
        return new io.ktor.resources.ResourcesApp(configuration);
    }

    @Override // io.ktor.client.plugins.HttpClientPlugin
    public final AttributeKey getKey() {
        return key;
    }
}
