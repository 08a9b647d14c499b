package com.yandex.quark.jni

/**
 * Thrown by the native layer with its error code and message. The nested kinds tell which native
 * call failed.
 */
open class NativeException(val code: Int, message: String?) : Exception(message) {
    // FailedToRecognize, which reports this error, takes a non-null message.
    class GetTypeError(code: Int, override val message: String) : NativeException(code, message)

    class GetIdError(code: Int, message: String?) : NativeException(code, message)

    class GetSupportedDirectivesError(code: Int, message: String?) : NativeException(code, message)

    class GetCurrentStateError(code: Int, message: String?) : NativeException(code, message)

    class GetDirectiveHandlerNameError(code: Int, message: String?) : NativeException(code, message)

    class HandleDirectiveError(code: Int, message: String?) : NativeException(code, message)

    class AddListenerError(code: Int, message: String?) : NativeException(code, message)
}
