/*
 * Cache key for scaffold controllers, one per engine context and scaffold class, compared by
 * data-class equality.
 */
package com.yandex.feedsdk.internal.adapters

import flex.engine.EngineContext
import kotlin.reflect.KClass

internal data class ScaffoldControllerAdapterCacheKey(val context: EngineContext, val contentType: KClass<*>) {

    override fun toString(): String = "CacheKey(context=$context, contentType=$contentType)"
}
