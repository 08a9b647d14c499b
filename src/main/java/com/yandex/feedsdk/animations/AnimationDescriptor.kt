/*
 * Groups what one animation kind needs: its class, a serializer into Animation that takes an
 * optional animator provider, a lazily created handler and parser extensions.
 */
package com.yandex.feedsdk.animations

import com.yandex.div.core.extension.DivExtensionHandler
import flex.core.model.Animation
import flex.feature.animation.handler.AnimationHandler
import kotlin.reflect.KClass

internal class AnimationDescriptor(
    val clazz: KClass<*>,
    val serializer: (Any, DivFlexUIAnimatorProvider?) -> Animation,
    val animationHandler: Lazy<AnimationHandler>,
    val parserExtensions: List<DivExtensionHandler>,
)
