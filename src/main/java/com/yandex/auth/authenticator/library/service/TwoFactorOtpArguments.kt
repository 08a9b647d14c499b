/*
 * Carries two-factor OTP arguments across process boundaries as a Parcelable, built from the
 * passport library's argument object. writeToParcel and CREATOR.createFromParcel must agree field
 * by field on order and encoding. yandexSecret turns the raw secret and pin strings into a
 * Secret.Yandex.
 */
package com.yandex.auth.authenticator.library.service

import android.os.Parcel
import android.os.Parcelable

import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.passport.api.limited.PassportTwoFactorOtpArguments

public data class TwoFactorOtpArguments(
    public val isTeam: Boolean?,
    public val pin: String?,
    public val secret: String?,
    public val uid: String?,
) : Parcelable {
    public constructor(passportArguments: PassportTwoFactorOtpArguments) : this(
        passportArguments.isTeam,
        passportArguments.pin,
        passportArguments.secret,
        passportArguments.uid,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The nullable Boolean is written as a presence flag followed by the value: null is
            // written as [0], true as [1, 1] and false as [1, 0].
            if (isTeam == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTeam) 1 else 0)
            }
            writeString(pin)
            writeString(secret)
            writeString(uid)
        }
    }

    public val yandexSecret: Secret.Yandex?
        get() = secret
            ?.let { secret ->
                pin
                    ?.let(::Pin)
                    ?.let { Secret.Yandex(secret, it) }
                    ?: Secret.Yandex(secret)
            }

    public companion object CREATOR : Parcelable.Creator<TwoFactorOtpArguments> {
        override fun createFromParcel(parcel: Parcel): TwoFactorOtpArguments {
            return with(parcel) {
                TwoFactorOtpArguments(
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<TwoFactorOtpArguments?> {
            return arrayOfNulls(size)
        }
    }
}
