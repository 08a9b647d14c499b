/*
 * Provides two suspending extensions that keep the feedback form's views in step with controller
 * flows. Each one casts a DialogInfoProvider member to the controller it needs and collects for as
 * long as the calling coroutine runs. On every emitted state, the form collector updates the
 * validator appearance, the overlay, and the send button's text and enabled flag. The backstack
 * collector re-applies the navigation appearance on each emission.
 */
package com.yandex.feedback.dialog

import android.view.View
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.feedback.databinding.FeedbackFormRootBinding
import com.yandex.feedback.dialog.navigation.FeedbackScreenNavigationController
import com.yandex.yazeka.R

suspend fun DialogInfoProvider.collectFormStateUpdates(
    binding: FeedbackFormRootBinding
) {
    (dialogInfoStub as FeedbackFormStateController).stateFlow.collect { state ->
        val validatorState = (dialogInfoStub as FeedbackFormStateController).stateFlow.value.validatorState
        val themedContext = getThemedContext(binding)
        val sendButton = binding.feedbackFormSend
        val overlayView = binding.feedbackFormOverlay

        updateAppearanceByValidatorState(binding, validatorState, themedContext)

        // The branches are checked in order, so sending takes priority: if sending and the picker
        // are both active, the sending overlay is shown.
        when {
            state.sendingInProgress -> {
                overlayView.visibility = View.VISIBLE
                overlayView.setBackgroundResource(
                    R.color.feedback_form_sending_overlay_color
                )
            }
            state.pickerIsVisible -> {
                // The picker overlay is shown only when the dark theme is off.
                overlayView.visibility =
                    if (!(dialogInfo as DarkThemeStateControllerImpl)._enabled) View.VISIBLE else View.GONE
                overlayView.setBackgroundResource(
                    R.color.feedback_form_picker_overlay_color
                )
            }
            else -> overlayView.visibility = View.GONE
        }

        when (state.sendingInProgress) {
            true -> sendButton.setText(R.string.feedback_form_send_button_sending)
            false -> sendButton.setText(R.string.feedback_form_send_button)
        }

        // The button is enabled only when idle and free of validation errors. For example, an
        // email error alone disables it even while nothing is being sent.
        sendButton.isEnabled = !state.sendingInProgress &&
            !state.validatorState.hasEmailError &&
            !state.validatorState.hasInputError
    }
}

suspend fun DialogInfoProvider.collectRouteBackstackUpdates(
    binding: FeedbackFormRootBinding
) {
    (infoUpdatedCallbacks as FeedbackScreenNavigationController)._routeBackstack.collect {
        // The emitted backstack value is ignored; each emission simply triggers a full appearance
        // refresh from the binding.
        updateAppearanceByNavigationState(binding)
    }
}
