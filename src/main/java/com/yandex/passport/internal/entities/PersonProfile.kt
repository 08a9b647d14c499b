package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.api.`PassportPersonProfile$PassportGender`
import kotlinx.parcelize.Parcelize

/**
 * A person's profile fields as the profile update sends them (display name, names, birthday,
 * gender); a null field is left out of the request.
 */
@Parcelize
data class PersonProfile(
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val gender: `PassportPersonProfile$PassportGender`?,
) : Parcelable
