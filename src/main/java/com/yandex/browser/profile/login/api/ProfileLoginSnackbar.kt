/*
 * Describes the messages shown in snackbars after profile login and account actions, as a sealed
 * Parcelable hierarchy so a message can travel through a Parcel and be turned into text only once
 * an Activity is at hand. Each case carries an optional icon. Fixed messages go through
 * SimpleSnackbar and a single string resource, while ProfileDeleted formats the deleted profile's
 * name into its string.
 */
package com.yandex.browser.profile.login.api

import android.app.Activity
import android.os.Parcelable
import com.yandex.yazeka.R
import kotlinx.parcelize.Parcelize

/**
 * icon is a drawable resource id, or null for no icon; among the cases shown, only ProfileDeleted
 * and WebAccountSwitched set one.
 */
sealed class ProfileLoginSnackbar(
    @JvmField public val icon: Int?
) : Parcelable {

    public abstract fun getText(activity: Activity): String

    public sealed class SimpleSnackbar(
        public val textRes: Int, icon: Int?
    ) : ProfileLoginSnackbar(icon) {
        /**
         * Final, so every fixed-message case resolves its text from textRes alone.
         */
        final override fun getText(activity: Activity): String {
            return activity.getString(textRes)
        }
    }

    @Parcelize
    public data class ProfileDeleted(
        public val profileName: String
    ) : ProfileLoginSnackbar(R.drawable.profile_login_snackbar_icon_check) {
        override fun getText(activity: Activity): String {
            // Pads the name with a space on each side, so "Work" becomes " Work "; an empty name
            // becomes a single space.
            val name = if (profileName.isEmpty()) " " else " $profileName "
            return activity.getString(R.string.profile_login_deleted_snackbar, name)
        }
    }

    @Parcelize
    public data object ActionWithAccountFailed : SimpleSnackbar(
        R.string.profile_login_account_action_error_snackbar_text, null
    )

    @Parcelize
    public data object LoginFailed : SimpleSnackbar(
        R.string.profile_login_login_failed_snackbar_text, null
    )

    @Parcelize
    public data object LogoutFailed : SimpleSnackbar(
        R.string.profile_login_sign_out_failed_snackbar_text, null
    )

    @Parcelize
    public data object DeleteAccountFailed : SimpleSnackbar(
        R.string.profile_login_error_deleting_account_error_snackbar_text, null
    )

    @Parcelize
    public data object ProfileDeleteFailed : SimpleSnackbar(
        R.string.profile_login_error_deleting_profile_error_snackbar_text, null
    )

    @Parcelize
    public data object WebAccountSwitchFailed : SimpleSnackbar(
        R.string.profile_login_manage_accounts_error_changing_account_in_web_snackbar_text, null
    )

    @Parcelize
    public data object WebAccountSwitched : SimpleSnackbar(
        R.string.profile_login_web_account_switched_snackbar_text,
        R.drawable.profile_login_snackbar_icon_check
    )

    @Parcelize
    public data object RefreshAuthFailed : SimpleSnackbar(
        R.string.profile_login_error_updating_account_snackbar_text, null
    )

    @Parcelize
    public data object EnableSyncFailed : SimpleSnackbar(
        R.string.profile_login_enable_sync_failed_snackbar_text, null
    )
}
