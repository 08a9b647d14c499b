/*
 * Fields shared by every account blueprint: id, login, OTP length, optional image, optional
 * creation time and creation type.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

sealed interface IAccountBlueprint {
	val id: Id
	val login: Login
	val otpLength: OtpLength
	val image: Uri?

	val createdAt: Time?

	val creationType: AccountCreationType
}
