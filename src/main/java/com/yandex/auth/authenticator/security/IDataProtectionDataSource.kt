/*
 * Storage contract that saves, restores and clears a DataProtectionType.
 */
package com.yandex.auth.authenticator.security

interface IDataProtectionDataSource {
    val hasData: Boolean

    fun drop()

    fun load(): DataProtectionType

    fun store(value: DataProtectionType)
}
