/*
 * Models DRM loading errors as IOExceptions. The message falls back to the cause's text, while
 * ErrorDiagnostic builds it from isFatal and error.
 */
package ru.yandex.video.player.drm

import java.io.IOException

sealed class DrmLoadException(cause: Throwable, message: String? = null) : IOException(message ?: cause.toString(), cause) {

    class ErrorProvisionRequestException(cause: Throwable) : DrmLoadException(cause)

    class ErrorDiagnostic(val isFatal: Boolean, val error: String, cause: Throwable) : DrmLoadException(cause, "isFatal: $isFatal, error: $error")

}
