package com.yandex.auth.authenticator.library.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Resources
import androidx.annotation.StringRes
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.models.Uuid
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.otp.OneTimePassword
import com.yandex.auth.authenticator.support.SupportInfoGenerator
import dagger.Lazy
import javax.inject.Provider

/**
 * The clipboard manager is fetched again on every copy. The notifications manager is created only
 * when a notification is first published.
 */
class Clipboard(
    private val clipboardManager: Provider<ClipboardManager>,
    private val resources: Resources,
    private val notificationsManager: Lazy<NotificationsManager>,
) {

    /**
     * Copies given UUID to the clipboard.  Publishes a notification if [notify] is true.
     *
     * @return true if the UUID was successfully written to the clipboard
     */
    fun copy(uuid: Uuid, notify: Boolean): Boolean {
        return copy(
            uuid.toString(),
            R.string.yandex_key_clipboard_uuid_label,
            notification = if (notify) Notification.UuidCopied() else null,
        )
    }

    /**
     * Copies given user support information string to the clipboard.  Publishes a notification if
     * [notify] is true.
     *
     * @return true if the support info was successfully written to the clipboard
     */
    fun copy(supportInfo: SupportInfoGenerator.SupportInfo, notify: Boolean): Boolean {
        return copy(
            supportInfo.string,
            R.string.yandex_key_clipboard_support_info_label,
            notification = if (notify) Notification.UserInfoCopied() else null,
        )
    }

    /**
     * Copies given OTP to the clipboard.  Publishes a notification if [notify] is true.
     *
     * @return true if the OTP was successfully written to the clipboard
     */
    fun copy(password: OneTimePassword, notify: Boolean): Boolean {
        return copy(
            password.toString(),
            R.string.yandex_key_clipboard_otp_label,
            notification = if (notify) Notification.CodeCopied() else null,
        )
    }

    /**
     * Shared by every public overload, which each pass their own label and optional notification.
     */
    private fun copy(text: String, @StringRes label: Int, notification: Notification?): Boolean {
        // With no ClipboardManager available, this returns false, writes nothing and publishes no
        // notification.
        val clipManager = clipboardManager.get() ?: return false
        // The label is the localized, user-visible description of the clip, separate from the
        // copied text.
        clipManager.setPrimaryClip(ClipData.newPlainText(resources.getString(label), text))
        // The notification is published only after the clip is set, so it never announces a copy
        // that was not made.
        notification?.also { notificationsManager.get().publish(it) }
        return true
    }
}
