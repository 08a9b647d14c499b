/*
 * Maps each kind of failure in compiled code to one exception, behind static functions named the
 * way their callers call them. Every function except those in Asserts returns Nothing, so a caller
 * can use one after an elvis operator or as a when branch without a dummy value. Most functions
 * throw directly; the branch and field-index ones delegate to the overloads of
 * `bl0$$ExternalSyntheticLambda0`.m. Which exception type a caller gets depends only on the
 * function it picked, not on the message.
 */
package yads

// Shared throws of compiled code under the names their callers use: a failed check or requirement,
// a branch that no case matched (via `bl0$$ExternalSyntheticLambda0`), an unknown field index of a
// decoded class, a missing view of a binding.

object AliceMusicToolbarViewHolder {
    /**
     * Kotlin's nullable toString makes a null value give the message "null" rather than failing
     * inside the helper.
     */
    @JvmStatic
    fun report(value: Any?): Nothing = throw IllegalStateException(value.toString())
}

/**
 * Throws IllegalArgumentException, the same type as a failed require, so callers can treat a bad
 * argument the way the standard library does.
 */
object ArgumentErrors {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

object AssertionReporter {
    @JvmStatic
    fun reportFailure(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * Throws NullPointerException with the caller's message, the type used when a required view or
 * value is absent.
 */
object BindingErrorOutline {
    @JvmStatic
    fun reportError(message: String): Nothing = throw NullPointerException(message)
}

object BindingErrorsLambda0 {
    @JvmStatic
    fun missingView(message: String): Nothing = throw NullPointerException(message)
}

/**
 * The call without arguments picks the overload that throws NoWhenBranchMatchedException.
 */
object Branches {
    @JvmStatic
    fun unreachable(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * Throws IllegalArgumentException without a message, so the stack trace is the only thing that
 * tells which type was rejected.
 */
object CloseHelper {
    @JvmStatic
    fun onUnsupportedType(): Nothing = throw IllegalArgumentException()
}

object CommonSERP {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object ContentErrors {
    @JvmStatic
    fun unsupportedContent(): Nothing = throw IllegalStateException()
}

object DuplicateKeyHandler {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * An Int argument picks the m(index: Int) overload over m(value: Any?), so index 3 gives
 * SerializationException "An unknown field for index 3", not IllegalArgumentException "Unexpected
 * value: 3".
 */
object ElementIndexErrors {
    @JvmStatic
    fun throwUnknownIndex(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object EnumNameErrors {
    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}

object EnumValueChecker {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object ErrorHelper {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)
}

object ErrorUtils {
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * RuntimeException(cause) keeps the cause for stack traces and takes the cause's toString as its
 * own message.
 */
object ExceptionReporter {
    @JvmStatic
    fun report(cause: Throwable): Nothing = throw RuntimeException(cause)
}

object ExceptionThrower {
    @JvmStatic
    fun throwFor(cause: Throwable): Nothing = throw RuntimeException(cause)
}

/**
 * Holds both delegating forms: the call without arguments throws NoWhenBranchMatchedException and
 * the call with an index throws SerializationException.
 */
object ExhaustiveBranchHelper {
    @JvmStatic
    fun unreachable(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun unknownElement(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object ExhaustiveCheck {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object ExpectationChecks {
    @JvmStatic
    fun check(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * fail throws IllegalArgumentException with the message, while failUnexpectedBranch delegates and
 * throws NoWhenBranchMatchedException.
 */
object FailureLambda0 {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failUnexpectedBranch(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

/**
 * The same message gives NullPointerException from reportNull and IllegalStateException from
 * reportFatal, so callers choose the exception type by choosing the function.
 */
object FatalErrorReporter {
    @JvmStatic
    fun reportNull(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportFatal(message: String): Nothing = throw IllegalStateException(message)
}

object NodeTypes {
    @JvmStatic
    fun reportUnknown(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object ModeActionFallback {
    @JvmStatic
    fun handleUnknownAction(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object NullChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object NullNameChecker {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}

object NullNameErrors {
    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)
}

/**
 * Throws NoSuchElementException, the type an iterator throws when next is called past its end.
 */
object ObserverFailures {
    @JvmStatic
    fun unsupportedObserver(): Nothing = throw NoSuchElementException()
}

object OfflinePageGuard {
    @JvmStatic
    fun throwUnreachable(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object OutlinedThrows {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/**
 * failNull throws NullPointerException without a message, unlike fail, which keeps its message.
 */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failNull(): Nothing = throw NullPointerException()
}

object RequiredValueCheck {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object RequirementChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object S {
    @JvmStatic
    fun failUnexpectedState(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/**
 * Covers the three failures of decoding: an unknown field index (SerializationException), a bad
 * argument (IllegalArgumentException) and an unmatched when (NoWhenBranchMatchedException).
 */
object SerializationErrors {
    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwNoWhenBranchMatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object StartupErrorReporter {
    @JvmStatic
    fun report(value: Any?): Nothing = throw IllegalStateException(value.toString())
}

object StateAssertions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object StateErrors {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun unknownState(message: String): Nothing = throw IllegalStateException(message)
}

object SwitchGuard {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

/**
 * failIterationExhausted throws NoSuchElementException, while failUnexpected delegates and throws
 * NoWhenBranchMatchedException.
 */
object SyntheticFallbacks {
    @JvmStatic
    fun failIterationExhausted(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun failUnexpected(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object SyntheticHelpers {
    @JvmStatic
    fun onMissingResult(): Nothing = throw IllegalStateException()
}

/**
 * Both functions keep the caller's message: fail throws NullPointerException and throwUnsupported
 * throws UnsupportedOperationException.
 */
object ThrowHelper {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

object UnexpectedState {
    @JvmStatic
    fun raise(): Nothing = throw IllegalStateException()
}

object UnexpectedStateReporter {
    @JvmStatic
    fun reportUnexpectedState(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnexpectedStates {
    @JvmStatic
    fun report(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnknownFieldHandler {
    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object UnknownFieldHelper {
    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object UnknownFieldThrower {
    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object UnknownIndexThrower {
    @JvmStatic
    fun throwUnknownIndex(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)
}

object UnmatchedBranch {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun onUnmatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun report(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnmatchedBranchHandler {
    @JvmStatic
    fun onUnmatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnmatchedBranchThrower {
    @JvmStatic
    fun throwUnmatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnreachableBranch {
    @JvmStatic
    fun reportUnreachable(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnreachableBranchHelper {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnreachableCase {
    @JvmStatic
    fun fail(index: Int): Nothing = `bl0$$ExternalSyntheticLambda0`.m(index)

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object UnreachableCodeReporter {
    @JvmStatic
    fun report(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

/**
 * Both functions throw IllegalStateException without a message, so only the stack trace tells an
 * invalid state from a missing URL.
 */
object UrlFetchStateErrors {
    @JvmStatic
    fun failInvalidState(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun failMissingUrl(): Nothing = throw IllegalStateException()
}

object Utf8Errors {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
}

/**
 * unexpectedValue takes no value and delegates to the overload without arguments, so it throws
 * NoWhenBranchMatchedException, not the "Unexpected value" IllegalArgumentException.
 */
object ValueChecks {
    @JvmStatic
    fun unexpectedValue(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()

    @JvmStatic
    fun missingValue(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * Both functions throw NullPointerException with the message, so callers can use either name.
 */
object ViewBindingErrors {
    @JvmStatic
    fun reportMissingView(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwMissingView(message: String): Nothing = throw NullPointerException(message)
}

object ViewTypeErrors {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
}

/**
 * Throws IllegalArgumentException without a message, unlike the m() of
 * `bl0$$ExternalSyntheticLambda0`, which throws NoWhenBranchMatchedException.
 */
object ViewTypeHelper {
    @JvmStatic
    fun m(): Nothing = throw IllegalArgumentException()
}

object WeightErrorOutline {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

object WhenBranchOutline {
    @JvmStatic
    fun noBranchMatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object WhenBranches {
    @JvmStatic
    fun noBranchMatched(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

/**
 * fail throws IllegalArgumentException with the message, and unexpectedState throws
 * IllegalStateException without one.
 */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** An iteration asked for an observer past the end of the list. */
    @JvmStatic
    fun noObserver(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun unexpectedState(): Nothing = throw IllegalStateException()
}


object ErrorThrower {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object Unreachable {
    @JvmStatic
    fun fail(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

object Outlines {
    @JvmStatic
    fun unreachable(): Nothing = `bl0$$ExternalSyntheticLambda0`.m()
}

/** A result that had to be null and wasn't. */
object ResultChecks {
    @JvmStatic
    fun onNonNullResult(): Nothing = throw IllegalStateException()
}

/**
 * Wraps the InterruptedException in a RuntimeException that carries the caller's message and keeps
 * the interruption as its cause.
 */
object InterruptedWaitHandler {
    @JvmStatic
    fun handle(message: String, cause: InterruptedException): Nothing = throw RuntimeException(message, cause)
}

/** The app's assertions: a failure is reported, not thrown, and only while assertions are on. */
object Asserts {
    /**
     * Returns Unit rather than Nothing, so the caller's code after the call still runs.
     */
    @JvmStatic
    fun fail(message: String) {
        // The full name picks the reporter of com.yandex.android.common.assertion, not the
        // yads.AssertionReporter above, which throws IllegalStateException.
        com.yandex.android.common.assertion.AssertionReporter.reportFailure(message)
    }

    @JvmStatic
    fun fail() {
        // Reports through the same reporter with an empty message, for callers that have no text
        // to give.
        com.yandex.android.common.assertion.AssertionReporter.reportFailure("")
    }
}
