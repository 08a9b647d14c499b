/*
 * Implements the credential interface with no backing service, so it can be given to callers in
 * place of a working one. The class has no state, and no method reads its arguments.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context

/**
 * Stub implementation which always returns credentials save as false and requesting fails
 */
class StubCredentialManagerInterface : CredentialManagerInterface {
    override suspend fun save(
        credentials: CredentialManagerInterface.Credentials.LoginPasswordCredentials,
        place: GoogleCredentialManagerImpl.Companion.CredentialManagerPlace,
    ): Boolean = false

    override suspend fun request(
        place: GoogleCredentialManagerImpl.Companion.CredentialManagerPlace,
        value: String
    ): Result<CredentialManagerInterface.Credentials> {
        // The failure carries a NotImplementedError as its cause, so callers can tell this outcome
        // apart from other request errors.
        return Result.failure(Exception("Stub implementation", NotImplementedError()))
    }


    override suspend fun request(
        isFromDialog: Boolean,
        place: GoogleCredentialManagerImpl.Companion.CredentialManagerPlace
    ): Result<CredentialManagerInterface.Credentials> {
        return Result.failure(Exception("Stub implementation", NotImplementedError()))
    }

    /**
     * Ignores the context, so no activity reference is kept.
     */
    override fun attachToActivity(activity: Context) = Unit

}
