/*
 * Describes one scaffold type: name, model class, serializer and controller factory.
 * ScaffoldControllerAdapter indexes these by clazz.
 */
package com.yandex.feedsdk.scaffold

import flex.engine.ui.scaffold.ScaffoldControllerFactory
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

public class ScaffoldTypeDescriptor(
    public val type: String,
    public val clazz: KClass<*>,
    public val serializer: KSerializer<*>,
    public val controllerProvider: ScaffoldControllerFactory
)
