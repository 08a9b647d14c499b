/*
 * Builds item adapters for DivKit sections and chooses, on each call, between an adapter with a
 * shared typed view cache and a plain adapter, depending on the feature flag.
 */
package com.yandex.feedsdk.di

import flex.engine.EngineContext
import flex.section.divkit.DivkitItemAdapter
import flex.section.divkit.DivkitItemAdapterWithTypes
import flex.section.divkit.TypedDivKitSnippetFeature
import flex.section.divkit.cache.Div2ViewCache
import just.adapter.ItemAdapter
import just.adapter.key.KeyedItemAdapterFactory
import kotlin.reflect.KClass
import okhttp3.ConnectionPoolApp as ConnectionPool

internal class FeedSdkSectionsModuleExternalSyntheticLambda1(
    private val feature: TypedDivKitSnippetFeature,
    private val provider: FeedSdkDiv2ContextProvider,
    private val context: EngineContext
) : KeyedItemAdapterFactory {
    /**
     * The flag and both limits are read on every call, so adapters created later follow the
     * current feature values; cls has no effect on which adapter is chosen.
     */
    override fun createItemAdapter(cls: KClass<*>): ItemAdapter {
        // Typed snippets share a view cache bounded by type and size limits
        if (feature.isEnabled.invoke()) {
            return DivkitItemAdapterWithTypes(
                Div2ViewCache(
                    provider,
                    ConnectionPool(context.visibleBoundsAware, 25),
                    context.viewLifecycleOwner,
                    feature.maxTypeCount.invoke().toInt(),
                    feature.maxViewCountBySize.invoke().toInt()
                )
            )
        }
        // When the flag is off, the plain adapter gets the provider, the bounds awareness and the
        // lifecycle owner directly, with no shared view cache.
        return DivkitItemAdapter(provider, context.visibleBoundsAware, context.viewLifecycleOwner)
    }
}
