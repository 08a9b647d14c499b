package com.yandex.quark.alice.actions.schedule

import kotlinx.serialization.Serializable

/**
 * Names a group of scheduled actions, so they can be looked up or cancelled together.
 */
@Serializable
sealed class Tag {
    @Serializable
    data class DefaultTag(val id: String, val hash: Int) : Tag()

    /** Stands for no tag. */
    @Serializable
    object NullTag : Tag()
}
