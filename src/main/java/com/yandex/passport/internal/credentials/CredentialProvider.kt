package com.yandex.passport.internal.credentials

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a request takes the application's client credentials from: the caller's own, the ones the
 * passport properties hold for the environment, or none at all.
 */
sealed class CredentialProvider : Parcelable {

    @Parcelize
    data class Provided(@JvmField val clientCredentials: Credentials) : CredentialProvider()

    @Parcelize
    data object FromProperties : CredentialProvider()

    @Parcelize
    data object NoCredentials : CredentialProvider()
}
