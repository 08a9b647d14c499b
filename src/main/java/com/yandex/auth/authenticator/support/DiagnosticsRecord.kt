package com.yandex.auth.authenticator.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding goes through the primary constructor, so the versions come from the input rather than
 * the fixed values below. Top-level keys are "app", "device" and "diag".
 */
@Serializable
class DiagnosticsRecord(
    @SerialName(value = "app")
    val application: Application,
    val device: Device,
    @SerialName(value = "diag")
    val account: Account
) {

    /**
     * The time zone value is kept as a string, not a number, and is serialized as "tzvalue" next
     * to "tzname".
     */
    @Serializable
    data class Device(
        @SerialName("hardware_id")
        val hardwareId: String,
        @SerialName("hardware_model")
        val hardwareModel: String,
        val manufacturer: String,
        @SerialName("os_id")
        val osId: String,
        @SerialName("tzname")
        val timeZoneName: String,
        @SerialName("tzvalue")
        val timeZoneValue: String
    )

    /**
     * Only the install location needs a serial name here; the other keys match the property names.
     */
    @Serializable
    data class Application(
        val build: Int,
        @SerialName("install_location")
        val installLocation: String,
        val uuid: String,
        val version: String
    )

    /**
     * The short serial names are the wire format and this object appears under the "diag" key.
     * Renaming a Kotlin property is harmless, but changing a serial name changes the JSON. No
     * field has a default, so decoding fails if any key is missing.
     */
    @Serializable
    data class Account(
        // Algorithm version.
        @SerialName("av")
        val algorithmVersion: Int,
        // Diagnostic version.
        @SerialName("dv")
        val diagnosticVersion: Int,
        // Manual account addition flag.
        @SerialName("mnl")
        val isManual: Boolean,
        // Account login.
        @SerialName("lid")
        val loginId: String,
        // Login key.
        @SerialName("lk")
        val loginKey: String,
        // Master password flag.
        @SerialName("master_password")
        val masterPassword: Boolean,
        // Pin code secret key id.
        @SerialName("psid")
        val pinSecretId: String,
        // Pin code secret key.
        @SerialName("psk")
        val pinSecretKey: String,
        // Secret id.
        @SerialName("sid")
        val secretId: String,
        // Secret key.
        @SerialName("sk")
        val secretKey: String,
        // Time correction.
        @SerialName("crr")
        val timeCorrection: Int,
        // Time when diagnostic record was taken.
        @SerialName("ts")
        val timestamp: Long,
        // TOTP key id.
        @SerialName("tid")
        val totpId: String,
        // TOTP key.
        @SerialName("tk")
        val totpKey: String,
        // Account uid.
        @SerialName("uid")
        val uidId: String,
        // UID key.
        @SerialName("uk")
        val uidKey: String
    ) {
        // Every record built through this constructor, or the shorter one below it, is stamped
        // with algorithm version 2 and diagnostic version 1, so callers cannot pick them. Changing
        // a version means editing both secondary constructors.
        constructor(
            // Manual account addition flag.
            isManual: Boolean,
            // Account login.
            loginId: String,
            // Login key.
            loginKey: String,
            // Master password flag.
            masterPassword: Boolean,
            // Pin code secret key id.
            pinSecretId: String,
            // Pin code secret key.
            pinSecretKey: String,
            // Secret id.
            secretId: String,
            // Secret key.
            secretKey: String,
            // Time correction.
            timeCorrection: Int,
            // Time when diagnostic record was taken.
            timestamp: Long,
            // TOTP key id.
            totpId: String,
            // TOTP key.
            totpKey: String,
            // Account uid.
            uidId: String,
            // UID key.
            uidKey: String
        ) : this(
            algorithmVersion = 2,
            diagnosticVersion = 1,
            isManual = isManual,
            timeCorrection = timeCorrection,
            timestamp = timestamp,
            masterPassword = masterPassword,
            uidId = uidId,
            uidKey = uidKey,
            loginId = loginId,
            loginKey = loginKey,
            totpId = totpId,
            totpKey = totpKey,
            secretId = secretId,
            secretKey = secretKey,
            pinSecretId = pinSecretId,
            pinSecretKey = pinSecretKey
        )

        // Without uid and pin code data; those fields are left empty.
        constructor(
            // Manual account addition flag.
            isManual: Boolean,
            // Account login.
            loginId: String,
            // Login key.
            loginKey: String,
            // Master password flag.
            masterPassword: Boolean,
            // Secret id.
            secretId: String,
            // Secret key.
            secretKey: String,
            // Time correction.
            timeCorrection: Int,
            // Time when diagnostic record was taken.
            timestamp: Long,
            // TOTP key id.
            totpId: String,
            // TOTP key.
            totpKey: String
        ) : this(
            algorithmVersion = 2,
            diagnosticVersion = 1,
            isManual = isManual,
            timeCorrection = timeCorrection,
            timestamp = timestamp,
            masterPassword = masterPassword,
            uidId = "",
            uidKey = "",
            loginId = loginId,
            loginKey = loginKey,
            totpId = totpId,
            totpKey = totpKey,
            secretId = secretId,
            secretKey = secretKey,
            pinSecretId = "",
            pinSecretKey = ""
        )
    }
}
