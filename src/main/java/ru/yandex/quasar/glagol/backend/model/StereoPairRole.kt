/*
 * Two serializable roles, encoded and decoded as the lowercase SerialName strings rather than the
 * constant names.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class StereoPairRole {
    @SerialName("leader")
    LEADER,

    @SerialName("follower")
    FOLLOWER,
}
