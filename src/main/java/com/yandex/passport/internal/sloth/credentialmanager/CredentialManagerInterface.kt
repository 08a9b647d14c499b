/*
 * Declares how credentials are saved and requested for a given place, and their result type. Each
 * result records whether it came from a dialog. Implementations need an activity context passed
 * through attachToActivity.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context

interface CredentialManagerInterface {
    /**
     * Sealed, so a when over a request result can cover both subtypes without an else branch.
     */
    sealed class Credentials(val isFromDialog: Boolean) {
        class LoginPasswordCredentials(
            val username: String,
            val password: String,
            isFromDialog: Boolean,
        ) : Credentials(isFromDialog)

        class PublicKeyCredentials(val response: String, isFromDialog: Boolean) : Credentials(isFromDialog)
    }

    /**
     * @return true if credentials saved correctly
     */
    suspend fun save(
        credentials: Credentials.LoginPasswordCredentials,
        place: GoogleCredentialManagerImpl.Companion.CredentialManagerPlace,
    ): Boolean

    suspend fun request(place: GoogleCredentialManagerImpl.Companion.CredentialManagerPlace, value: String): Result<Credentials>

    suspend fun request(isFromDialog: Boolean, place: GoogleCredentialManagerImpl.Companion.CredentialManagerPlace): Result<Credentials>

    fun attachToActivity(activity: Context)
}
