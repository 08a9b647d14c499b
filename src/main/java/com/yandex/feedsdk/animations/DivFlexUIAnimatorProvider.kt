package com.yandex.feedsdk.animations

/**
 * Handed (or null) to an animation descriptor's serializer; no file calls a member on it.
 */
interface DivFlexUIAnimatorProvider
