/*
 * Stores a single master password in the vault under one fixed key, and wraps the raw string in
 * MasterPassword on read.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.MasterPassword
import com.yandex.auth.authenticator.storage.IVault

class MasterPasswordSecureStorageDataSource(private val vault: IVault) {

    fun delete(): Boolean = vault.deleteObject(PASSWORD_KEY)

    fun get(): MasterPassword? = vault.string(PASSWORD_KEY)?.let {
        MasterPassword(it)
    }

    /**
     * Reads the vault again on each access, and is true whenever a string exists under the key.
     */
    val has: Boolean get() = get() != null

    fun put(password: MasterPassword): Boolean = vault.set(
        PASSWORD_KEY,
        password.value
    )

    private companion object {
        // Changing this key would make passwords saved earlier unreachable through get.
        const val PASSWORD_KEY = "pwd"
    }
}
