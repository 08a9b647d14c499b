/*
 * Persists a DataProtectionType in the vault as two entries, a master password string and a
 * device-protection flag, and rebuilds the type from them. store writes the pair for each variant,
 * load maps the pair back, and drop removes both entries.
 */
package com.yandex.auth.authenticator.security

import com.yandex.auth.authenticator.storage.IVault

class DataProtectionDataSource(private val vault: IVault) : IDataProtectionDataSource {
    private companion object {
        const val MASTER_PASSWORD_KEY = "com.yandex.auth.authenticator.master_password"
        const val USE_DEVICE_PROTECTION_KEY = "com.yandex.auth.authenticator.use_device_protection"
    }

    override val hasData: Boolean
        get() =
            vault.existsObject(MASTER_PASSWORD_KEY)
                    ||
                    vault.existsObject(USE_DEVICE_PROTECTION_KEY)

    override fun drop() {
        vault.deleteObject(MASTER_PASSWORD_KEY)
        vault.deleteObject(USE_DEVICE_PROTECTION_KEY)
    }

    /**
     * A stored password that fails MasterPassword.from is treated as absent, so load then reports
     * DeviceOnly whatever the flag says. A missing flag reads as false, so a stored password
     * "abcd" with no flag gives MasterPassword.
     */
    override fun load(): DataProtectionType {
        val password = vault.string(MASTER_PASSWORD_KEY)?.let { MasterPassword.from(it) }
        val useDeviceProtection = vault.bool(USE_DEVICE_PROTECTION_KEY) ?: false
        return when {
            password == null -> {
                DataProtectionType.DeviceOnly
            }
            useDeviceProtection -> {
                DataProtectionType.DeviceAndMasterPassword(password)
            }
            !useDeviceProtection -> {
                DataProtectionType.MasterPassword(password)
            }
            else -> DataProtectionType.DeviceOnly
        }
    }

    override fun store(value: DataProtectionType) {
        when (value) {
            // DeviceOnly is encoded by removing the password entry, because load picks DeviceOnly
            // from a missing password alone.
            DataProtectionType.DeviceOnly -> {
                vault.deleteObject(MASTER_PASSWORD_KEY)
                vault.set(USE_DEVICE_PROTECTION_KEY, true)
            }
            is DataProtectionType.DeviceAndMasterPassword -> {
                vault.set(MASTER_PASSWORD_KEY, value.password.value)
                vault.set(USE_DEVICE_PROTECTION_KEY, true)
            }
            is DataProtectionType.MasterPassword -> {
                vault.set(MASTER_PASSWORD_KEY, value.password.value)
                vault.set(USE_DEVICE_PROTECTION_KEY, false)
            }
        }
    }
}
