/*
 * Wraps an entity id string in its own inline type.
 */
package com.yandex.iot.media.control.glagol

@JvmInline
value class GlagolPlayingEntity(
    val id: String
)
