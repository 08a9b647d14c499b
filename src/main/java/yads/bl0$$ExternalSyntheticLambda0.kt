package yads

import kotlinx.serialization.SerializationException

/**
 * The shared throws of compiled code: an exhaustive when that met no branch, an unknown field of
 * a decoded class, an unexpected value, and a failed requirement.
 */
object `bl0$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun m(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    @JvmStatic
    fun m(value: Any?): Nothing = throw IllegalArgumentException("Unexpected value: $value")

    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)
}
