/*
 * Applies values from the feedback form's flows to its view binding. With classId 0 each value is
 * cast to FeedbackFormSideEffect, and only the HideKeyboard effect acts: it hides the keyboard and
 * clears focus from both inputs. Otherwise each value is cast to FeedbackFormState and rendered.
 * Rendering builds the attachment list and submits it to the adapter taken from the component,
 * with a block that may scroll the images container to its end. It then recolours the e-mail field
 * from the validator state, writes text into the inputs only when it differs, and shows or hides
 * the disclaimer footer.
 */
package com.yandex.feedback.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.yandex.browser.theme.dark.wrapWithDayNight
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.stories.`Yatagan$StoriesComponent` as StoriesComponent
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.div.core.view2.errors.VariableAdapter
import com.yandex.feedback.databinding.FeedbackFormDetailsBinding
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.FlowCollector

// classId 0 handles side effects, any other value renders the form state.
class FeedbackFormDetailsCollector(val component: StoriesComponent, val binding:FeedbackFormDetailsBinding, val classId:Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (classId){
            0 -> {
                // A value of any other type makes this cast throw, so an instance built with 0
                // must only receive side effects.
                val value1: FeedbackFormSideEffect = value as FeedbackFormSideEffect
                val keyboardController = (component.mStoriesViewControllerInstance as KeyboardController)
                val input = binding.feedbackFormInput
                // The value is compared with the singleton INSTANCE; any other side effect falls
                // through and nothing is done.
                if (value1 == `FeedbackFormSideEffect$HideKeyboard`.INSTANCE) {
                    val emailInput = binding.feedbackFormEmailInput
                    // The Boolean from hideKeyboard decides the next step: the e-mail input's
                    // token is tried only when hiding through the message input's token returned
                    // false.
                    val hidden = (keyboardController as BrowserKeyboardController)
                        .hideKeyboard(input.windowToken)
                    if (!hidden) {
                        (keyboardController as BrowserKeyboardController)
                            .hideKeyboard(emailInput.windowToken)
                    }
                    // Focus is cleared from both fields whatever the hide calls returned.
                    emailInput.clearFocus()
                    input.clearFocus()
                }
            }
            else -> {
                val state: FeedbackFormState = value as FeedbackFormState
                val emailInput = binding.feedbackFormEmailInput
                val showDisclaimer = state.showDisclaimer
                val userInput = state.userInput
                val email = state.email
                // Each state image becomes an Image item, followed by one trailing Add item, so
                // the list holds images.size + 1 entries; for example, two images give three items
                // with Add at index 2.
                val screenshots = buildList<FeedbackAttachItem> {
                    addAll(
                        state.images.map { screenshot ->
                            val propId = screenshot.id
                            val snapshot = screenshot.image
                            val size = snapshot.byteCount.toLong()

                            val propIsByUser = screenshot.isByUser
                            // The first argument is true when the user added the image or the
                            // state sets attachWebPageScreenshot; size is the snapshot's byteCount
                            // widened to Long.
                            FeedbackAttachItem.OptionalItem.Image(
                                propIsByUser || state.attachWebPageScreenshot,
                                propId,
                                snapshot,
                                size,
                                propIsByUser,
                            )
                        }
                    )
                    add(element = FeedbackAttachItem.Add)
                }
                (component.mStoriesVisibilityObservableInstance as VariableAdapter).submitList(
                    screenshots,
                    {
                        // This block is passed to submitList together with the list. A null
                        // adapter counts as zero items, which makes visibleItemsCount equal to -1.
                        val scrollableLayoutManager: ScrollableLayoutManager = (binding.feedbackFormImagesContainer.layoutManager as ScrollableLayoutManager)
                        val items = (binding.feedbackFormImagesContainer.adapter?.itemCount ?: 0)
                        val visibleItemsCount = (items - 1)

                        // True when the last visible position is itemCount - 1; for example, with
                        // 3 items the last visible position must be 2.
                        val lastPosition = (scrollableLayoutManager.findLastVisibleItemPosition() == visibleItemsCount)
                        // Screenshots holds exactly one Image per state image, so the count equals
                        // images.size and this condition comes down to images being non-empty.
                        val detectingOfAddingImages = (
                                (state.images.size
                                        >= screenshots.count { propItem -> propItem is FeedbackAttachItem.OptionalItem.Image })
                                        &&
                                        state.images.isNotEmpty()
                                )

                        // Only when both hold is setMaxScrollToBottom(true) applied and the
                        // container scrolled to the last index, where the Add item sits.
                        if (lastPosition && detectingOfAddingImages) {
                            scrollableLayoutManager.setMaxScrollToBottom(true)
                            binding.feedbackFormImagesContainer.scrollToPosition(screenshots.size - 1)
                        }
                    }
                )
                val validatorState = state.validatorState
                // Colours are resolved through a context wrapped with the dark-theme flag read
                // from the component, so the e-mail colour follows that flag.
                val context: Context = wrapWithDayNight(
                    binding.root.context,
                    (component.mStoriesPagerViewControllerInstance as DarkThemeStateControllerImpl)._enabled,
                )
                val input = binding.feedbackFormInput
                val resId = when {
                    validatorState.hasEmailError -> R.color.feedback_form_error_color
                    else -> R.color.palette_united_common_text_and_icon_primary_thematic
                }
                // The e-mail text takes the error colour only while hasEmailError is set.
                emailInput.setTextColor(context.getColor(resId))
                // Text is replaced only when it differs from the state. setText notifies attached
                // watchers, and a watcher that writes text back into the state, as
                // FeedbackFormTextWatcher does, would otherwise be triggered again by every
                // render.
                val input1 = (emailInput.text.toString().let(block = { it != email }))
                if (input1) {
                    emailInput.setText(email)
                }
                val userInput1 = (input.text.toString().let(block = { it != userInput }))
                if (userInput1) {
                    input.setText(userInput)
                }
                // The divider and the disclaimer share one flag, so they appear and hide together.
                binding.feedbackFormFooterDivider.isVisible = showDisclaimer
                binding.feedbackFormFooterDisclaimer.isVisible = showDisclaimer
            }
        }
    }

}
