package com.yandex.feedsdk.animations

import kotlin.reflect.KClass

/**
 * Groups what is registered for one animation class; the handler is created lazily.
 */
internal class AnimationDescriptor(
    val clazz: KClass<*>,
    val serializer: (Any, DivFlexUIAnimatorProvider?) -> Animation,
    val animationHandler: Lazy<FeedAnimationHandler<*>>,
    val parserExtensions: List<DivExtensionHandler>,
)
