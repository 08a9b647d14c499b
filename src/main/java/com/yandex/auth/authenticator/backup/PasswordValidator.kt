/*
 * Checks a password locally first and then through NetworkService. Length, the
 * four-character-class rule and the allowed-character range are tested in that order, and the
 * first failing check returns its Result. Only a password that passes all of them is SHA-1 hashed,
 * and the first ten hex characters of that hash are sent to validatePasswordHash. An ok response
 * with a non-empty found list gives WEAK and an empty one gives OK. A failed call or any other
 * status gives OTHER.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.backup.IPasswordValidator.Companion.MAX_LENGTH
import com.yandex.auth.authenticator.backup.IPasswordValidator.Companion.MIN_LENGTH
import com.yandex.auth.authenticator.backup.IPasswordValidator.Result
import com.yandex.auth.authenticator.encoding.ShaEncoder
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.network.resources.backup.PasswordHashValidationResponse
import io.ktor.util.hex
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PasswordValidator(
    private val networkService: NetworkService,
) : IPasswordValidator {

    @Throws(NoSuchAlgorithmException::class)
    override suspend fun validate(password: String): Result {
        if (password.length < MIN_LENGTH) return Result.TOO_SHORT
        if (password.length > MAX_LENGTH) return Result.TOO_LONG

        val hasUpperCase = """[A-Z]""".toRegex().containsMatchIn(password)
        val hasLowerCase = """[a-z]""".toRegex().containsMatchIn(password)
        val hasNumber = """[0-9]""".toRegex().containsMatchIn(password)
        val hasSpecial = """[^A-Za-z0-9]""".toRegex().containsMatchIn(password)

        if (!hasUpperCase) return Result.WEAK
        if (!hasLowerCase) return Result.WEAK
        if (!hasNumber) return Result.WEAK
        if (!hasSpecial) return Result.WEAK

        // Only ASCII 0x21 to 0x7D without 0x27 is allowed, so a space, a tilde or any non-ASCII
        // character is rejected. A space already counts as special above, so "Abc 1234" gets past
        // the WEAK checks and returns PROHIBITED_SYMBOLS here.
        if ("""[^\x21-\x26\x28-\x7D]""".toRegex().containsMatchIn(password)) return Result.PROHIBITED_SYMBOLS

        val sha = hex(ShaEncoder.sha1(password.toByteArray()))
        // Only this 10-character prefix of the 40-character hex digest is passed to the network
        // call.
        val sha5 = sha.take(PREFIX_LENGTH)

        // Only connectivity and cancellation errors propagate; any other failure yields OTHER
        val response: PasswordHashValidationResponse = withContext(Dispatchers.IO) {
            try {
                networkService.validatePasswordHash(sha5)
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetworkService.NoConnectionException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        } ?: return Result.OTHER

        return if (response.status == "ok") {
            if (response.found.isNotEmpty()) {
                Result.WEAK
            } else {
                Result.OK
            }
        } else {
            Result.OTHER
        }
    }

    companion object {

        const val PREFIX_LENGTH = 10
    }
}
