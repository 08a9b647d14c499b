/*
 * Holds the current protection type in a StateFlow that is loaded from the data source at
 * construction, and writes each change through to the data source. Reads such as isPasswordCorrect
 * and currentMasterPasswordLength use the flow, while hasBeenSetAnyType asks the data source.
 * setDeviceProtection and setMasterPassword compute a new type from the current one and retry
 * until a compareAndSet on the flow succeeds.
 */
package com.yandex.auth.authenticator.security

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DataProtectionManager(
    private val dataProtectionDataSource: IDataProtectionDataSource
) {
    private val mutableDataProtectionType = MutableStateFlow(dataProtectionDataSource.load())
    val dataProtectionType: StateFlow<DataProtectionType> = mutableDataProtectionType.asStateFlow()
    /**
     * Asks the data source rather than the flow, because the flow always holds some type, falling
     * back to DeviceOnly even when no password is stored.
     */
    val hasBeenSetAnyType: Boolean get() = dataProtectionDataSource.hasData

    val currentDataProtectionType: DataProtectionType get() = dataProtectionType.value
    val currentMasterPasswordLength: Int? get() = when (val current = currentDataProtectionType) {
        DataProtectionType.DeviceOnly -> null
        is DataProtectionType.DeviceAndMasterPassword -> current.password.length
        is DataProtectionType.MasterPassword -> current.password.length
    }

    /**
     * Sets the flow unconditionally, without the compare-and-set retry that the setters below use.
     */
    private fun storeDataProtectionType(value: DataProtectionType) {
        mutableDataProtectionType.value = value
        dataProtectionDataSource.store(value)
    }

    fun dropDeviceProtection(value: MasterPassword) {
        storeDataProtectionType(DataProtectionType.MasterPassword(value))
    }

    /**
     * DeviceOnly has no password to compare, so every candidate is rejected. For the other
     * variants, MasterPassword.equals compares the underlying strings.
     */
    fun isPasswordCorrect(password: MasterPassword): Boolean = when (val current = currentDataProtectionType) {
        DataProtectionType.DeviceOnly -> false
        is DataProtectionType.MasterPassword -> password == current.password
        is DataProtectionType.DeviceAndMasterPassword -> password == current.password
    }

    fun replaceMasterPasswordWithDeviceProtection() {
        storeDataProtectionType(DataProtectionType.DeviceOnly)
    }

    /**
     * Reloads after drop rather than assigning a type directly, so the flow holds whatever load
     * derives from the emptied entries.
     */
    fun reset() {
        dataProtectionDataSource.drop()
        mutableDataProtectionType.value = dataProtectionDataSource.load()
    }

    /**
     * Toggles the device flag and keeps any password. MasterPassword(p) with true becomes
     * DeviceAndMasterPassword(p), and DeviceAndMasterPassword(p) with false becomes
     * MasterPassword(p). Passing false while the type is DeviceOnly throws IllegalStateException
     * through error, since no protection would remain.
     */
    fun setDeviceProtection(value: Boolean) {
        while (true) {
            val oldValue = dataProtectionType.value
            val newValue = when (oldValue) {
                is DataProtectionType.DeviceAndMasterPassword -> {
                    if (value) oldValue
                    else DataProtectionType.MasterPassword(oldValue.password)
                }
                is DataProtectionType.MasterPassword -> {
                    if (value) DataProtectionType.DeviceAndMasterPassword(oldValue.password)
                    else oldValue
                }
                DataProtectionType.DeviceOnly -> {
                    if (value) oldValue
                    else error("Completely turning off protection is not allowed")
                }
            }
            dataProtectionDataSource.store(newValue)
            // compareAndSet fails if the flow changed after oldValue was read. The loop then
            // recomputes from the fresh value and stores again.
            if (mutableDataProtectionType.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    /**
     * Setting a password on DeviceOnly yields DeviceAndMasterPassword, so device protection stays
     * on. An existing MasterPassword type keeps the device flag off and only swaps the password.
     */
    fun setMasterPassword(value: MasterPassword) {
        while (true) {
            val oldValue = dataProtectionType.value
            val newValue = when (oldValue) {
                is DataProtectionType.DeviceAndMasterPassword,
                DataProtectionType.DeviceOnly -> {
                    DataProtectionType.DeviceAndMasterPassword(value)
                }
                is DataProtectionType.MasterPassword -> {
                    DataProtectionType.MasterPassword(value)
                }
            }
            dataProtectionDataSource.store(newValue)
            if (mutableDataProtectionType.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }
}
