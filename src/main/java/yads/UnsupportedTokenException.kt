package yads

/**
 * Input that cannot be used: a missing or malformed value, or an HTTP response that is not a
 * success (then [code] is its status code).
 */
class UnsupportedTokenException : Exception {
    @JvmField
    val code: Int

    constructor() : super() {
        code = 0
    }

    constructor(message: String?, code: Int) : super(message) {
        this.code = code
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        code = 0
    }

    constructor(response: retrofit2.Response<*>) : super("HTTP ${response.code()} ${response.message()}") {
        code = response.code()
    }

    constructor(response: okhttp3.Response) : super("HTTP ${response.code} ${response.message}") {
        code = response.code
    }
}
