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
    fun m(message: String, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)

    /** A coroutine resumed before it was started. */
    @JvmStatic
    fun `m$3`(): Nothing = throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

    /** A measure mode that is none of the known ones. */
    @JvmStatic
    fun `m$4`(): Nothing = throw IllegalStateException()

    /** An iterator asked for an element past its end. */
    @JvmStatic
    fun `m$5`(): Nothing = throw NoSuchElementException()

    /** An argument outside the values allowed. */
    @JvmStatic
    fun `m$6`(): Nothing = throw IllegalArgumentException()
}
