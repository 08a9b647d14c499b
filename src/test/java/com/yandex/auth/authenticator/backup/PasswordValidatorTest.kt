package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.backup.IPasswordValidator.Result
import com.yandex.auth.authenticator.library.di.modules.BackupModule
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.network.resources.backup.PasswordHashValidationResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidatorTest {

    private val sentPrefixes = mutableListOf<String>()
    private var answer: PasswordHashValidationResponse? = PasswordHashValidationResponse("ok")

    // Answers the leaked-password check only; any other call is not part of this job.
    private val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkService::class.java)) { _, method, args ->
        check(method.name == "validatePasswordHash")
        sentPrefixes += args[0] as String
        answer ?: throw IllegalStateException("server error")
    } as NetworkService

    private fun validate(password: String) = runBlocking { BackupModule.providePasswordValidator(network).validate(password) }

    @Test
    fun aBackupPasswordIsCheckedLocallyThenAgainstLeakedHashes() {
        assertEquals(Result.OK, validate("Passw0rd!"))
        // SHA-1 of "Passw0rd!" begins f4a69973e7: only its first ten hex digits leave the device.
        assertEquals(listOf("f4a69973e7"), sentPrefixes)
        answer = PasswordHashValidationResponse("ok", listOf("f4a69973e7..."))
        assertEquals(Result.WEAK, validate("Passw0rd!"))
        answer = PasswordHashValidationResponse("error")
        assertEquals(Result.OTHER, validate("Passw0rd!"))
        answer = null
        assertEquals(Result.OTHER, validate("Passw0rd!"))
    }

    @Test
    fun passwordsRefusedBeforeAnyRequest() {
        assertEquals(Result.TOO_SHORT, validate("Pa0!Pa0"))
        assertEquals(Result.TOO_LONG, validate("Pa0!" + "a".repeat(252)))
        assertEquals(listOf(Result.WEAK, Result.WEAK, Result.WEAK, Result.WEAK),
            listOf("password0!", "PASSWORD0!", "Password!!", "Password00").map { validate(it) })
        assertEquals(Result.PROHIBITED_SYMBOLS, validate("Pass word0"))
        assertEquals(Result.PROHIBITED_SYMBOLS, validate("Passw0rd'"))
        assertEquals(emptyList<String>(), sentPrefixes)
    }
}
