/*
 * Holds a snapshot of the current account as a class that can be encoded with protobuf, while
 * still serving as a PassportAccountInfo. The uid, environment and account type are stored as raw
 * numbers, and the Android account is stored as its name and type strings. Transient properties
 * rebuild the typed values from those stored fields each time an instance is built or decoded.
 * fromAccountInfo turns any account info into this form.
 */
package com.yandex.auth.browser.db.internal.account.current

import android.accounts.Account
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.auth.browser.db.internal.account.AccountEnvironmentConverter
import com.yandex.auth.browser.db.internal.account.PassportAccountTypeConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Proto numbers 1 to 18 fix the wire layout. Renumbering or reusing one would make bytes that were
 * already stored decode into the wrong fields.
 */
@Serializable
data class CurrentAccountSerializable(
    @ProtoNumber(1)
    val uidValue: Long,
    @ProtoNumber(2)
    val environmentValue: Int,
    @ProtoNumber(3)
    val accountTypeValue: Int,
    @ProtoNumber(4)
    override val primaryDisplayName: String,
    @ProtoNumber(5)
    override val secondaryDisplayName: String?,
    @ProtoNumber(6)
    override val machineReadableLogin: String?,
    @ProtoNumber(7)
    override val nativeDefaultEmail: String?,
    @ProtoNumber(8)
    override val firstName: String?,
    @ProtoNumber(9)
    override val lastName: String?,
    @ProtoNumber(10)
    override val hasPlus: Boolean,
    @ProtoNumber(11)
    override val isStaff: Boolean,
    @ProtoNumber(12)
    override val isAvatarEmpty: Boolean,
    @ProtoNumber(13)
    override val avatarUrl: String?,
    @ProtoNumber(14)
    val androidAccountName: String,
    @ProtoNumber(15)
    val androidAccountType: String,
    @ProtoNumber(16)
    override val isAuthorized: Boolean,
    @ProtoNumber(17)
    override val is2faEnabled: Boolean,
    @ProtoNumber(18)
    override val isBrowserAccount: Boolean,
) : PassportAccountInfo {

    // Derived from the serialized raw values; not serialized themselves.
    @Transient
    override val uid: AccountUid = AccountUid(
        uidValue,
        AccountEnvironmentConverter.convertTo(environmentValue)
    )
    /**
     * Like uid, this is recomputed by its initializer on every construction, decoding included, so
     * it always follows accountTypeValue.
     */
    @Transient
    override val accountType: PassportAccountInfoType = PassportAccountTypeConverter.convertTo(accountTypeValue)
    /**
     * Only the name and type strings are stored. The Account object is rebuilt from them on each
     * construction.
     */
    @Transient
    override val androidAccount: Account = Account(androidAccountName, androidAccountType)

    companion object {

        fun fromAccountInfo(account: PassportAccountInfo): CurrentAccountSerializable {
            // An argument that is already this class is returned as it is, with no copy. Otherwise
            // every property is read through the interface, and the environment and account type
            // go back to ints via convertFrom, the reverse of the convertTo calls above.
            return account as? CurrentAccountSerializable ?: CurrentAccountSerializable(
                uidValue = account.uid.value,
                environmentValue = AccountEnvironmentConverter.convertFrom(account.uid.environment),
                accountTypeValue = PassportAccountTypeConverter.convertFrom(account.accountType),
                primaryDisplayName = account.primaryDisplayName,
                secondaryDisplayName = account.secondaryDisplayName,
                machineReadableLogin = account.machineReadableLogin,
                nativeDefaultEmail = account.nativeDefaultEmail,
                firstName = account.firstName,
                lastName = account.lastName,
                hasPlus = account.hasPlus,
                isStaff = account.isStaff,
                isAvatarEmpty = account.isAvatarEmpty,
                avatarUrl = account.avatarUrl,
                androidAccountName = account.androidAccount.name,
                androidAccountType = account.androidAccount.type,
                isAuthorized = account.isAuthorized,
                is2faEnabled = account.is2faEnabled,
                isBrowserAccount = account.isBrowserAccount,
            )
        }
    }
}
