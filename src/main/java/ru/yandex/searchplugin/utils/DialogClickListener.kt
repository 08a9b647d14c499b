/*
 * Turns a dialog button or list-item click into an action chosen by switchClass, casting the
 * untyped arg1 and arg2 to what that case expects. The dialog's which value means different things
 * per case. Cases 0 and 6 read it as a button id, case 2 reads it as a list index, the fallback
 * forwards it, and cases 1 and 5 ignore it.
 */
package ru.yandex.searchplugin.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.Fragment


import com.yandex.android.log.LogsProvider
import com.yandex.browser.preferences.fragments.AboutFragment
import com.yandex.imagesearch.qr.ui.QrPhoneNumbers
import com.yandex.imagesearch.qr.ui.QrActionPerformer
import com.yandex.imagesearch.qr.ui.`QrActionPerformer$UriPerformer` as UriPerformer

import flex.command.Command

import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.searchplugin.permission.PermissionDialogClickListener
import ru.yandex.searchplugin.settings.AliceIconDialogController
import ru.yandex.searchplugin.settings.NotificationBarSettingsFragment

/** Dispatches a dialog button click to the handler selected by [switchClass]. */
class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick; arg1 and arg2 have no fixed type and each branch casts them.
     */
    val switchClass: Int
    val arg1: Any?
    val arg2: Any?

    constructor(switchClass: Int, arg1: Any?, arg2: Any?) {
        this.switchClass = switchClass
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Stores the same three fields as the first constructor and only narrows arg1 to Activity? for
     * callers.
     */
    constructor(switchClass: Int, arg1: Activity?, arg2: Any?) {
        this.switchClass = switchClass
        this.arg1 = arg1
        this.arg2 = arg2
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (switchClass) {
            0 -> {
                // arg2 is copied under the label "clid info" only on the positive button; other
                // buttons just close the dialog.
                val context: Context = arg1 as Activity
                val s = arg2 as String?
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val data = ClipData.newPlainText("clid info", s)
                    try {
                        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, and a null
                        // manager skips the copy.
                        val clipboard = context.applicationContext.getSystemService("clipboard") as ClipboardManager?
                        clipboard?.setPrimaryClip(data)
                    } catch (e: Exception) {
                        // Clipboard failures are ignored.
                    }
                }
            }
            1 -> {
                // Unlike case 0, this copies on any button.
                val fragment: Fragment = arg1 as AboutFragment
                val s = arg2 as String?
                Command.copyStringToClipboard(fragment.activity, s)
            }
            2 -> {
                val performer = arg2 as UriPerformer
                val activity = arg1 as Activity
                // which indexes the phone-number list, so for numbers ["123"] and which 0 the
                // string is "tel:123". An index past the end throws.
                val s = "tel:" + (performer.mUri as QrPhoneNumbers).numbers[which]
                val uri = Uri.parse(s)
                // Fall back to http when the parsed uri has no scheme.
                val uri1 = if (TextUtils.isEmpty(uri.scheme)) Uri.parse("http://$s") else uri.normalizeScheme()
                // The action string is Intent.ACTION_VIEW.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = uri1
                QrActionPerformer.safeStartIntent(activity, intent)
            }
            // Kinds 3 (sign-in screen error) and 4 (debug info task) were cut: no file creates them
            // and their classes are in no file.
            5 -> {
                val controller = arg2 as AliceIconDialogController
                val context: Context = arg1 as Activity
                // The showing flag is cleared before the voice experiment is applied with false
                // and a null second argument.
                controller.mIsConfirmAliceIconShowing = false
                SdkComponentHolder2(context.applicationContext, 12).applyVoiceExperimentWithUserPermission(false, null)
            }
            6 -> {
                val fragment = arg1 as NotificationBarSettingsFragment
                val provider = arg2 as LogsProvider
                // Negative logs "NEGATIVE" and rechecks the lock-screen preference, positive logs
                // "POSITIVE" and unchecks the notification preference, and any other which, such
                // as neutral, does nothing.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        provider.logLockScreenHideDialogEvent("POSITIVE")
                        fragment.mNotificationPreference.setChecked(false)
                    }
                } else {
                    provider.logLockScreenHideDialogEvent("NEGATIVE")
                    fragment.mLockScreenPreference.setChecked(true)
                }
            }
            else -> {
                // Every switchClass without its own branch, 3 and 4 included, lands here. App
                // settings open first, then the same click goes to the wrapped listener.
                val context = arg1 as Context
                val lambda = arg2 as PermissionDialogClickListener
                Device.startActivity(context, Device.createAppSettings(context))
                lambda.onClick(dialog, which)
            }
        }
    }

}
