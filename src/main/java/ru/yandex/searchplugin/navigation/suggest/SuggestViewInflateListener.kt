/*
 * Finishes setting up the suggest screen once its view stub has been inflated. It builds one
 * omnibox configuration from feature flags and from dependencies held by the shared
 * SuggestViewControllerBase, attaches optional custom features to the edit text, and inflates the
 * omnibox with that configuration. It then picks a keyboard overlay controller, wires click,
 * back-press, text and voice listeners, and sets up the floating button overlay. Finally it
 * chooses how layout changes are tracked. Almost all state it reads and writes lives on base, so
 * the order of steps matters: custom features must be set on the edit text before they are
 * collected into the builder, and the keyboard overlay controller must be assigned before
 * initializeUi and voiceInputButton are used.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.content.res.ColorStateList
import android.os.Build
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewStub

import androidx.core.view.ViewCompat

import com.caverock.androidsvg.CSSParser
import com.yandex.android.log.AppLaunchTimingStage
import com.yandex.android.view.ViewStubWrapper
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.config.ComplexQueriesFeature
import com.yandex.browser.config.`ComplexQueriesFeature$ReasoningEnable`
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.navigation.SearchAppSuggestEdge2EdgeConditionsProvider
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceWaveformCustomFeature
import com.yandex.experiments.`Study$$ExternalSyntheticLambda0`
import com.yandex.suggest.OmniboxViewConfiguration
import com.yandex.suggest.`OmniboxViewConfiguration$Builder$$ExternalSyntheticLambda0`
import com.yandex.suggest.features.ButtonShowCondition
import com.yandex.suggest.features.ButtonShowStrategy
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import com.yandex.suggest.omnibox.customfeature.TextAndIconOmniboxCustomFeature
import com.yandex.suggest.omnibox.customfeature.ToggleOmniboxCustomFeature
import com.yandex.suggest.omnibox.customfeatures.ActionButtonCustomFeature
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.parser.DocumentJsonProviderLambda

import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.rustore.sdk.pushclient.app.f
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentViewRendererProvider
import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayController
import ru.yandex.searchplugin.navigation.suggest.fabs.yazeka.YazekaFabsOverlayController
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerImpl
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayThemeController
import ru.yandex.searchplugin.navigation.suggest.input.ModernKeyboardOverlayControllerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile
import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.SmartCameraAttachImageCustomFeature
import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.standardTextColor
import ru.yandex.searchplugin.smartcamera.attachimage.`AttachImageState$Button`
import ru.yandex.video.first_frame.ThumbHash.Channel

import unicorn.core.`Store$$ExternalSyntheticLambda1`

import yads.`n0$$ExternalSyntheticLambda0`
import yads.`sb$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.navigation.suggest.fabs.`FabsOverlayController$STUB`
import com.yandex.android.view.`ViewStubWrapper$OnInflateListener`

/**
 * Inflate callback that fills fields of base, such as the keyboard overlay controller, the
 * floating button overlay controller, the height controller and the layout listener, and uses
 * provider only for window-inset handling.
 */
class SuggestViewInflateListener(private val base: SuggestViewControllerBase, private val provider: SearchAppSuggestEdge2EdgeConditionsProvider) : `ViewStubWrapper$OnInflateListener` {

    /**
     * The inflated view is cast to SuggestView and its text view to SsdkSuggestViewEditText
     * without checks, so a layout with other view types throws ClassCastException here.
     */
    override fun onInflate(stub: View) {
        val suggestView = stub as SuggestView
        val editText = suggestView.textQueryView
        val lifecycleListener = base.mLifecycleOwner
        val logsProvider = base.mLogsProvider
        val appearanceController = base.mAppearanceController
        val optionalAskPageStateHolder = base.mYazekaAskPageStateHolder
        // Created only in the Yazeka app and null elsewhere; it is used only inside the Yazeka
        // branch below, where it replaces any hint supplier chosen earlier.
        val optionalInputState = if (Config.isYazekaApp()) {
            `Study$$ExternalSyntheticLambda0`(optionalAskPageStateHolder, 24)
        } else {
            null
        }
        val optionalOmniboxAttachmentViewRendererProvider = base.mOmniboxAttachmentViewRendererProvider
        val actionButtonStyleController = base.mActionButtonStyleController
        val optionalYazekaOmniboxAttachmentsCustomFeature = base.mYazekaOmniboxAttachmentsCustomFeature
        val optionalYazekaSuggestStopStreamingButtonCustomFeature =
            base.mYazekaSuggestStopStreamingButtonCustomFeature
        val optionalYazekaSuggestMicrophoneButtonCustomFeature = base.mYazekaSuggestMicrophoneButtonCustomFeature
        val omniboxModesConfigurationProviderOptional = base.mOmniboxModesConfigurationProvider
        val yazekaSuggestVoiceWaveformConfigurator = base.mYazekaSuggestVoiceWaveformConfigurator
        val yazekaSuggestOmniboxOverlayViewRenderer = base.mYazekaSuggestOmniboxOverlayViewRenderer
        val omniboxActionButtonClickInterceptorRegistry = base.mOmniboxActionButtonClickInterceptorRegistry
        val ssdkSuggestViewEditText = editText as SsdkSuggestViewEditText
        val uiConfigurationBuilder = OmniboxViewConfiguration.Builder().apply {
            mCustomStyle = R.style.Suggest_OmniboxColor_Default
            mShowTextPlaceholder = 2
            val customStyle = appearanceController.current.omniboxCustomStyle
            // Wrapping the edit text's context in the current omnibox style makes the drawable
            // lookup below resolve against that style's theme, not the view's own theme.
            val context = ContextThemeWrapper(ssdkSuggestViewEditText.context, customStyle)
            val complexOmniboxFeature = Features.COMPLEX_QUERIES
            // With complex queries enabled, reasoning becomes a toggle custom feature on the edit
            // text. Otherwise a plain reasoning button config is stored under key 4 in
            // mButtonFeatures.
            if (complexOmniboxFeature.isEnabled) {
                mComplexQueries = 2
                // If the drawable lookup returns null, neither the clear-button drawable nor its
                // visibility is set, and both keep the builder's defaults.
                context.getDrawable(R.drawable.ic_suggest_complex_omnibox_cross)?.let {
                    mClearButtonDrawable = it
                    // Visibility becomes 2 when the "has_cross" parameter is true and 1 otherwise.
                    // For example, has_cross=false gives 1.
                    mClearButtonVisibility = if (complexOmniboxFeature.run {
                            isEnabled && getBooleanParamUnchecked("has_cross")
                        }) {
                        2
                    } else {
                        1
                    }
                }
                if (complexOmniboxFeature.run {
                            isEnabled && ConfigCore.getParam(this, "text_input_action_new_line", false)
                        }) mTextInputAction = 2
                if (complexOmniboxFeature.run {
                            isEnabled && getBooleanParamUnchecked("text_input_cut_query")
                        }) mMaxTextLength = ConfigCore.getParam(complexOmniboxFeature, "max_query_length", 400)
                if (complexOmniboxFeature.run {
                            isEnabled && ConfigCore.getParam(this, "hint_text_detailed", false)
                        }) mTextInputHintListSupplier = `OmniboxViewConfiguration$Builder$$ExternalSyntheticLambda0`(
                    intArrayOf(
                        R.string.suggest_complex_omnibox_placeholder_detailed,
                        R.string.suggest_omnibox_placeholder
                    )
                )
                mShowSeparator = true
                // State specs are matched in order: selected views get the action-button text
                // color, and the empty spec catches every other state. The empty spec must stay
                // last, or it would hide the selected color.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected), intArrayOf()
                    ), intArrayOf(
                        ssdkSuggestViewEditText.context.resources.getColor(
                            R.color.suggest_complex_omnibox_action_button_text
                        ), ssdkSuggestViewEditText.context.resources.getColor(
                            R.color.suggest_onmibox_text
                        )
                    )
                )
                // The flags for NDA and beta labels are re-checked against isEnabled inside run.
                // Both default to false when their parameters are unset.
                val textProperties = TextAndIconOmniboxCustomFeature.TextProperties(
                    ssdkSuggestViewEditText.context.resources.getString(
                        R.string.suggest_omnibox_reasoning_text
                    ), ssdkSuggestViewEditText.context.resources.getString(
                        R.string.suggest_omnibox_reasoning_additional_text
                    ), complexOmniboxFeature.run {
                        isEnabled && getBooleanParamUnchecked("reasoning_is_nda")
                    }, colorStateList, 0
                )
                val iconProperties = TextAndIconOmniboxCustomFeature.IconProperties(complexOmniboxFeature.run {
                    isEnabled && getBooleanParamUnchecked("reasoning_is_beta")
                }, colorStateList)

                // The reasoning button is always shown. Its click handler captures the edit text
                // and the logs provider.
                val buttonConfig = OmniboxButtonConfiguration(
                    ButtonShowCondition.Always, `n0$$ExternalSyntheticLambda0`(4, ssdkSuggestViewEditText, logsProvider)
                )
                // Stored on the edit text rather than on the builder; it reaches mCustomFeatures
                // only when the feature list is collected further down.
                ssdkSuggestViewEditText.reasoningCustomFeature = ToggleOmniboxCustomFeature(
                    buttonConfig, textProperties, iconProperties
                )
            } else {
                val buttonConfig = OmniboxButtonConfiguration(
                    ButtonShowCondition.Always,
                    `sb$$ExternalSyntheticLambda0`(ssdkSuggestViewEditText, 5)
                )
                // The builder may hold no button map yet, so one is created before the reasoning
                // button is put under key 4.
                if (mButtonFeatures == null) {
                    mButtonFeatures = SparseArray()
                }
                mButtonFeatures.put(4, buttonConfig)
            }
            if (Config.isYazekaApp()) {
                // The Yazeka app drops the reasoning and smart-camera features set above. The
                // smart-camera feature can still be set again if SMART_CAMERA_OMNIBOX_ATTACH_IMAGE
                // is enabled.
                ssdkSuggestViewEditText.reasoningCustomFeature = null
                ssdkSuggestViewEditText.smartCameraAttachImageCustomFeature = null
                // When the optional has no value, the feature is set to null, so a missing
                // microphone provider also clears any earlier value.
                optionalYazekaSuggestMicrophoneButtonCustomFeature.value.let {
                    ssdkSuggestViewEditText.microphoneCustomFeature = it?.get()
                }
                yazekaSuggestVoiceWaveformConfigurator.value.let {
                    // A waveform feature exists only when a configurator is present. It is built
                    // from the configurator and a handler bound to the omnibox.
                    val feature = if (it != null) YazekaSuggestVoiceWaveformCustomFeature(
                        it, PushHandler(ssdkSuggestViewEditText.omnibox, 27)
                    ) else null
                    ssdkSuggestViewEditText.voiceWaveformCustomFeature = feature
                }
                optionalYazekaOmniboxAttachmentsCustomFeature.value.let {
                    ssdkSuggestViewEditText.attachmentsCustomFeature = it?.get()
                }
                optionalYazekaSuggestStopStreamingButtonCustomFeature.value.let {
                    ssdkSuggestViewEditText.stopCustomFeature = it?.get()
                }
                if (optionalInputState != null) {
                    mTextInputHintListSupplier = optionalInputState
                } else {
                    mTextInputHintListSupplier = `OmniboxViewConfiguration$Builder$$ExternalSyntheticLambda0`(
                        intArrayOf(
                            R.string.suggest_omnibox_yazeka_hint,
                            R.string.suggest_omnibox_placeholder
                        )
                    )
                }
                // Fixes the order of the buttons on the right side of the omnibox, given as button
                // ids.
                mButtonsRightOrder = listOf(0, 2, 12)
                // In the Yazeka app the length cap always comes from COMPLEX_QUERIES_LENGTH, with
                // a default of 400, and overrides any cap set in the complex-queries branch.
                ConfigCore.getParam(Features.COMPLEX_QUERIES_LENGTH, "max_query_length", 400).let {
                    mMaxTextLength = it
                }
                // Attachments are enabled only when an attachments feature was provided. If the
                // renderer provider is absent, mEnableAttachments is still true but the renderer
                // stays null.
                if (ssdkSuggestViewEditText.attachmentsCustomFeature != null) {
                    optionalOmniboxAttachmentViewRendererProvider.value.let {
                        mEnableAttachments = true
                        mOmniboxAttachmentViewRenderer =
                            (it as YazekaOmniboxAttachmentViewRendererProvider?)?.yazekaAttachmentsViewRenderer
                    }
                    mButtonsLeftOrder = listOf(8)
                }
                // The omnibox modes provider is assigned only when present, so otherwise the
                // builder keeps its default.
                if (omniboxModesConfigurationProviderOptional.isPresent) {
                    mOmniboxModesProvider = omniboxModesConfigurationProviderOptional.get()
                }
                yazekaSuggestOmniboxOverlayViewRenderer.value?.let { editTextOverlayViewRendererProvider ->
                    mOmniboxEditTextOverlayViewRenderer = editTextOverlayViewRendererProvider.get()
                }
            }
            // The attach-image feature depends on the "reasoning_enable" enum parameter of complex
            // queries. An unset or unknown value falls back to NONE, which still allows
            // attachment.
            if (Features.SMART_CAMERA_OMNIBOX_ATTACH_IMAGE.isEnabled) {
                val reasoningEnable = ConfigCore.getEnumFromStringEnumParam(
                    complexOmniboxFeature,
                    "reasoning_enable",
                    `ComplexQueriesFeature$ReasoningEnable`.NONE,
                    `ComplexQueriesFeature$ReasoningEnable`.values()
                )
                // Image attachment is offered only while reasoning is not enabled
                if (reasoningEnable == `ComplexQueriesFeature$ReasoningEnable`.NONE) {
                    val attachImageCustomFeature = SmartCameraAttachImageCustomFeature(
                        10,
                        OmniboxButtonConfiguration.DEFAULT,
                        R.layout.suggest_omnibox_attach_image_layout,
                        false
                    )
                    attachImageCustomFeature.state = `AttachImageState$Button`.INSTANCE
                    attachImageCustomFeature.run {
                        // The same standard text color list is used for the ripple, background,
                        // progress bar and both close-icon tints, so these parts always share one
                        // color.
                        standardTextColor.let {
                            buttonRippleColorStateList = it
                            defaultBackgroundColorTintList = it
                            loadingProgressBarTintList = it
                            closeIconBackgroundTintList = it
                            closeIconTintList = it
                        }
                    }
                    ssdkSuggestViewEditText.smartCameraAttachImageCustomFeature = attachImageCustomFeature
                    // Set together with the feature itself, so the builder flag only turns on when
                    // a smart-camera feature is actually attached.
                    mSmartCameraAttachImage = 2
                }
            }

            // listOfNotNull skips features that were cleared or never set. Since each feature is
            // put under its featureId, a later feature with the same id replaces an earlier one.
            val ssdkCustomFeatures = listOfNotNull(
                ssdkSuggestViewEditText.reasoningCustomFeature,
                ssdkSuggestViewEditText.smartCameraAttachImageCustomFeature,
                ssdkSuggestViewEditText.microphoneCustomFeature,
                ssdkSuggestViewEditText.voiceWaveformCustomFeature,
                ssdkSuggestViewEditText.stopCustomFeature,
                ssdkSuggestViewEditText.attachmentsCustomFeature
            )
            ssdkCustomFeatures.forEach {
                mCustomFeatures.put(it.featureId, it)
            }
            mActionButtonStyleController = actionButtonStyleController
            // Chooses between two ways of setting up the action button: registering it as a custom
            // feature with its own show condition and click interceptor, or setting the builder's
            // action-button fields directly.
            if (ssdkSuggestViewEditText.migrateLegacyButtonsToCustomFeatures) {
                val stopStreamingFeature = Features.YAZEKA_CHAT_STREAMING
                // With "is_stop_streaming_enabled" on, the action button is hidden while the
                // omnibox is in the "chat_streaming" mode. Otherwise it is always shown.
                val stopStreamingCondition = if (
                    ConfigCore.getParam(stopStreamingFeature, "is_stop_streaming_enabled", false)
                ) {
                    val stopStreamingWithoutOmniboxCondition = ButtonShowCondition.Not(
                        ButtonShowCondition.Applies(
                            ButtonShowStrategy.WithOmniboxMode("chat_streaming")
                        )
                    )
                    stopStreamingWithoutOmniboxCondition
                } else {
                    ButtonShowCondition.Always
                }
                // The click handler captures the interceptor registry and the edit text, which is
                // how interceptors take part in this path.
                val buttonConfig = OmniboxButtonConfiguration(
                    stopStreamingCondition, `n0$$ExternalSyntheticLambda0`(
                        3,
                        omniboxActionButtonClickInterceptorRegistry,
                        ssdkSuggestViewEditText
                    )
                )
                // Added after the SDK custom features, so it wins if it shares a featureId with
                // one of them.
                listOf(
                    ActionButtonCustomFeature(
                        buttonConfig,
                        lifecycleListener,
                        actionButtonStyleController,
                        complexOmniboxFeature.isTextActionButtonRed
                    )
                ).forEach {
                    mCustomFeatures.put(it.featureId, it)
                }
            } else {
                val stopStreamingFeature = Features.YAZEKA_CHAT_STREAMING
                if (ConfigCore.getParam(stopStreamingFeature, "is_stop_streaming_enabled", false)) {
                    val stopStreamingWithoutOmniboxCondition = ButtonShowCondition.Not(
                        ButtonShowCondition.Applies(
                            ButtonShowStrategy.WithOmniboxMode("chat_streaming")
                        )
                    )
                    // On this path the show condition is set only when stop streaming is enabled.
                    // Otherwise the builder's default condition applies.
                    mActionButtonShowCondition = stopStreamingWithoutOmniboxCondition
                }

                mActionButtonClickInterceptorRegistry = omniboxActionButtonClickInterceptorRegistry

                if (complexOmniboxFeature.isTextActionButtonRed) {
                    // A red text action button is set through the builder state value 4 on this
                    // path, and through the feature's constructor flag on the other.
                    mActionButtonState = 4
                }
            }
            // The style is read again from the appearance controller, so the builder ends up with
            // the current omnibox style whichever branches ran.
            mCustomStyle = appearanceController.current.omniboxCustomStyle
        }
        // The configuration is built once, after every builder field and custom feature is in
        // place. Setting builder fields after this line would have no effect on the omnibox.
        ssdkSuggestViewEditText.omnibox.configureAndInflate(uiConfigurationBuilder.build())

        val context = suggestView.context
        val drmTypeProvider = `SuggestViewInflateListener$KeyboardCallbacks`(base)
        // Unchecked cast of the injected theme controller; any other type fails here with
        // ClassCastException.
        val keyboardOverlayThemeController = base.mKeyboardOverlayThemeController.get() as KeyboardOverlayThemeController
        base.mKeyboardOverlayController = Config.sConfigCore.run {
            if (hasCamera() && !Config.isYazekaApp()) {
                // Devices with a camera outside the Yazeka app get a keyboard overlay controller.
                // API level 30 (Android 11) and above use the modern implementation, and older
                // levels use the legacy one. Both take the same arguments.
                if (Build.VERSION.SDK_INT >= 30) {
                    ModernKeyboardOverlayControllerImpl(context, base.mAppPreferencesManager, drmTypeProvider, keyboardOverlayThemeController, base.mTabProfile, base.mVoiceSearchReportManager)
                } else {
                    KeyboardOverlayControllerImpl(context, base.mAppPreferencesManager, drmTypeProvider, keyboardOverlayThemeController, base.mTabProfile, base.mVoiceSearchReportManager)
                }
            } else {
                CSSParser(0).also { it.deviceMediaType = drmTypeProvider }
            }
        }
        when {
            Features.INSTANT_SERP.isEnabled -> {
                suggestView.apply {
                    setOnClickListener(null)
                    isClickable = false
                }
            }
            ConfigCore.getParam(Features.SSDK_SOLID_BACKGROUND, "close_suggest_on_click", true) -> {
                suggestView.setOnClickListener(
                    AsmOnClick.wrapClickListener(`SuggestViewControllerBase$$ExternalSyntheticLambda3`(base, 0))
                )
            }
        }
        // The overlay stub is optional. If the layout lacks it, mFabsOverlayController is not
        // assigned here at all.
        suggestView.findViewById<ViewStub?>(R.id.suggest_fabs_overlay_stub)?.let { fabStub ->
            val fabsOverlayControllerFactory = base.mFabsOverlayControllerFactory
            val firstCallback = `SuggestViewControllerBase$$ExternalSyntheticLambda3`(base, 1)
            val secondCallback = `SuggestViewControllerBase$$ExternalSyntheticLambda3`(base, 2)
            val thirdCallback = `SuggestViewControllerBase$$ExternalSyntheticLambda3`(base, 3)
            // The Yazeka app gets a real overlay built from the factory's fields. Other apps get
            // `FabsOverlayController$STUB`.
            val fabsOverlayController: FabsOverlayController = if (Config.isYazekaApp()) {
                YazekaFabsOverlayController(
                    fabsOverlayControllerFactory.darkTheme,
                    fabsOverlayControllerFactory.tabProfile,
                    fabsOverlayControllerFactory.suggestScreenTypeHelper,
                    fabsOverlayControllerFactory.newChatStateHolder,
                    fabsOverlayControllerFactory.zeroZeroSuggestStateHolder,
                    fabStub,
                    firstCallback,
                    secondCallback,
                    thirdCallback
                )
            } else {
                `FabsOverlayController$STUB`.INSTANCE
            }
            base.mFabsOverlayController = fabsOverlayController
            // The theme is applied right after the controller is stored on base, so the overlay
            // starts with the current theme.
            fabsOverlayController.updateTheme()
        }

        with(suggestView.textQueryView) {
            // The back-press handler depends on whether the text view is an
            // SsdkSuggestViewEditText; the query-text listener below is the same in both cases.
            this.setOnBackPressedListener(
                if (this is SsdkSuggestViewEditText) `SuggestViewControllerBase$$ExternalSyntheticLambda7`(base) else Channel(base)
            )
            setQueryTextListener(`SuggestViewControllerBase$$ExternalSyntheticLambda7`(base))
            val searchEdit = (this as SsdkSuggestViewEditText).omnibox.searchEdit
            // Base's shared text watcher is attached to the inner search edit field, not to the
            // outer text view.
            base.mTextWatcher.let { searchEdit.addTextChangedListener(it) }
        }

        // Must run after mKeyboardOverlayController is assigned. It receives the current
        // orientation and the suggest view, and voiceInputButton is read from it afterwards.
        base.mKeyboardOverlayController.initializeUi(suggestView.resources.configuration.orientation, suggestView)
        val voiceInputButton = base.mKeyboardOverlayController.voiceInputButton
        base.mSpeechkitVoiceInputController.let { voiceInputControllerProvider ->
            if (voiceInputButton != null && voiceInputControllerProvider.isPresent) {
                voiceInputButton.bind(base.mVoiceInputButtonConfig)
                val voiceInputController = voiceInputControllerProvider.get()
                voiceInputController.setupInput(
                    voiceInputButton,
                    UpdatedTabFactory(voiceInputController, suggestView.textQueryView),
                    `Store$$ExternalSyntheticLambda1`(base, 11),
                    null
                )
                (voiceInputControllerProvider.get()).recognitionStateChangeListeners.add(
                    DocumentJsonProviderLambda(12, base, suggestView))
            }
        }
        // Uses the same condition as the keyboard overlay choice: a camera is present and this is
        // not the Yazeka app.
        val isFullscreen = Config.sConfigCore.hasCamera() && !Config.isYazekaApp()
        base.mSuggestViewHeightController = f(base, 29)
        // A global layout listener is registered on the root view unless keyboard inset animations
        // are enabled and the screen is fullscreen. In that case the suggest container is pushed
        // to translationZ -1 instead. The listener is kept on base.
        if (!base.mIsKeyboardInsetsAnimationsEnabled || !isFullscreen) {
            val rootView = stub.rootView
            base.mOnGlobalLayoutListener = SuggestViewControllerBase.OnGlobalLayoutListener(0, rootView, base)
                .also { listener ->
                    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
        } else {
            suggestView.suggestContainer.translationZ = -1.0f
        }
        // Marks the launch timing stage for the shown suggest view once all setup above has
        // finished.
        base.mAppPerformanceStatsManager.trackState(AppLaunchTimingStage.SUGGEST_VIEW_IS_SHOWN)
        // With edge-to-edge enabled, window insets for the suggest view are handled by a listener
        // that captures provider and the view.
        if (Features.EDGE_2_EDGE_FLEX_NTP.isEnabled) {
            ViewCompat.setOnApplyWindowInsetsListener(
                suggestView,
                `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`(1, provider, suggestView)
            )
        }
    }
}
