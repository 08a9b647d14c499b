package yads

import java.io.IOException

// Further names of the shared throws of compiled code; each delegates to `bl0$$ExternalSyntheticLambda0`.

object `Unreachable$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `UnreachableBranch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `NoWhenBranch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `WhenBranch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun noMatch(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `DecodeErrors$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `Errors$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /** A file operation that failed. */
    @JvmStatic
    fun m(message: String): Nothing = throw IOException(message)
}

object `Assertions$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun fail(message: String): Nothing = throw AssertionError(message)
}

object `Failures$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun failNoBranch(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun unexpectedMenuItem(): Nothing = throw IllegalArgumentException("Unexpected menu item")

    /** A view that a binding requires is missing. */
    @JvmStatic
    fun throwWithMessage(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun noNextObserver(): Nothing = throw IllegalStateException("No next observer")
}

object `vc$$ExternalSyntheticLambda0` {
    /** An exception that cannot happen here, passed on unchecked. */
    @JvmStatic
    fun m(cause: Throwable): Nothing = throw RuntimeException(cause)
}
