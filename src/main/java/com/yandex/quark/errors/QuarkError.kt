/*
 * Models errors as a sealed hierarchy, so a `when` over them can cover every case; each variant
 * exposes a message, and internal errors also carry an open-ended reason.
 */
package com.yandex.quark.errors

public sealed class QuarkError {
    public abstract val message: String

    public data class ServerError(
        override val message: String,
    ) : QuarkError()

    public data class NoConnection(
        override val message: String,
    ) : QuarkError()

    public data object InsufficientPermission : QuarkError() {
        override val message: String = "Microphone unavailable"

        /**
         * Includes the fixed message, which a data object's default string form would leave out.
         */
        override fun toString(): String = "InsufficientPermission(message=$message)"
    }

    public data class InternalClientError(
        public val reason: AbstractReason,
        override val message: String,
    ) : QuarkError() {
        public interface AbstractReason
    }
}
