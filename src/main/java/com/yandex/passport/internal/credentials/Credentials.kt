package com.yandex.passport.internal.credentials

import android.os.Parcelable
import com.yandex.passport.api.PassportCredentials
import kotlinx.parcelize.Parcelize

/** A client id and secret in the encrypted form the application stores them in. */
@Parcelize
data class Credentials(
    @JvmField val encryptedId: String,
    @JvmField val encryptedSecret: String,
) : PassportCredentials, Parcelable
