package yads

/**
 * A shared throw of compiled code under the name its callers use: the AssertionError of a
 * generated provider switch given an index it doesn't serve (as the first commit's
 * RecoveryRequestActivityComponentImpl throws it), and of a list differ meeting a null item paired
 * with a non-null one.
 */
object `vc$$ExternalSyntheticLambda0` {
    @JvmStatic
    fun `m$1`(): Nothing = throw AssertionError()
}
