/*
 * Declares the repeat modes, which kotlinx serialization writes under their constant names, such
 * as "All".
 */
package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.Serializable

@Serializable
public enum class RepeatMode {
    None,
    One,
    All,
}
