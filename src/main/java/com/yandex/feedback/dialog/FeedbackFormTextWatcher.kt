/*
 * Feeds edits from the feedback form's text inputs into the controller's state. On each
 * onTextChanged the new text is stored in the session storage and copied into the current
 * FeedbackFormState. The state is then revalidated and written back to the controller's mutable
 * state flow. With classId 0 this updates the message field; any other value updates the e-mail
 * field.
 */
package com.yandex.feedback.dialog

import android.text.Editable
import android.text.TextWatcher
import com.yandex.browser.stories.`Yatagan$StoriesComponent` as StoriesComponent

// classId 0 tracks the feedback message input, any other value the e-mail input.
class FeedbackFormTextWatcher(val component: StoriesComponent, val classId:Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?): Unit = when (classId){
        0 -> {
        }
        else -> {
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int): Unit =
        when (classId){
            0 -> {
            }
            else -> {
            }
        }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (classId){
            0 -> {
                val controller = component.mStoriesAnimatorFactoryInstance as FeedbackFormStateController
                // A null sequence becomes an empty string, so neither the storage nor the state
                // ever receives null text.
                val realToString = (if (p0 != null) {
                    p0.toString()
                } else {
                    null
                }) ?: ""
                val stateFlow = controller._stateFlow
                val oldState = stateFlow.value
                controller.sessionStorage.message = realToString
                val newState = oldState.copy(userInput = realToString)
                // Validation runs on the copy that already holds the new text, so validatorState
                // matches the latest input. For example, typing in the e-mail field re-checks it
                // and can set hasEmailError, which the details collector then renders as the error
                // colour.
                stateFlow.value = newState.copy(validatorState = controller.validator.validate(newState))
            }
            else -> {
                val controller = component.mStoriesAnimatorFactoryInstance as FeedbackFormStateController
                val realToString = (if (p0 != null) {
                    p0.toString()
                } else {
                    null
                }) ?: ""
                val stateFlow = controller._stateFlow
                val oldState = stateFlow.value
                // The steps are the same as in the message branch, but the text goes into email in
                // both the session storage and the state.
                controller.sessionStorage.email = realToString
                val newState = oldState.copy(email = realToString)
                stateFlow.value = newState.copy(validatorState = controller.validator.validate(newState))
            }
        }
    }

    private fun afterTextChangedInlined1(editable: Editable?) : Unit = when (classId){
        0 -> {
        }
        else -> {
        }
    }

    private fun afterTextChangedInlined2(editable: Editable?) : Unit = when (classId){
        0 -> {
        }
        else -> {
        }
    }

    private fun beforeTextChangedInlined1(p0: CharSequence?, p1: Int, p2: Int, p3: Int) : Unit = when (classId){
        0 -> {
        }
        else -> {
        }
    }

    private fun beforeTextChangedInlined2(p0: CharSequence?, p1: Int, p2: Int, p3: Int) : Unit = when (classId){
        0 -> {
        }
        else -> {
        }
    }
}
