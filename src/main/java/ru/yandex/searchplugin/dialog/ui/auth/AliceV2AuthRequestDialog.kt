/*
 * Shows a frameless sign-in request dialog at the bottom of the screen, with a close button and a
 * login button. Both buttons look up the auth request view controller through the parent
 * AliceFragment's dialog component when clicked. Close logs a cancel stage if a controller exists
 * and dismisses either way. Login does nothing without a controller; otherwise it shows the chat
 * shadow view, logs the login stage, requests auth when an auth launcher is available, then
 * dismisses.
 */
package ru.yandex.searchplugin.dialog.ui.auth

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.yandex.alice.log.DialogStage
import com.yandex.alice.views.AliceRootLayout
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.yazeka.R

import ru.yandex.searchplugin.dialog.AliceFragment

class AliceV2AuthRequestDialog : DialogFragment() {

    // Dialog component of the hosting Alice fragment, if there is one
    private val alice
        get() = (parentFragment as? AliceFragment)?.mDialogComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Alice_AuthRequestDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val attrs = window.attributes
            // Bottom-centred placement is written onto the window's attributes object.
            attrs.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // The title is set only when the dialog has a window.
            dialog.setTitle(R.string.alice_dialog_window_content_description)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alice_v2_auth_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.alice_v2_auth_request_dialog_close).setOnClickListener(
                AsmOnClick.wrapClickListener(View.OnClickListener {
                    // Looked up at click time rather than at view creation, so it reflects the
                    // parent's current dialog component; a missing parent, component or controller
                    // yields null.
                    when (val controller = alice?.optOfAliceV2AuthRequestDialogViewController()?.value) {
                        null -> Unit
                        else -> controller.dialogLogger.log(DialogStage.ALICE_AUTH_REQUEST_DIALOG_CANCEL_CLICK)
                    }
                    // Runs whether or not a controller was found, so the close button always
                    // dismisses.
                    dismiss()
                }))
        view.findViewById<Button>(R.id.alice_v2_auth_request_dialog_login).setOnClickListener(
                AsmOnClick.wrapClickListener(View.OnClickListener {
                    when (val controller = alice?.optOfAliceV2AuthRequestDialogViewController()?.value) {
                        // Without a controller the click is ignored and the dialog stays open.
                        null -> return@OnClickListener
                        else -> {
                            // Requires the root view provider's data to be an AliceRootLayout,
                            // since the cast is unconditional and throws otherwise.
                            controller.shadowViewController.value?.let { shadowController ->
                                (shadowController.rootViewProvider.requestData as AliceRootLayout)
                                        .findViewById<View>(R.id.alice_chat_shadow_view)?.visibility = View.VISIBLE
                            }
                            controller.dialogLogger.log(DialogStage.ALICE_AUTH_REQUEST_DIALOG_LOGIN_CLICK)
                            // With no auth launcher, no auth request starts, but the dialog still
                            // dismisses below.
                            controller.authActivityLauncherProvider.authLauncher?.let {
                                controller.accountInfoProvider.requestAuthForResult(it)
                            }
                            dismiss()
                        }
                    }
                }))
    }
}
