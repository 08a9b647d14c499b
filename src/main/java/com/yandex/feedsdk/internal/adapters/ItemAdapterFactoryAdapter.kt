/*
 * Routes item adapter creation to per-section factories built once, at construction, for the given
 * engine context, and forwards each lookup to the factory registered under that key.
 */
package com.yandex.feedsdk.internal.adapters

import com.yandex.feedsdk.SectionTypeDescriptor
import flex.engine.EngineContext
import just.adapter.ItemAdapter
import just.adapter.key.KeyedItemAdapterFactory
import kotlin.reflect.KClass

internal class ItemAdapterFactoryAdapter(
    context: EngineContext,
    descriptors: List<SectionTypeDescriptor>
) : KeyedItemAdapterFactory {

    private val itemTypeKeyToAdapterProvider = mutableMapOf<Any?, KeyedItemAdapterFactory>().apply {
        for (descriptor in descriptors) {
            for (key in descriptor.controlledItemTypeKeys)
                // A factory is built for every key, so a descriptor with three keys invokes its
                // factory three times. A key listed by several descriptors keeps the last one, and
                // an unknown key makes createItemAdapter return null.
                put(key, descriptor.itemAdapterFactory.invoke(context))
        }
    }

    override fun createItemAdapter(adapterKey: KClass<*>): ItemAdapter? {
        return itemTypeKeyToAdapterProvider[adapterKey]?.createItemAdapter(adapterKey)
    }
}
