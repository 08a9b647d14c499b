package com.yandex.iot.enrollment.js

/**
 * The host's voice print enrollment. The default, which [EMPTY] keeps, is a host without it: every
 * enrollment fails.
 */
interface VoiceEnrollmentFeature {
    suspend fun startVoicePrint(id: String): Result<Unit> =
        Result.failure(UnsupportedOperationException("No voice print enrollment"))

    companion object Empty {
        @JvmField
        val EMPTY: VoiceEnrollmentFeature = `VoiceEnrollmentFeature$Companion`.EMPTY
    }
}
