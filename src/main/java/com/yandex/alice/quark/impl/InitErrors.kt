package com.yandex.alice.quark.impl

import com.yandex.quark.errors.QuarkError
import com.yandex.quark.utils.Result

/** Errors of the core's start-up. */
object InitErrors {
    /** The core failed to initialize or to start; [error] says why. */
    data class StartError(val error: QuarkError) {
        companion object {
            /** A failure that carries an internal client error with [reason] and [message]. */
            @JvmStatic
            fun internalClientError(
                reason: QuarkError.InternalClientError.AbstractReason,
                message: String?,
            ): Result.Failure<QuarkError.InternalClientError> =
                Result.Failure(QuarkError.InternalClientError(reason, message ?: ""))
        }
    }
}
