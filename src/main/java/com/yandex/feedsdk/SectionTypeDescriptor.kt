/*
 * Bundles everything registered for one section type: its class, a data parser, a controller
 * provider, and item keys it controls.
 */
package com.yandex.feedsdk

import com.yandex.feedsdk.internal.DivkitSectionControllerProvider
import flex.engine.EngineContext
import flex.parser.opaque.OpaqueDataParser

import just.adapter.key.KeyedItemAdapterFactory

import kotlin.reflect.KClass

/**
 * The adapter factory is stored as a function, so a new one is built for each EngineContext it is
 * called with.
 */
public class SectionTypeDescriptor(
    @JvmField public val clazz: KClass<*>,
    public val serializer: OpaqueDataParser,
    @JvmField public val controllerProvider: DivkitSectionControllerProvider,
    public val itemAdapterFactory: (EngineContext) -> KeyedItemAdapterFactory,
    public val controlledItemTypeKeys: List<*>,
)
