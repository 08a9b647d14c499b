/*
 * Picks a scaffold controller by the scaffold's runtime class, using the factory its descriptor
 * registered. The result is cached per engine context and class, so later scaffolds of the same
 * class in the same context get the first controller built rather than a new one.
 */
package com.yandex.feedsdk.internal.adapters

import com.yandex.feedsdk.scaffold.ScaffoldTypeDescriptor
import flex.core.model.Scaffold
import flex.engine.EngineContext
import flex.engine.ui.scaffold.ScaffoldController
import flex.engine.ui.scaffold.ScaffoldControllerFactory
import kotlin.reflect.KClass

internal class ScaffoldControllerAdapter(
    descriptors: List<ScaffoldTypeDescriptor>
) : ScaffoldControllerFactory {

    private val classToControllerProvider = mutableMapOf<KClass<*>, ScaffoldControllerFactory>().apply {
        for (descriptor in descriptors)
            // A later descriptor with the same class replaces an earlier one.
            put(descriptor.clazz, descriptor.controllerProvider)
    }

    private val cache = mutableMapOf<ScaffoldControllerAdapterCacheKey, ScaffoldController?>()

    override fun get(context: EngineContext, scaffold: Scaffold): ScaffoldController? {
        val key = ScaffoldControllerAdapterCacheKey(context, scaffold::class)
        // A cached null reads the same as a miss, so a class with no provider is looked up again
        // on every call.
        return cache[key] ?: run {
            val controller = classToControllerProvider[scaffold::class]?.get(context, scaffold)
            cache[ScaffoldControllerAdapterCacheKey(context, scaffold::class)] = controller
            controller
        }
    }
}
