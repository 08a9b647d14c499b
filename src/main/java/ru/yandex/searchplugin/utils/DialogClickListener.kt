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
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.ShowFragmentInfo
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.util.DebugInfoUtil
import com.yandex.passport.internal.util.DebugUiUtil
import com.yandex.passport.legacy.lx.AsynchronousTask
import com.yandex.passport.legacy.lx.`Task$3`
import com.yandex.suggest.div.`DivUtils$$ExternalSyntheticLambda0`
import com.yandex.videoeditor.VideoEditorActivityLambda7

import flex.command.Command

import io.appmetrica.analytics.impl.`Y$$ExternalSyntheticLambda0`

import ru.rustore.sdk.appupdate.Z
import ru.yandex.searchplugin.permission.PermissionDialogClickListener
import ru.yandex.searchplugin.settings.AliceIconDialogController
import ru.yandex.searchplugin.settings.NotificationBarSettingsFragment

/** Dispatches a dialog button click to the handler selected by [switchClass]. */
class DialogClickListener : DialogInterface.OnClickListener {

    val switchClass: Int
    val arg1: Any?
    val arg2: Any?

    constructor(switchClass: Int, arg1: Any?, arg2: Any?) {
        this.switchClass = switchClass
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Arguments typed as Activity resolve to this overload. It stores the same fields as the
     * general one.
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
                val context: Context = arg1 as Activity
                val s = arg2 as String?
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val data = ClipData.newPlainText("clid info", s)
                    try {
                        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. Any failure to
                        // reach the clipboard is swallowed so the click never crashes.
                        val clipboard = context.applicationContext.getSystemService("clipboard") as ClipboardManager?
                        clipboard?.setPrimaryClip(data)
                    } catch (e: Exception) {
                        // Clipboard failures are ignored.
                    }
                }
            }
            1 -> {
                val fragment: Fragment = arg1 as AboutFragment
                val s = arg2 as String?
                Command.copyStringToClipboard(fragment.activity, s)
            }
            2 -> {
                val performer = arg2 as UriPerformer
                val activity = arg1 as Activity
                // which is used as an index into the array, so this handler expects list item
                // clicks. A button constant is negative and would throw. For example, which = 1
                // with ["123", "456"] gives "tel:456".
                val s = "tel:" + (performer.mUri as QrPhoneNumbers).numbers[which]
                val uri = Uri.parse(s)
                // Fall back to http when the parsed uri has no scheme.
                val uri1 = if (TextUtils.isEmpty(uri.scheme)) Uri.parse("http://$s") else uri.normalizeScheme()
                val intent = Intent("android.intent.action.VIEW")
                intent.data = uri1
                QrActionPerformer.safeStartIntent(activity, intent)
            }
            3 -> {
                val fragment = arg1 as BaseDomikFragment
                val e = arg2 as EventError
                val commonViewModel: CommonViewModel = fragment.commonViewModel
                // fatalError is set before the event is posted. postValue delivers later on the
                // main thread, so observers handling "pop_back" already see the error.
                commonViewModel.fatalError = e
                commonViewModel.showFragmentEvent.postValue(ShowFragmentInfo(null, "pop_back", false, 1))
            }
            4 -> {
                val util = arg1 as DebugUiUtil
                val context = arg2 as Context
                val debugInfoUtil: DebugInfoUtil = util.debugInfoUtil
                val lambda = `Y$$ExternalSyntheticLambda0`(debugInfoUtil, 26)
                val task = `Task$3`(lambda)
                // The new canceller overwrites any earlier one stored on util.
                util.retrievalTaskCanceller = AsynchronousTask(task)
                    .enqueue(VideoEditorActivityLambda7(6, util, context), `DivUtils$$ExternalSyntheticLambda0`(8))
            }
            5 -> {
                val controller = arg2 as AliceIconDialogController
                val context: Context = arg1 as Activity
                // The flag is cleared for every button, not only the positive one.
                controller.mIsConfirmAliceIconShowing = false
                Z(context.applicationContext, 12).applyVoiceExperimentWithUserPermission(false, null)
            }
            6 -> {
                val fragment = arg1 as NotificationBarSettingsFragment
                val provider = arg2 as LogsProvider
                // Any which that is neither negative nor positive, such as BUTTON_NEUTRAL, changes
                // nothing. Positive unchecks the notification preference, and negative re-checks
                // the lock screen preference.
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
                val context = arg1 as Context
                val lambda = arg2 as PermissionDialogClickListener
                // App settings are opened first, and then the wrapped listener gets the same
                // dialog and which.
                Device.startActivity(context, Device.createAppSettings(context))
                lambda.onClick(dialog, which)
            }
        }
    }

}
