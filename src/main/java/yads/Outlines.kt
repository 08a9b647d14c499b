/*
 * Static throw helpers grouped under many object names. Every method returns Nothing, so a call
 * can end a when branch, follow an elvis, or stand where any value is expected, and code after it
 * is unreachable. Many of the helpers that take no message forward to
 * `bl0$$ExternalSyntheticLambda0`.m, or to its m(index) overload, so those failures end in one
 * shared throw. The rest construct their exception themselves, with the caller's message or with
 * none. @JvmStatic makes each member a static method that Java callers reach through the object's
 * class.
 */
package yads

import java.io.IOException

// Further names of the shared throws of compiled code; each delegates to `bl0$$ExternalSyntheticLambda0`.

object `Unreachable$$ExternalSyntheticLambda0` {
    /**
     * Forwards instead of throwing here, so the exception's type and text come from the shared
     * helper.
     */
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `UnreachableBranch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * `m$4` behaves exactly like m, so callers may use either name.
     */
    @JvmStatic
    fun `m$4`(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `NoWhenBranch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `WhenBranch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * noMatch is a second name for the same forwarding call as m.
     */
    @JvmStatic
    fun noMatch(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `DecodeErrors$$ExternalSyntheticLambda0` {
    /**
     * The index passes through unchanged, so the shared helper receives the caller's position.
     */
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `Errors$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /** A file operation that failed. */
    @JvmStatic
    fun m(message: String): Nothing = throw IOException(message)

    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalStateException(message)

    /**
     * `m$1` and `m$2` behave the same, and both keep the message as the exception's text.
     */
    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)
}

object `Assertions$$ExternalSyntheticLambda0` {
    /**
     * AssertionError is an Error, so a catch for Exception lets it pass, unlike the
     * IllegalStateException from `m$2`.
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw AssertionError(message)

    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)
}

object `Failures$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * failNoBranch forwards just as m does.
     */
    @JvmStatic
    fun failNoBranch(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * The message is fixed, so it carries no detail of which item was unexpected.
     */
    @JvmStatic
    fun unexpectedMenuItem(): Nothing = throw IllegalArgumentException("Unexpected menu item")

    /** A view that a binding requires is missing. */
    @JvmStatic
    fun throwWithMessage(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun noNextObserver(): Nothing = throw IllegalStateException("No next observer")

    @JvmStatic
    fun failWithMessage(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * An IllegalStateException built with no arguments has a null message, so logs show only its
     * type and stack.
     */
    @JvmStatic
    fun `m$6`(): Nothing = throw IllegalStateException()
}

object `vc$$ExternalSyntheticLambda0` {
    /** An exception that cannot happen here, passed on unchecked. */
    @JvmStatic
    fun m(cause: Throwable): Nothing = throw RuntimeException(cause)

    /** An index that no branch of a generated switch handles. */
    @JvmStatic
    fun `m$1`(): Nothing = throw IllegalStateException()
}

object `AnimatorChecks$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun reportMissingState(): Nothing = throw IllegalStateException()
}

object `ArgumentChecks$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object `ArgumentErrors$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)
}

object `Asserts$$ExternalSyntheticLambda0` {
    /**
     * Like Assertions.fail, this raises an Error that a catch for Exception does not stop.
     */
    @JvmStatic
    fun throwAssert(message: String): Nothing = throw AssertionError(message)
}

object `AttachablePopup$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)
}

object `Branches$$ExternalSyntheticLambda0` {
    /**
     * unmatched forwards, so its exception is the same one the other forwarding helpers produce.
     */
    @JvmStatic
    fun unmatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `Checks$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * Checks uses both styles: m forwards, while `m$1` builds its own exception from the message.
     */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)
}

object `ChecksumFailure$$ExternalSyntheticLambda0` {
    /**
     * The text is fixed, so the caller passes no detail of what was checked.
     */
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("Checksum failure")
}

object `CorporatePolicies$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `ElementIndexErrors$$ExternalSyntheticLambda0` {
    /**
     * Same index-forwarding shape as the m(index) of DecodeErrors and SerializationErrors.
     */
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `EncodingFailures$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)
}

object `EnumNameErrors$$ExternalSyntheticLambda0` {
    /**
     * Enum.valueOf raises IllegalArgumentException for an unknown name too, so one catch covers
     * both cases.
     */
    @JvmStatic
    fun reportUnknownConstant(message: String): Nothing = throw IllegalArgumentException(message)
}

object `EnumNames$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)
}

object `EnumSwitch$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `ErrorLogger$$ExternalSyntheticLambda0` {
    /**
     * This throws, and never returns to the caller, unlike the ErrorLogger object that only logs.
     */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalStateException(message)
}

object `ErrorReporter$$ExternalSyntheticLambda0` {
    /**
     * `m$1` and reportError raise IllegalArgumentException with the message; `m$2` raises
     * IllegalStateException instead.
     */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

object `ErrorReporting$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

object `ExceptionHandler$$ExternalSyntheticLambda0` {
    /** An exception that cannot happen here, passed on unchecked. */
    @JvmStatic
    fun m(cause: Throwable): Nothing = throw RuntimeException(cause)
}

object `Exceptions$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalStateException(message)
}

object `ExceptionsKt$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object `Exhaustive$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `IndexFallback$$ExternalSyntheticLambda0` {
    /**
     * Throws a message-less IllegalStateException, as `m$1` of
     * `SwitchFallback$$ExternalSyntheticLambda0` does.
     */
    @JvmStatic
    fun onUnknownIndex(): Nothing = throw IllegalStateException()
}

object `IterationOutlines$$ExternalSyntheticLambda0` {
    /**
     * NoSuchElementException is what Iterator.next throws once an iterator is exhausted, so
     * callers keep that contract.
     */
    @JvmStatic
    fun onNoNextElement(): Nothing = throw NoSuchElementException()
}

object `MessageReporter$$ExternalSyntheticLambda0` {
    /**
     * Every call throws; despite the name, nothing is only reported and then continued.
     */
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}

object `MissingValue$$ExternalSyntheticLambda0` {
    /** A view that a binding requires is missing. */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw NullPointerException(message)
}

object `NoBranchMatched$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `NullChecks$$ExternalSyntheticLambda0` {
    /**
     * Unlike reportNullName below, this raises IllegalStateException, so a catch for
     * NullPointerException misses it.
     */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalStateException(message)
}

object `NullNameErrors$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun reportNullName(message: String): Nothing = throw NullPointerException(message)
}

object `SerializationErrors$$ExternalSyntheticLambda0` {
    /**
     * The index is forwarded unchanged, like the other m(index) helpers.
     */
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `StateChecks$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$2`(message: String): Nothing = throw IllegalStateException(message)
}

object `StateFallback$$ExternalSyntheticLambda0` {
    /**
     * onUnsupportedState forwards, so it shares the shared helper's exception.
     */
    @JvmStatic
    fun onUnsupportedState(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `StubFallback$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `SwitchFallback$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(): Nothing = throw IllegalStateException()
}

object `TaskDispatchRunnable$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * `m$1` takes a message, m forwards, and `m$6` throws a bare IllegalArgumentException.
     */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw IllegalStateException(message)

    /** Data of the wrong shape. */
    @JvmStatic
    fun `m$6`(): Nothing = throw IllegalArgumentException()
}

object `ThrowHelpers$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    /**
     * The index overload forwards to the matching m(index), not to m().
     */
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `UnexpectedCase$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun report(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `UnknownElement$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `UnknownFieldReporter$$ExternalSyntheticLambda0` {
    /**
     * Forwards the index to the same overload that UnknownElement.m uses.
     */
    @JvmStatic
    fun m(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object `UnsupportedEvent$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `ValueChecks$$ExternalSyntheticLambda0` {
    /**
     * As with Kotlin's require, a failed requirement becomes an IllegalArgumentException, here
     * carrying the caller's own message.
     */
    @JvmStatic
    fun failRequired(message: String): Nothing = throw IllegalArgumentException(message)
}

object `ViewBindings$$ExternalSyntheticLambda0` {
    /** A view that a binding requires is missing. */
    @JvmStatic
    fun `m$1`(message: String): Nothing = throw NullPointerException(message)
}

object `WhenBranchFallback$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `WhenBranches$$ExternalSyntheticLambda0` {
    /**
     * noMatch here and the noMatch in `WhenBranch$$ExternalSyntheticLambda0` both forward to the
     * same m().
     */
    @JvmStatic
    fun noMatch(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object `WhenMismatch$$ExternalSyntheticLambda0` {
    /**
     * Forwards like the rest, so changing the shared helper changes what every such forwarding
     * call throws.
     */
    @JvmStatic
    fun m(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}
