/*
 * Turns one DialogInterface cancel into an action on an untyped target, chosen by the int given at
 * construction. Both values are fixed when the listener is built, and nothing else is stored. On
 * each cancel, obj is cast to the type that case expects, so a mismatched pair throws
 * ClassCastException only when the dialog is cancelled.
 */
package ru.yandex.searchplugin.utils

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable

import androidx.fragment.app.FragmentActivity

import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.common.ui.RenderBrick
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.books.tts.promo.VocalizationPromoPopupViewControllerLambda1
import com.yandex.browser.speech.PhoneSpeechDialog
import com.yandex.browser.tabs.TabIconHelperLambda
import com.yandex.browser.webapi.contacts.PickerCategoryView
import com.yandex.passport.internal.analytics.AuthByTrackReporter
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountStoreFactory
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.tv.AuthInWebViewFragment

import org.chromium.base.Callback
import org.chromium.chrome.browser.login.ChromeHttpAuthHandler
import org.chromium.components.browser_ui.modaldialog.AppModalPresenter
import org.chromium.components.embedder_support.delegate.ColorPickerDialogView

import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.searchplugin.widgets.big.fragments.BigWidgetSettingsFragment
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreferenceFragment
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetSettingsActivity

import yads.`x90$$ExternalSyntheticLambda0`

/** Dispatches a dialog cancel to the handler selected by [switchClass]. */
class DialogCancelListener(val obj: Any?, val switchClass: Int) : DialogInterface.OnCancelListener {

    /**
     * Needed for the cast to Callback<Int> in case 8, since the generic argument is erased at
     * runtime and cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCancel(dialog: DialogInterface) {
        // Any switchClass outside 0 to 18, negative values included, reaches the final branch and
        // resets mClickedItem to -1.
        when (switchClass) {
            // The cancel is forwarded as a click on the same dialog with which fixed at 0.
            0 -> (obj as `x90$$ExternalSyntheticLambda0`).onClick(dialog, 0)
            // Cases 1 and 2 only publish a cancel event on the brick's observable, and whoever
            // observes it reacts.
            1 -> (obj as EditorBrick).mObservable.setValue(UiEvents.EVENT_EDITOR_CANCEL_EXIT)
            2 -> (obj as RenderBrick).mObservable.setValue(UiEvents.EVENT_RENDERER_CANCEL_DIALOG_REJECT)
            3 -> (obj as AssertionDialog).dismissHandler()
            4 -> (obj as VocalizationPromoPopupViewControllerLambda1).invoke()
            5 -> (obj as PhoneSpeechDialog).mVoiceSearchController.dismissVoiceSearch()
            6 -> (obj as TabIconHelperLambda).invoke(false)
            7 -> (obj as PickerCategoryView).executeAction(null, 0, 0)
            // The callback always receives the constant 2, whatever caused the cancel.
            8 -> (obj as Callback<Int>).onResult(2)
            9 -> (obj as BaseActivity).finish()
            10 -> {
                val activity = obj as AuthByTrackActivity
                // The cancel is reported for this activity's track id first, and only then is the
                // activity finished.
                val reporter: AuthByTrackReporter = activity.reporter
                val trackId: TrackId = activity.trackId
                reporter.cancel(trackId)
                activity.finish()
            }
            11 -> (obj as DeleteForeverActivity).viewModel.wish(DeleteAccountStoreFactory.ReducerImpl.`INSTANCE$1`)
            // Goes through the back-press dispatcher, so any callback registered there runs in
            // place of the plain back behaviour.
            12 -> (obj as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            13 -> {
                val activity: Activity = (obj as AuthInWebViewFragment).requireActivity()
                // 0 is Activity.RESULT_CANCELED, so the caller of this activity sees a cancelled
                // result.
                activity.setResult(0)
                activity.finish()
            }
            14 -> ((obj as SdkComponentHolder2).primary as ChromeHttpAuthHandler).cancel()
            15 -> {
                val presenter = obj as AppModalPresenter
                val mDismissCallback = presenter.mDismissCallback
                // The field is cleared before the call, so a second cancel finds null and the
                // callback runs at most once.
                if (mDismissCallback != null) {
                    presenter.mDismissCallback = null
                    mDismissCallback.onResult(7)
                }
            }
            16 -> {
                val view = obj as ColorPickerDialogView
                // This expects the chosen-colour view's background to be a ColorDrawable, and its
                // colour int is what the callback receives.
                view.mDialogDismissedCallback.onResult((view.mChosenColor.background as ColorDrawable).color)
            }
            // The only case that accepts a null obj, and then the cancel does nothing.
            17 -> (obj as Runnable?)?.run()
            18 -> {
                val fragment = obj as BigWidgetSettingsFragment
                val mInitializeUiThread = fragment.mInitializeUiThread
                // The setup thread is interrupted and dropped, the alert is closed, and the back
                // stack is popped only while the fragment is attached to an activity.
                mInitializeUiThread?.interrupt()
                fragment.mInitializeUiThread = null
                fragment.closeAlertDialog()
                val activity: FragmentActivity? = fragment.activity as BigWidgetSettingsActivity?
                if (activity != null) {
                    activity.supportFragmentManager.popBackStack()
                }
            }
            else -> (obj as AppIconsListPreferenceFragment).mClickedItem = -1
        }
    }

}
