/*
 * Maps each cached account to one row of passport_accounts and back. The entity itself implements
 * PassportAccountInfo, so rows that AccountsDao reads can be handed out as accounts directly. Its
 * uid and Android account are not columns: each row object rebuilds them, from uid plus
 * environment and from the two android_account columns. toEntity goes the other way, splitting an
 * account's uid and Android account into those columns. It sets rowId to 0, which Room's
 * autoGenerate treats as unset, so every insert gets a fresh id.
 */
package com.yandex.auth.browser.db.internal.account

import android.accounts.Account
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType

/** A row of the cached accounts table. */
@Entity(tableName = "passport_accounts")
data class PassportAccountEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "row_id") val rowId: Long,
    @ColumnInfo(name = "uid") val uidValue: Long,
    @ColumnInfo(name = "environment") val environment: AccountEnvironment,
    @ColumnInfo(name = "account_type") override val accountType: PassportAccountInfoType,
    @ColumnInfo(name = "primary_display_name") override val primaryDisplayName: String,
    @ColumnInfo(name = "secondary_display_name") override val secondaryDisplayName: String?,
    @ColumnInfo(name = "machine_readable_login") override val machineReadableLogin: String?,
    @ColumnInfo(name = "native_default_email") override val nativeDefaultEmail: String?,
    @ColumnInfo(name = "first_name") override val firstName: String?,
    @ColumnInfo(name = "last_name") override val lastName: String?,
    @ColumnInfo(name = "has_plus") override val hasPlus: Boolean,
    @ColumnInfo(name = "is_staff") override val isStaff: Boolean,
    @ColumnInfo(name = "is_avatar_empty") override val isAvatarEmpty: Boolean,
    @ColumnInfo(name = "avatar_url") override val avatarUrl: String?,
    @ColumnInfo(name = "android_account_name") val androidAccountName: String,
    @ColumnInfo(name = "android_account_type") val androidAccountType: String,
    @ColumnInfo(name = "is_authorized") override val isAuthorized: Boolean,
    @ColumnInfo(name = "is_2fa_enabled") override val is2faEnabled: Boolean,
    @ColumnInfo(name = "is_browser_account") override val isBrowserAccount: Boolean,
) : PassportAccountInfo {
    // Not a column: built when the row object is made, so a row with uid 42 and environment
    // TESTING yields AccountUid(42, TESTING).
    @Ignore
    override val uid: AccountUid = AccountUid(uidValue, environment)

    // Not a column: rebuilt from the name and type columns, which toEntity fills from
    // androidAccount.name and androidAccount.type.
    @Ignore
    override val androidAccount: Account = Account(androidAccountName, androidAccountType)
}

/** A new row (its id left to the table) holding the account's fields. */
fun PassportAccountInfo.toEntity(): PassportAccountEntity = PassportAccountEntity(
    rowId = 0,
    uidValue = uid.value,
    environment = uid.environment,
    accountType = accountType,
    primaryDisplayName = primaryDisplayName,
    secondaryDisplayName = secondaryDisplayName,
    machineReadableLogin = machineReadableLogin,
    nativeDefaultEmail = nativeDefaultEmail,
    firstName = firstName,
    lastName = lastName,
    hasPlus = hasPlus,
    isStaff = isStaff,
    isAvatarEmpty = isAvatarEmpty,
    avatarUrl = avatarUrl,
    androidAccountName = androidAccount.name,
    androidAccountType = androidAccount.type,
    isAuthorized = isAuthorized,
    is2faEnabled = is2faEnabled,
    isBrowserAccount = isBrowserAccount,
)
