/*
 * Routes a dialog cancel to one of several unrelated handlers. The constructor stores an untyped
 * target and an integer kind, and onCancel casts the target to the type that kind expects and runs
 * one action on it. If the kind does not match the target's type, the cast throws, and any kind
 * without a branch reaches the else case.
 */
package ru.yandex.searchplugin.utils

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable

import androidx.fragment.app.FragmentActivity

import com.yandex.attachments.common.ui.RenderBrick
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.speech.PhoneSpeechDialog
import com.yandex.browser.tabs.TabIconHelperLambda

import org.chromium.base.Callback
import org.chromium.components.browser_ui.modaldialog.AppModalPresenter
import org.chromium.components.embedder_support.delegate.ColorPickerDialogView

import ru.yandex.searchplugin.widgets.big.fragments.BigWidgetSettingsFragment
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreferenceFragment
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetSettingsActivity

/** Dispatches a dialog cancel to the handler selected by [switchClass]. */
class DialogCancelListener(val obj: Any?, val switchClass: Int) : DialogInterface.OnCancelListener {

    @Suppress("UNCHECKED_CAST")
    override fun onCancel(dialog: DialogInterface) {
        // Only kind 17 accepts a null obj; every other branch throws on null because it casts to a
        // non-null type.
        when (switchClass) {
            // Kinds 1, 4, 7, 9, 10, 11, 13 and 14 were cut: no file creates them and each reached classes or members in no file.
            0 -> (obj as DialogInterface.OnClickListener).onClick(dialog, 0)
            2 -> (obj as RenderBrick).mObservable.setValue(UiEvents.EVENT_RENDERER_CANCEL_DIALOG_REJECT)
            3 -> (obj as AssertionDialog).dismissHandler()
            5 -> (obj as PhoneSpeechDialog).mVoiceSearchController.dismissVoiceSearch()
            6 -> (obj as TabIconHelperLambda).invoke(false)
            8 -> (obj as Callback<Int>).onResult(2)
            12 -> (obj as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            15 -> {
                val presenter = obj as AppModalPresenter
                val mDismissCallback = presenter.mDismissCallback
                // The field is cleared before the callback runs, so a repeated cancel or a
                // re-entrant call cannot deliver the result twice.
                if (mDismissCallback != null) {
                    presenter.mDismissCallback = null
                    mDismissCallback.onResult(7)
                }
            }
            16 -> {
                val view = obj as ColorPickerDialogView
                // Reports the chosen swatch's background color as an ARGB int; this throws if that
                // background is not a ColorDrawable.
                view.mDialogDismissedCallback.onResult((view.mChosenColor.background as ColorDrawable).color)
            }
            17 -> (obj as Runnable?)?.run()
            // Any running initialisation thread is interrupted and dropped before the dialog
            // closes.
            18 -> {
                val fragment = obj as BigWidgetSettingsFragment
                val mInitializeUiThread = fragment.mInitializeUiThread
                mInitializeUiThread?.interrupt()
                fragment.mInitializeUiThread = null
                fragment.closeAlertDialog()
                // The cast throws if the host is another activity type; a detached fragment yields
                // null, and then the back stack is left untouched.
                val activity: FragmentActivity? = fragment.activity as BigWidgetSettingsActivity?
                if (activity != null) {
                    activity.supportFragmentManager.popBackStack()
                }
            }
            else -> (obj as AppIconsListPreferenceFragment).mClickedItem = -1
        }
    }

}
