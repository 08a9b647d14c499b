package yads

/** Shared listener of a selected item position, one kind per creating call. Kinds whose work is in no file throw. */
class PositionChangeListener(val kind: Int, val owner: Any?, val target: Any?) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Kind 7: the word-inflection card pager's page change.
        throw IllegalStateException("kind $kind: body in no file")
    }
}
