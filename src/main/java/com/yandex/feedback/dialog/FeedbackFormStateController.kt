/*
 * Keeps one feedback form state in a StateFlow and sends one-time side effects (hide keyboard,
 * close, limit and duplicate errors) through a SharedFlow. The init block builds the first state
 * from the info factory, the account email and the stored session message. It then starts
 * coroutines in uiScope that add a tab screenshot, merge attachments and picker visibility from
 * the attachments controller and, for source 6, picked autofill problems. Every change goes
 * through updateState. handleSendReportClick takes a snapshot, turns its images into named files
 * and passes them to the sender with retry and close callbacks.
 */
package com.yandex.feedback.dialog

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.view.View
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.feedback.screenshot.FeedbackTabScreenshotProviderImpl
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.content.FeedbackSessionStorage
import com.yandex.feedback.dialog.autofill.AutofillProblem
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModelProvider
import com.yandex.feedback.dialog.image.FeedbackAttachmentsController
import com.yandex.feedback.dialog.image.showPicker
import com.yandex.feedback.dialog.validation.FeedbackFormValidator
import com.yandex.feedback.dialog.validation.`FeedbackFormValidator$State`
import com.yandex.feedback.network.FeedbackData
import com.yandex.yatagan.Optional
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * activity is used only in init to reach the window's root view and is not stored as a field.
 */
class FeedbackFormStateController(
    internal val args: FeedbackFormArgs,
    internal val feedbackInfoFactory: FeedbackInfoFactory,
    internal val accountProvider: FeedbackAccountInfoProvider,
    internal val screenshotProvider: FeedbackTabScreenshotProviderImpl,
    internal val validator: FeedbackFormValidator,
    internal val attachmentsController: FeedbackAttachmentsController,
    internal val uiScope: CoroutineScope,
    internal val sender: FeedbackFormSender,
    internal val sessionStorage: FeedbackSessionStorage,
    internal val keyboardController: BrowserKeyboardController,
    internal val autofillProblemPickerViewModelProvider: Optional<AutofillProblemPickerViewModelProvider>,
    internal val context: Context,
    activity: Activity,
) {

    /**
     * Assigned in init. Outside code reads it through stateFlow, and changes go through
     * updateState.
     */
    internal val _stateFlow: MutableStateFlow<FeedbackFormState>
    /**
     * Created with no replay and no buffer. emit suspends until current subscribers take the
     * event, and an event emitted while nobody collects is lost.
     */
    private val _sideEffectFlow = MutableSharedFlow<FeedbackFormSideEffect>()

    val sideEffectFlow: SharedFlow<FeedbackFormSideEffect> = _sideEffectFlow
    val stateFlow: StateFlow<FeedbackFormState>

    // Closes the attachments picker as soon as the keyboard shows up
    internal val keyboardListener: (Boolean) -> Unit = { isKeyboardVisible ->
        if (isKeyboardVisible) {
            updateState { it.copy(pickerIsVisible = false) }
        }
    }

    init {
        val feedbackInfo = feedbackInfoFactory.createFeedbackInfo()
        // The email falls back to an empty string when the account has none.
        _stateFlow = MutableStateFlow(
            FeedbackFormState(
                "",
                accountProvider.userEmail ?: "",
                true,
                false,
                false,
                true,
                emptyList(),
                `FeedbackFormValidator$State`(false, false),
                feedbackInfo,
                emptyList(),
            )
        )
        stateFlow = _stateFlow.asStateFlow()

        // Restores an unsent message from earlier in the session. handleCloseAfterSend clears it
        // after a successful send.
        updateState { it.copy(userInput = sessionStorage.message ?: "") }

        val rootView = activity.window.decorView.rootView
        // post defers the request until the view's message queue runs, so the screenshot is taken
        // after the window is laid out.
        rootView.post {
            uiScope.launch { attachTabScreenshot(rootView) }
        }

        // These collectors never finish on their own and stop only when uiScope is cancelled.
        uiScope.launch { collectAttachments() }
        uiScope.launch { collectPickerVisibility() }
        // Source 6 opens the form with the autofill problem picker
        if (args.source == 6) {
            uiScope.launch { collectAutofillProblems() }
        }
        keyboardController.addListener(keyboardListener)
    }

    fun updateState(function: (FeedbackFormState) -> FeedbackFormState) {
        // Replaces the whole state at once. StateFlow does not emit a new state that equals the
        // current one.
        _stateFlow.value = function(_stateFlow.value)
    }

    // Attaches a screenshot of the current tab once the window has been laid out
    private suspend fun attachTabScreenshot(rootView: View) {
        // A null screenshot leaves the images unchanged.
        val screenshot = screenshotProvider.requestScreenshot(rootView) ?: return
        // The automatic screenshot is placed first, has no fileInfo and is marked as not added by
        // the user.
        updateState {
            it.copy(
                images = listOf(
                    FeedbackFormState.Screenshot(image = screenshot, fileInfo = null, isByUser = false)
                ) + it.images
            )
        }
    }

    private suspend fun collectAttachments(): Nothing =
        attachmentsController.attachments.collect(::onAttachmentsAdded)

    private suspend fun collectPickerVisibility(): Nothing =
        attachmentsController.isPickerVisible.collect(::onPickerVisibilityChanges)

    /**
     * Returns without collecting when the Optional is empty or any step in the chain is null.
     */
    private suspend fun collectAutofillProblems() =
        autofillProblemPickerViewModelProvider.value
            ?.get()
            ?._problems
            ?.collect { @Suppress("UNCHECKED_CAST") onAutofillProblemsChanged(it as List<AutofillProblem>) }

    suspend fun handleSendReportClick() {
        updateState { it.copy(sendingInProgress = true) }
        _sideEffectFlow.emit(`FeedbackFormSideEffect$HideKeyboard`.INSTANCE)
        // The snapshot is taken after sendingInProgress is set, so later edits do not change this
        // report.
        val state = stateFlow.value
        // A user image at "/a/photo.v1.png" is sent as "photo.v1", and a name with no dot stays
        // whole. User images without a file name are skipped. The automatic screenshot is sent
        // only when attachWebPageScreenshot is on.
        val files = buildList {
            for (screenshot in state.images) {
                val screenshotData = if (screenshot.isByUser) {
                    val fileName = screenshot.fileInfo?.fileName ?: continue
                    val fileNameWithoutExtension = File(fileName).name.substringBeforeLast(".")
                    fileNameWithoutExtension to screenshot.image
                } else {
                    if (state.attachWebPageScreenshot) {
                        "last_opened_web_page" to screenshot.image
                    } else {
                        continue
                    }
                }
                add(screenshotData)
            }
        }
        val data = FeedbackData(
            state.userInput,
            state.email,
            files,
            state.logs,
            state.feedbackInfo,
        )
        // The first callback runs the whole send again from a fresh snapshot. The second clears
        // the session and closes the form.
        sender.sendReport(
            data,
            {
                uiScope.launch { handleSendReportClick() }
            },
            {
                uiScope.launch { handleCloseAfterSend() }
            },
        )
        // Runs once sendReport returns, whichever callback fires later.
        updateState { it.copy(sendingInProgress = false) }
    }

    private suspend fun handleCloseAfterSend() {
        // Clears the stored message and email so the next form opens empty.
        sessionStorage.message = ""
        sessionStorage.email = ""
        _sideEffectFlow.emit(`FeedbackFormSideEffect$Close`.INSTANCE)
    }

    suspend fun handleAttachClick() {
        // When the limit is already reached, the picker is not opened.
        if (validator.maxAttachmentsCountReached(stateFlow.value.images)) {
            _sideEffectFlow.emit(`FeedbackFormSideEffect$ShowLimitExceedError`(false))
        } else {
            attachmentsController.showPicker()
        }
    }

    private suspend fun onAttachmentsAdded(screenshots: List<FeedbackFormState.Screenshot>) {
        val currentImages = ArrayList(stateFlow.value.images)
        // A screenshot is a duplicate if it has the same file uri or the same bitmap as an attached one
        val newScreenshots = screenshots.filter { screenshot ->
            currentImages.none { attached ->
                attached.fileInfo?.uri == screenshot.fileInfo?.uri || attached.image.sameAs(screenshot.image)
            }
        }
        // New images go before the ones already attached. For example, 3 picked images with 1
        // duplicate and 2 already attached give 4 in total. If 4 is over the limit, nothing is
        // added and only the limit error is sent. Otherwise the duplicate error is sent and all 4
        // are kept.
        val combined = newScreenshots.plus(currentImages)
        if (validator.maxAttachmentsCountExceeded(ArrayList(combined))) {
            _sideEffectFlow.emit(`FeedbackFormSideEffect$ShowLimitExceedError`(true))
            return
        } else if (screenshots.size != newScreenshots.size) {
            _sideEffectFlow.emit(`FeedbackFormSideEffect$ShowDuplicateError`.INSTANCE)
        }
        updateState {
            it.copy(
                images = combined,
            )
        }
    }

    private suspend fun onPickerVisibilityChanges(isVisible: Boolean) {
        // The keyboard is hidden when the picker opens, and keyboardListener closes the picker
        // when the keyboard shows, so both are never visible together.
        if (isVisible) {
            _sideEffectFlow.emit(`FeedbackFormSideEffect$HideKeyboard`.INSTANCE)
        }
        updateState { it.copy(pickerIsVisible = isVisible) }
    }

    private fun onAutofillProblemsChanged(problems: List<AutofillProblem>) {
        // Each change replaces the whole list with the descriptions of the picked problems only,
        // resolved as string resources in the Russian-first context.
        val localizedContext = context.localized()
        updateState { state ->
            val descriptions = problems
                .filter { it.isPicked }
                .map { localizedContext.getString(it.description) }
            state.copy(
                feedbackInfo = state.feedbackInfo.copy(
                    autofillProblems = descriptions,
                )
            )
        }
    }

    // Puts the Russian locale first so problem descriptions are resolved in Russian
    private fun Context.localized(): Context {
        // Locale normalizes the country code to "RU", so the equality check below also matches the
        // system's ru-RU entry.
        val russianLocale = Locale("ru", "ru")
        // Works on a copy, so the resources configuration of the original context stays unchanged.
        val configuration = Configuration(resources.configuration)
        val localeList = configuration.locales
        val finalSet = mutableListOf(russianLocale)
        // For example, [en-US, ru-RU] becomes [ru-RU, en-US]. The system's Russian entry is
        // dropped, so it does not appear twice.
        for (i in 0 until localeList.size()) {
            val locale = localeList[i]
            if (locale == russianLocale)
                continue
            finalSet.add(locale)
        }
        configuration.setLocales(LocaleList(*finalSet.toTypedArray()))
        // Returns a new context, and the original context keeps its own locales.
        return this.createConfigurationContext(configuration)
    }
}
