/*
 * Builds and drives the dialog's input panel. It inflates the input layout from a stub, adds a
 * quark oknyx view beside the text field, and connects the field, both oknyx controllers, the
 * optional stop-streaming button, the image recognizer button and a keyboard listener to the
 * engine. Typing switches the legacy oknyx state between idle and submit and cancels busy engine
 * operations, and sendMessage turns the field text into a history item plus a text directive.
 * updateState maps engine state onto the legacy oknyx, and updateStyle rebuilds both oknyx configs
 * and the field background from a theme. disableInput swaps the panel for a quota banner in the
 * same parent slot.
 */
package ru.yandex.searchplugin.dialog.ui

import com.yandex.alicekit.core.experiments.ExperimentConfig
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.pdf.find.`FindInFileView$5`

import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.google.common.base.Splitter
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogModelTypeStore
import com.yandex.alice.DialogSession
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.alicepro.AliceProRouter
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.engine.`IOAliceEngine$createAliceRequestListener$1`
import com.yandex.alice.io.listening.`IOListener$1`
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.DialogItem
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.oknyx.AnimationVersion
import com.yandex.alice.oknyx.OknyxConfig
import com.yandex.alice.oknyx.OknyxController
import com.yandex.alice.oknyx.DispatchingConsumer
import com.yandex.alice.oknyx.OknyxState
import com.yandex.alice.oknyx.OknyxView
import com.yandex.alice.oknyx.OknyxAccessibilityDelegate
import com.yandex.alice.oknyx.animation.OknyxFillStrategy
import com.yandex.alice.quark.api.oknyx.`OknyxControllerImpl$QuarkOknyxClickListenerImpl` as QuarkOknyxClickListenerImpl
import com.yandex.alice.trialrequests.Alice2TrialStateInfoHolder
import com.yandex.alice.trialrequests.AliceTrialRequestsDedicatedChatAvailabilityController
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.android.common.logger.Log
import com.yandex.android.geo.PrefsProvider
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.chatlist.createTextDirective
import com.yandex.android.websearch.util.Safe
import coil.util._Collections
import com.yandex.quark.oknyx.DefaultOknyxView
import com.yandex.quark.oknyx.OknyxStyle
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command
import flex.command.text

import jason.statham.JasonCodeRunner

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.internal.http.StatusLine


import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.app.ForwardingCallbacks
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.mt.ui.`MtUiErrorView$$ExternalSyntheticLambda0`
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.dialog.AliceFeatures
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

import yads.bc3
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.e10
import yads.k92
import yads.uc0
import com.yandex.quark.oknyx.`OknyxStyle$Regular`
import com.yandex.quark.oknyx.`OknyxStyle$Pro`

/**
 * All wiring happens in init, so construction itself inflates views and registers listeners and
 * observers with the engine, the keyboard controller and, when present, the dialog info provider
 * and trial state holder.
 */
class AliceDialogInputController(
    val rootView: ViewGroup,
    coroutineScope: CoroutineScope,
    val aliceEngine: IOAliceEngine,
    val inputMode: StatusLine,
    val experimentConfig: ExperimentConfig,
    val stopStreamingButtonController: Optional<*>,
    val keyboarderController: AliceV2KeyboardController,
    val alicePreferences: DefaultAlicePreferences,
    baseUrlsManager: BaseUrlsManagerImpl,
    session: DialogSession,
    val dialogLogger: AliceDialogLogger,
    accessibilityController: AliceAccessibilityController,
    val progressiveTextController: ProgressiveTextController,
    experimentsHolder: Alice2Experiments,
    searchLibBridge: SearchLibBridge,
    val trialRequestsAvailabilityController: Optional<*>,
    val quarkOknyxController: PrefsProvider,
    val aliceProRouter: AliceProRouter,
    dialogModelTypeStoreOpt: Optional<*>,
    dedicatedChatTrialStateHolderOptional: Optional<*>,
    aliceFeatures: AliceFeatures,
    imageRecognizer: bc3,
    dialogInfoProvider: DialogInfoProvider,
    alice: AliceHost,
    serviceAdapterHub: ServiceAdapterHub,
    imageProcessingConfiguration: uc0
) {

    /**
     * While true, updateState returns at once and leaves the legacy oknyx in whatever state it
     * already shows.
     */
    var hasCountdownProgress = false
    /**
     * Read once from MULTILINE_INPUT at construction; when false, updateInputMaxLines never
     * changes the field's max lines.
     */
    val isMultilineEnabled: Boolean

    val view: ViewGroup
    val textInput: EditText
    val legacyOknyxController: OknyxController
    /**
     * Kept as a field because this same instance is registered as an observer on
     * keyboarderController.mFileUris during init.
     */
    val keyboardListenerAlice2: KeyboardListener
    val accessibilityFocusController: InstallManager
    val imageRecognizerController: MultiPurposeHolder
    /**
     * Stays null unless both the trial availability controller and the dedicated chat trial state
     * holder were present at construction.
     */
    var trialStateDisposable: Disposable? = null

    class EditTextWatcher(val controller: AliceDialogInputController) : TextWatcher {
        public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Blank or whitespace-only text gives IDLE, matching getIdleState. The cancel check below
         * tests length, not blankness, so typing a single space still cancels a running operation.
         */
        public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val dialogEngine: IOAliceEngine = this.controller.aliceEngine
            this.controller.legacyOknyxController.setState(if (s.isBlank()) OknyxState.IDLE else OknyxState.SUBMIT_TEXT)
            if (s.length != 0) {
                // Typing interrupts any running voice or response operation.
                when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(
                    CompatibilityUtilsKt.toEngineState(dialogEngine.stateHolder.state)
                )) {
                    // Ordinals 2 through 6 are the ones updateState maps to RECOGNIZING, SHAZAM,
                    // BUSY, VOCALIZING and COUNTDOWN. Ordinals 0 and 1, the idle group, cancel
                    // nothing.
                    2, 3, 4, 5, 6 -> dialogEngine.cancelCurrentOperation()
                }
            }
        }

        public override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Order matters here: view must be inflated before any findViewById, and textInput,
     * legacyOknyxController and keyboardListenerAlice2 must be assigned before the objects that
     * receive them.
     */
    init {
        this.isMultilineEnabled = experimentConfig.getBooleanValue(AliceFlags.MULTILINE_INPUT)
        // A ViewStub replaces itself in its parent when inflated, so it can be inflated only once.
        // The stub must be present under rootView when the controller is built.
        val inputStub: ViewStub = Safe.findViewAndCast(R.id.alice_dialog_input_stub, rootView) as ViewStub
        inputStub.setLayoutResource(R.layout.dialog_input_alice_v2)
        this.view = inputStub.inflate() as ViewGroup
        val oknyxVersion =
            if (experimentConfig.getBooleanValue(AliceFlags.SPIRIT_OKNYX)) AnimationVersion.SPIRIT else AnimationVersion.CLASSIC
        // Pro mode needs all three: the user's aliceProMode preference, the ALICE_PRO flag read
        // from experimentsHolder's config, and a host that is either isAliceId or isDedicated.
        val isProMode =
            alicePreferences.aliceProMode && experimentsHolder.experimentConfig.getBooleanValue(AliceFlags.ALICE_PRO) && (alice.isAliceId || alice.isDedicated)
        val oknyxConfig = OknyxConfig(1, null, null, false, oknyxVersion, isProMode)
        val liteOknyxView: OknyxView = this.view.findViewById<OknyxView>(R.id.dialog_input_oknyx)
        // The layout's legacy OknyxView is set to GONE (8). legacyOknyxController still tracks
        // state on it, while the visible button is the quark view created below.
        liteOknyxView.setVisibility(8)
        val oknyxSize: Int = dpToPx(48)
        val oknyxStyle: OknyxStyle = if (isProMode) `OknyxStyle$Pro`.INSTANCE else `OknyxStyle$Regular`.INSTANCE
        val quarknyxConfig = com.yandex.quark.oknyx.OknyxConfig(1, -1, null, null, -1, 1, 1.0f, oknyxStyle)
        // The quark view gets scale 0.85 and the id alice_input_quarknyx. The constraints below
        // rely on that id.
        val quarknyxView: DefaultOknyxView = quarkOknyxController.createOknyx(this.view.context, 0.85f, R.id.alice_input_quarknyx, quarknyxConfig)
        quarknyxView.layoutParams = ViewGroup.LayoutParams(oknyxSize, oknyxSize)
        quarknyxView.accessibilityDelegate = OknyxAccessibilityDelegate(5)
        _Collections.setContentDescription(R.string.alice_accessibility_oknyx, quarknyxView)
        (quarknyxView.parent as? ViewGroup)?.removeAllViews()
        val constraintView = view as ConstraintLayout
        constraintView.addView(quarknyxView)
        val inputField: View = this.view.findViewById<View>(R.id.dialog_text_input)
        val constraints = ConstraintSet()
        constraints.clone(constraintView)
        // ConstraintSet sides are 1 left, 2 right, 3 top, 4 bottom. The button is pinned to the
        // container's top, right and bottom. Its left links to the field's right and the field's
        // right links back to the button's left, so the field ends where the button starts.
        constraints.connect(quarknyxView.id, 3, constraintView.id, 3)
        constraints.connect(quarknyxView.id, 2, constraintView.id, 2)
        constraints.connect(quarknyxView.id, 1, inputField.id, 2)
        constraints.connect(inputField.id, 2, quarknyxView.id, 1)
        constraints.connect(quarknyxView.id, 4, constraintView.id, 4)
        constraints.applyTo(constraintView)
        // Puts the button one unit above the field on the Z axis so it draws on top where the two
        // overlap.
        quarknyxView.translationZ = inputField.translationZ + 1
        val editText = this.view.findViewById<EditText>(R.id.dialog_text_input)
        // For skill dialogs this hint is not set.
        if (!alice.isSkillId) {
            editText.setHint(R.string.alice_v2_dialog_input_field_hint_ask_alice)
        }
        editText.addTextChangedListener(EditTextWatcher(this))
        editText.setOnEditorActionListener(`FindInFileView$5`(this, 8))
        _Collections.setContentDescription(R.string.accessibility_input_content_description, editText)
        this.textInput = editText
        // A single click listener serves both buttons. The legacy controller uses it directly, and
        // the quark view receives it wrapped in ForwardingCallbacks and
        // QuarkOknyxClickListenerImpl.
        val oknyxClickListener = AliceDialogOknyxClickListener(this)
        val stateChangedCallback = AliceDialogInputControllerLambda0(this, 0)
        val quarkOknyxClickListener = ForwardingCallbacks(oknyxClickListener)
        val oknyxController = OknyxController(liteOknyxView, oknyxConfig)
        oknyxController.mOnStateChangedCallback = DispatchingConsumer<OknyxState>(stateChangedCallback, 11)
        // The quark click listener is attached only when quarkOknyxController.prefs holds a
        // DefaultOknyxView; a null value skips it.
        val oknyx = quarkOknyxController.prefs as DefaultOknyxView?
        oknyx?.setClickListener(QuarkOknyxClickListenerImpl(quarkOknyxClickListener))
        oknyxController.mClickListener = oknyxClickListener
        this.legacyOknyxController = oknyxController
        this.keyboardListenerAlice2 = KeyboardListener(this)
        // Registers the quark button as the anchor for the OKNYX tutorial feature.
        baseUrlsManager.registerAnchor(TutorialFeature.OKNYX, quarknyxView, null)
        keyboarderController.mFileUris.addObserver(this@AliceDialogInputController.keyboardListenerAlice2)
        // Stop-streaming setup runs only when the optional holds a controller. Its text view
        // starts GONE, and a coroutine is launched on the holder's own scope, not the scope passed
        // in here.
        val holderImpl = this.stopStreamingButtonController.value as StopStreamingButtonController?
        if (holderImpl != null) {
            val stopButtonTextView: View = holderImpl.buttonView.textView as TextView
            holderImpl.coroutineScope.launch(block = e10(holderImpl, stopButtonTextView, null, 2))
            stopButtonTextView.setVisibility(8)
            stopButtonTextView.setOnClickListener(AsmOnClick.wrapClickListener(`MtUiErrorView$$ExternalSyntheticLambda0`(holderImpl, 24)))
            _Collections.setContentDescription(R.string.accessibility_stop_streaming_button, stopButtonTextView)
        }
        // Receives both the visible quark view and legacyOknyxController, so it must be built
        // after both exist.
        this.accessibilityFocusController = InstallManager(
            aliceEngine,
            accessibilityController,
            quarknyxView,
            this.legacyOknyxController,
            session
        )
        keyboarderController.mFileContentType = this@AliceDialogInputController.textInput
        this.imageRecognizerController = MultiPurposeHolder(
            this.view.findViewById<ImageView>(R.id.dialog_input_image_recognizer_button),
            alice,
            aliceFeatures,
            imageRecognizer,
            baseUrlsManager,
            imageProcessingConfiguration
        )
        // The engine listener is added only after every view and controller field above is
        // assigned.
        aliceEngine.addAliceEngineListener(`IOListener$1`(this, 14))
        // Trial handling needs both optionals. Dialog info is applied once immediately through
        // doWithInfo and again on every info update, and the trial-state subscription is kept so
        // it can be disposed.
        if (trialRequestsAvailabilityController.isPresent && dedicatedChatTrialStateHolderOptional.isPresent) {
            val dialogInfoChangeListener = AliceDialogInputControllerLambda0(this, 1)
            dialogInfoProvider.doWithInfo(dialogInfoChangeListener)
            dialogInfoProvider.infoUpdatedCallbacks.addObserver(AliceDialogInputControllerLambda0(this, 2))
            this.trialStateDisposable = (dedicatedChatTrialStateHolderOptional.get() as Alice2TrialStateInfoHolder).subscribe(true, true, AliceDialogInputControllerLambda0(this, 3))
        }
        val dialogModelTypeStoreOptional = dialogModelTypeStoreOpt
        val dialogModelTypeStore = dialogModelTypeStoreOptional.value as DialogModelTypeStore?
        if (dialogModelTypeStore != null) {
            // Launched on the constructor's coroutineScope, and only when a DialogModelTypeStore
            // is present.
            coroutineScope.launch(block = e10(dialogModelTypeStore, this, null, 1))
        }
    }

    /**
     * An empty field does nothing, but whitespace-only text is sent, unlike getIdleState, which
     * treats it as blank. The current operation is cancelled first so the new request does not
     * overlap it. The item is inserted into history before the directive is sent with a listener
     * built from that item. Clearing the field afterwards fires the watcher, which resets the
     * legacy oknyx to IDLE without cancelling anything.
     */
    fun sendMessage() {
        val message = this.textInput.text.toString()
        if (message.length > 0) {
            val engine = this.aliceEngine
            engine.cancelCurrentOperation()
            engine.dialogSession.setType(AliceSessionType.TEXT)
            val item: DialogItem = Command.text(1, message, UUID.randomUUID().toString())
            engine.historyStorage.insert(item)
            engine.sendDirective(
                createTextDirective(message, VinsDirectiveKind.TEXT_INPUT),
                `IOAliceEngine$createAliceRequestListener$1`(item, engine)
            )
            this.textInput.setText("")
        }
    }

    /**
     * For example, "  " gives IDLE and "hi" gives SUBMIT_TEXT. updateState uses this for the
     * engine's idle-group states.
     */
    fun getIdleState(): OknyxState {
        return if (this.textInput.getText().isBlank()) {
            OknyxState.IDLE
        } else {
            OknyxState.SUBMIT_TEXT
        }
    }

    /**
     * The keyboard is hidden and the spotter stopped before the panel is replaced. If the panel
     * has no ViewGroup parent, nothing is replaced, nothing is logged and no click listener is
     * set.
     */
    fun disableInput() {
        this.keyboarderController.hideKeyboard()
        this.aliceEngine.stopSpotter()
        val view = this.view
        val parent = view.getParent()
        var viewGroup: ViewGroup? = if (parent is ViewGroup) parent else null
        if (viewGroup != null) {
            // Replace the input panel with the quota banner at the same position.
            val inflated: View? = `LogLevel$EnumUnboxingLocalUtility`.m(viewGroup, R.layout.dialog_quota_banner_alice_v2, viewGroup, false)
            val bannerView = inflated as ViewGroup
            // The banner takes the panel's index. For example, if the panel is child 2 of its
            // parent, the banner is added back at 2, so sibling order is kept.
            val index: Int = viewGroup.indexOfChild(view)
            viewGroup.removeViewAt(index)
            viewGroup.addView(bannerView, index)
            // viewGroup now points at the banner, so the block below works on the banner only when
            // the swap happened.
            viewGroup = bannerView
        }
        viewGroup?.let { banner ->
            this.dialogLogger.log(DialogStage.ALICE_PRO_QUOTA_BANNER_SHOWN)
            val button = banner.findViewById<Button>(R.id.button_find_out_more)
            if (button != null) {
                // The find-out-more button is optional in the banner layout lookup; when it is
                // absent, no listener is attached.
                button.setOnClickListener(AsmOnClick.wrapClickListener(`MtUiErrorView$$ExternalSyntheticLambda0`(this, 21)))
            }
        }
    }

    fun disableInputIfAllowed() {
        val holderOptional = this.trialRequestsAvailabilityController.value as AliceTrialRequestsDedicatedChatAvailabilityController?
        if (holderOptional?.areTrialRequestsOverForDedicatedChat() ?: false) {
            disableInput()
        }
    }

    /**
     * Always makes the panel VISIBLE. The image recognizer tutorial anchor is registered only if
     * its button is visible at that moment. Max lines and oknyx state are then refreshed.
     */
    fun setVisibility() {
        this.view.setVisibility(View.VISIBLE)
        val imageRecognizerController = this.imageRecognizerController
        val recognizeButton: View = imageRecognizerController.primary as ImageView
        if (recognizeButton.getVisibility() == View.VISIBLE) {
            val baseUrlsManager = imageRecognizerController.tertiary as BaseUrlsManagerImpl
            baseUrlsManager.registerAnchor(TutorialFeature.IMAGE_RECOGNIZER, recognizeButton, null)
        }
        updateInputMaxLines()
        updateState()
    }

    fun updateInputMaxLines() {
        if (this.isMultilineEnabled) {
            val orientation: Int = this.view.getResources().getConfiguration().orientation
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Any other value, including
            // undefined, uses the portrait flag. The long flag value is narrowed with toInt.
            val maxLines = if (orientation == 2) {
                this.experimentConfig.getLongValue(AliceFlags.LANDSCAPE_MAX_INPUT_LINES).toInt()
            } else {
                this.experimentConfig.getLongValue(AliceFlags.PORTRAIT_MAX_INPUT_LINES).toInt()
            }
            this.textInput.setMaxLines(maxLines)
        }
    }

    fun updateState() {
        if (!this.hasCountdownProgress) {
            val engineState: OknyxState =
                when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(CompatibilityUtilsKt.toEngineState(this.aliceEngine.stateHolder.state))) {
                    0, 1 -> getIdleState()
                    2 -> OknyxState.RECOGNIZING
                    3 -> OknyxState.SHAZAM
                    4 -> OknyxState.BUSY
                    5 -> OknyxState.VOCALIZING
                    6 -> OknyxState.COUNTDOWN
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                }
            this.legacyOknyxController.setState(engineState)
        }
    }

    fun updateStyle(theme: DialogTheme) {
        val textFieldBorderColor = theme.textFieldBorderColor
        val oknyxTheme = theme.oknyxTheme
        val pointIndex = oknyxTheme.trees
        val primaryIndex = oknyxTheme.codes
        if (Log.isEnabled() && primaryIndex.size != 0) {
            val firstColor = primaryIndex[0]
        }
        val alphabetSize = oknyxTheme.alphabetSize
        // A fill strategy list maps as follows: an empty list gives no strategy, one value gives
        // k92 of that value, and more gives Splitter. For example, codes [c] becomes k92(c).
        val buildFromInts: OknyxFillStrategy? = when (primaryIndex.size) {
            0 -> null
            1 -> k92(primaryIndex.first())
            else -> Splitter(primaryIndex)
        }
        val buildFromTrees: OknyxFillStrategy? = when (pointIndex.size) {
            0 -> null
            1 -> k92(pointIndex.first())
            else -> Splitter(pointIndex)
        }
        // The legacy config is always CLASSIC and non-pro, so applying a theme replaces the SPIRIT
        // animation or pro flag chosen at construction.
        val oknyxController = OknyxConfig(alphabetSize, buildFromInts, buildFromTrees, false, AnimationVersion.CLASSIC, false)
        this.legacyOknyxController.applyConfig(oknyxController)
        // A zero border color leaves the field's current background as it is.
        if (textFieldBorderColor != 0) {
            val stateDrawable = StateListDrawable()
            // mutate() gives this drawable its own state, so setting the stroke does not alter
            // other users of the same resource.
            val focusDrawable = this.textInput.getContext().getDrawable(R.drawable.dialog_text_input_focused_background_state_alice_v2)?.mutate() as GradientDrawable
            focusDrawable.setStroke(this.textInput.getResources().getDimensionPixelSize(R.dimen.alice_v2_input_field_stroke_width_focused), textFieldBorderColor)
            // StateListDrawable uses the first state set that matches. Focused must be added
            // before the empty, match-anything set, or it would never be chosen.
            stateDrawable.addState(intArrayOf(android.R.attr.state_focused), focusDrawable)
            val inputBackgroundTmp = this.textInput.getContext().getDrawable(R.drawable.dialog_text_input_default_background_state_alice_v2)
            stateDrawable.addState(IntArray(0), inputBackgroundTmp)
            this.textInput.setBackground(stateDrawable)
        }
        val stopButton = this.stopStreamingButtonController.value as StopStreamingButtonController?
        if (stopButton != null) {
            val stopButtonTextView = stopButton.buttonView.textView as TextView
            val fillColor = theme.stopButtonFillColor
            val stopButtonTextColor = theme.stopButtonTextColor
            // A zero text color or fill color leaves that part of the stop button unchanged.
            if (stopButtonTextColor != 0) {
                stopButtonTextView.setTextColor(stopButtonTextColor)
            }
            if (fillColor != 0) {
                (stopButtonTextView.getBackground().mutate() as GradientDrawable).setColor(fillColor)
            }
        }
        // An alphabetSize ordinal of 0 gives mode 1, and 1 gives mode 2. Any other ordinal returns
        // after the legacy config, field background and stop button are already styled, so only
        // the quark view is left unchanged.
        val inputMode = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(oknyxTheme.alphabetSize)) {
            0 -> 1
            1 -> 2
            else -> {
                `bl0$$ExternalSyntheticLambda0`.m()
                return
            }
        }
        var callback: com.yandex.quark.oknyx.OknyxFillStrategy? = null
        // This uses the same size rules as the legacy strategies, but multi-value lists use
        // JasonCodeRunner instead of Splitter.
        val quarkActionProvider: com.yandex.quark.oknyx.OknyxFillStrategy? = when (primaryIndex.size) {
            0 -> null
            1 -> k92(primaryIndex.first())
            else -> JasonCodeRunner(primaryIndex)
        }
        if (pointIndex.size != 0) {
            callback = if (pointIndex.size != 1) JasonCodeRunner(pointIndex) else k92(pointIndex.first())
        }
        // The style is always Regular, so a theme update replaces the Pro style chosen at
        // construction.
        val quarkOknyxConfig = com.yandex.quark.oknyx.OknyxConfig(
            inputMode,
            -1,
            quarkActionProvider,
            callback,
            -1,
            1,
            1.0f,
            `OknyxStyle$Regular`.INSTANCE
        )
        // The config is applied only when prefs currently holds a DefaultOknyxView.
        val quarkOknyxController = this.quarkOknyxController.prefs as DefaultOknyxView?
        quarkOknyxController?.applyConfig(quarkOknyxConfig)
    }
}
