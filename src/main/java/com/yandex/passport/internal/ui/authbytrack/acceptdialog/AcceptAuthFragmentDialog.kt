/*
 * Shows a bottom-sheet dialog asking the user to confirm signing into an account, and reports the
 * answer through an AcceptAuthViewModel scoped to the hosting activity. The Accept button posts
 * true to authAcceptEvent. The Cancel button and cancelling the sheet both post true to
 * authDeclineEvent. It expects a "display_name" argument to be set before it is shown.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.ui.base.BaseBottomSheetDialogFragment

internal class AcceptAuthFragmentDialog : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.passport_dialog_accept_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without arguments, while a missing key only
        // gives null, which is then passed into the format string.
        val displayName: String? = arguments!!.getString("display_name")

        val buttonAccept = view.findViewById<Button>(R.id.button_accept)
        val buttonCancel = view.findViewById<Button>(R.id.button_cancel)
        val primaryTextView = view.findViewById<TextView>(R.id.qr_primary_text)

        buttonAccept.setOnClickListener {
            val activity = requireActivity()
            // The view model is shared with the hosting activity
            val vm = ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )[AcceptAuthViewModel::class]
            // postValue hands the value to observers later on the main thread, so dismissing right
            // after does not lose the event.
            vm.authAcceptEvent.postValue(true)
            dismiss()
        }

        buttonCancel.setOnClickListener {
            val activity = requireActivity()
            val vm = ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )[AcceptAuthViewModel::class]
            vm.authDeclineEvent.postValue(true)
            dismiss()
        }

        primaryTextView.text = getString(R.string.passport_enter_into_account, displayName)
    }

    /**
     * The sheet's own cancellation, not the dismiss() calls in the button handlers, triggers this,
     * so a button tap never also posts a decline here.
     */
    override fun onCancel(dialog: DialogInterface) {
        val activity = requireActivity()
        val vm = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[AcceptAuthViewModel::class]
        vm.authDeclineEvent.postValue(true)
    }
}
