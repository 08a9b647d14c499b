package com.yandex.passport.data.models

/** The backend's verdict on a phone number: its international form and whether it can take a call or a flash call. */
data class PhoneNumberValidationResult(
    val phoneNumber: String,
    val validForCall: Boolean,
    val validForFlashCall: Boolean
)
