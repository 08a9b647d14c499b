/*
 * Sealed set of three protection modes: device only, master password only, or both. The two flags
 * are derived from the variant, and only the password-bearing variants carry a MasterPassword.
 */
package com.yandex.auth.authenticator.security

sealed interface DataProtectionType {
    val isDeviceProtectionSet: Boolean get() = when (this) {
        DeviceOnly,
        is DeviceAndMasterPassword -> true
        is MasterPassword -> false
    }
    val isMasterPasswordSet: Boolean get() = when (this) {
        DeviceOnly -> false
        is DeviceAndMasterPassword,
        is MasterPassword -> true
    }

    class DeviceAndMasterPassword(val password: com.yandex.auth.authenticator.security.MasterPassword) : DataProtectionType

    object DeviceOnly : DataProtectionType

    class MasterPassword(val password: com.yandex.auth.authenticator.security.MasterPassword) : DataProtectionType
}
