package yads

/** Shared action of compiled code, one kind per creating call. Kinds whose work is in no file throw. */
class ai(val owner: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 4 (the snackbar a FlexLogger(view) builds) and kind 5 (its button action).
        throw IllegalStateException("kind $kind: body in no file")
    }
}
