package io.ktor.client.plugins.resources;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.util.AttributeKey;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.modules.SerializersModuleKt;

import ru.rustore.sdk.pushclient.handler.k;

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
        k pushClientAdapter = new k();
        // The empty serializers module is set before the block runs, so the block can replace it.
        pushClientAdapter.c = SerializersModuleKt.EmptySerializersModule;
        block.invoke(pushClientAdapter);
        // Built only after the block has run, so it sees the block's changes.
        return new io.ktor.resources.ResourcesApp(pushClientAdapter);
    }

    @Override // io.ktor.client.plugins.HttpClientPlugin
    public final AttributeKey getKey() {
        return key;
    }
}
