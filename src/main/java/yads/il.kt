package yads

/**
 * An error raised by the app's own code with a message and an optional cause; kind tells apart
 * the places that raise it.
 */
class il(message: String?, cause: Throwable?, val kind: Int) : RuntimeException(message, cause) {
    constructor(message: String?, kind: Int) : this(message, null, kind)
}
