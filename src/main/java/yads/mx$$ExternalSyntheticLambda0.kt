package yads

/**
 * More shared throws of compiled code: failed checks and requirements, missing values, and
 * unexpected exceptions passed on (an interruption only marks the thread).
 */
object `mx$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun m(message: String): Nothing = throw IllegalStateException(message)

    /** An interruption is kept on the thread; any other exception is passed on unchecked. */
    @JvmStatic
    fun m(cause: Throwable) {
        if (cause is InterruptedException) {
            Thread.currentThread().interrupt()
        } else {
            throw RuntimeException(cause)
        }
    }

    @JvmStatic
    fun m(value: Any?): Nothing =
        if (value is Throwable) throw RuntimeException(value) else throw IllegalStateException(value.toString())

    @JvmStatic
    fun m(message: String, cause: Throwable): Nothing = throw RuntimeException(message, cause)

    /** An unexpected [value]; the message is [prefix] followed by it. */
    @JvmStatic
    fun m(value: Int, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    /** An index out of range; the message is [message] followed by the length. */
    @JvmStatic
    fun m(length: Int, message: StringBuilder): Nothing = throw IndexOutOfBoundsException(message.append(length).toString())

    @JvmStatic
    fun `m$1`(): Nothing = throw IllegalStateException()

    /** A value that must be there is missing. */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw NullPointerException(message)

    /** A check failed. */
    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)

    /** A requirement on an argument failed. */
    @JvmStatic
    fun `m$3`(message: String): Nothing = throw IllegalArgumentException(message)
}
