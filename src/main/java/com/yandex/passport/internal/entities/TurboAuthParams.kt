package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Values that prefill a quick sign-in. Only the phone number is named by a caller; the other three
 * slots are passed as null and read nowhere, so their names here are placeholders.
 */
@Parcelize
data class TurboAuthParams(
    val phoneNumber: String?,
    val value2: String?,
    val value3: String?,
    val value4: String?,
) : Parcelable {
    constructor(other: TurboAuthParams) : this(other.phoneNumber, other.value2, other.value3, other.value4)
}
