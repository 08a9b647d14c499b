/*
 * Decodes tag counts from JSON and maps them to one polling type for an account.
 */
package com.yandex.auth.authenticator.network.resources

import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.polling.TooManyTracksException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tags(
    @SerialName("2fa_pictures")
    val picturesCount: Int = 0,
    @SerialName("number_for_pictures")
    val numberCount: Int = 0,
) {
    fun toPollingType(uid: Uid): Result<PollingType> =
        when {
            // Checked first, so counts 1 and 1 (sum 2) fail with TooManyTracksException; zero in
            // both falls to the IllegalStateException branch.
            picturesCount + numberCount > 1 -> Result.failure(TooManyTracksException(uid))
            picturesCount == 1 -> Result.success(PollingType.PICTURES)
            numberCount == 1 -> Result.success(PollingType.NUMBER)
            else -> Result.failure(IllegalStateException())
        }
}
