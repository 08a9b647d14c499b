package com.yandex.browser.videotranslate.configurator

import J.N
import com.yandex.browser.lib.ntp.TabPageFacade
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.`PreferenceService$UserPrefsHolder` as UserPrefsHolder
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.browser.videotranslate.VideoTranslateLanguageData
import com.yandex.browser.videotranslate.configurator.misc.MiscBlockViewModel
import com.yandex.browser.videotranslate.configurator.misc.MiscSettingsFragment
import com.yandex.browser.videotranslate.configurator.subtitles.SelectSubtitlesLanguageFragment
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesBlockViewModel
import com.yandex.browser.videotranslate.configurator.translate.SelectVideoTranslateLanguageFragment
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateBlockViewModel
import com.yandex.browser.videotranslate.stream.StreamTranslateViewModelFactory
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.base.databinding.YpayViewSummaryBinding
import com.yandex.util.Icons
import com.yandex.yazeka.R
import com.yandex.browser.videotranslate.configurator.subtitles.`SubtitlesDelegate$State`


class VideoTranslateConfiguratorFragment(
    val videoTranslateFactory: StreamTranslateViewModelFactory,
    val subtitlesFactory: StreamTranslateViewModelFactory,
    val miscFactory: StreamTranslateViewModelFactory
) : Fragment() {

    private val subtitlesBlockViewModel: SubtitlesBlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { subtitlesFactory }
    )
    private val videoTranslateViewModel: VideoTranslateBlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { videoTranslateFactory }
    )
    private val miscViewModel: MiscBlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { miscFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.configurator_fragment, container, false)

        // Find views for miscBlock
        val miscBlock = Icons.findChildViewById<View>(R.id.misc_block, view)
            ?: return missingId(view, R.id.misc_block)

        val miscReport = Icons.findChildViewById<AppCompatTextView>(R.id.bro_video_translation_misc_report, miscBlock)
            ?: return missingId(miscBlock, R.id.bro_video_translation_misc_report)

        val miscSettings = Icons.findChildViewById<AppCompatTextView>(R.id.bro_video_translation_misc_settings, miscBlock)
            ?: return missingId(miscBlock, R.id.bro_video_translation_misc_settings)

        Icons.findChildViewById<View>(R.id.collapse_panel_divider, miscBlock)
            ?: return missingId(miscBlock, R.id.collapse_panel_divider)

        val collapsePanelSwitcher = Icons.findChildViewById<SwitchCompat>(R.id.collapse_panel_switcher, miscBlock)
            ?: return missingId(miscBlock, R.id.collapse_panel_switcher)

        val miscRoot = miscBlock as LinearLayout

        Icons.findChildViewById<View>(R.id.video_translate_misc_divider, miscBlock)
            ?: return missingId(miscBlock, R.id.video_translate_misc_divider)

        // Find views for subtitlesBlock
        val subtitlesBlock = Icons.findChildViewById<View>(R.id.subtitles_block, view)
            ?: return missingId(view, R.id.subtitles_block)

        val highlightSwitcher = Icons.findChildViewById<SwitchCompat>(R.id.highlight_text_switcher, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.highlight_text_switcher)

        val languageButton = Icons.findChildViewById<MaterialButton>(R.id.language_button, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.language_button)

        Icons.findChildViewById<AppCompatTextView>(R.id.language_title, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.language_title)

        val subtitlesRoot = subtitlesBlock as LinearLayout

        val content = Icons.findChildViewById<LinearLayout>(R.id.subtitles_block_content, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.subtitles_block_content)

        val disabledMessage = Icons.findChildViewById<AppCompatTextView>(R.id.subtitles_disabled_message, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.subtitles_disabled_message)

        val source = Icons.findChildViewById<AppCompatTextView>(R.id.subtitles_source, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.subtitles_source)

        val subtitlesSwitcher = Icons.findChildViewById<SwitchCompat>(R.id.subtitles_switcher, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.subtitles_switcher)

        val subtitlesTitle = Icons.findChildViewById<TextView>(R.id.subtitles_title, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.subtitles_title)

        val switcherLayout = Icons.findChildViewById<LinearLayout>(R.id.switcher_layout, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.switcher_layout)

        val progressBar = Icons.findChildViewById<ProgressBar>(R.id.switcher_progress_bar, subtitlesBlock)
            ?: return missingId(subtitlesBlock, R.id.switcher_progress_bar)

        val subtitlesBinding = YpayViewSummaryBinding(
            subtitlesRoot,
            highlightSwitcher,
            languageButton,
            content,
            disabledMessage,
            source,
            subtitlesSwitcher,
            subtitlesTitle,
            switcherLayout,
            progressBar
        )

        // Find views for videoTranslateBlock
        val videoTranslateBlock = Icons.findChildViewById<View>(R.id.video_translate_block, view)
            ?: return missingId(view, R.id.video_translate_block)

        val languageLayout = Icons.findChildViewById<LinearLayout>(R.id.language_selector_layout, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.language_selector_layout)

        val videoTranslateBlockRoot = videoTranslateBlock as LinearLayout
        val sourceLanguageButton = Icons.findChildViewById<MaterialButton>(R.id.video_translate_source_language_button, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.video_translate_source_language_button)

        val targetLanguageButton = Icons.findChildViewById<MaterialButton>(R.id.video_translate_target_language_button, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.video_translate_target_language_button)

        val titleContainer = Icons.findChildViewById<FrameLayout>(R.id.video_translate_title_container, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.video_translate_title_container)

        Icons.findChildViewById<LinearLayout>(R.id.video_translate_volume_layout, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.video_translate_volume_layout)

        val volumeSlider = Icons.findChildViewById<Slider>(R.id.volume_slider, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.volume_slider)

        val volumeTitle = Icons.findChildViewById<TextView>(R.id.volume_title, videoTranslateBlock)
            ?: return missingId(videoTranslateBlock, R.id.volume_title)

        val videoTranslateBinding = YpayViewCardInputBinding(
            videoTranslateBlockRoot,
            languageLayout,
            sourceLanguageButton,
            targetLanguageButton,
            titleContainer,
            volumeSlider,
            volumeTitle
        )

        // Find divider
        val divider = Icons.findChildViewById<View>(R.id.video_translate_subtitles_divider, view)
            ?: return missingId(view, R.id.video_translate_subtitles_divider)

        // The root of the layout is the scroll view
        val scrollView = view as NestedScrollView

        // Now bind all the views and configure blocks
        val config = videoTranslateViewModel.config
        if (!config.isEnabled) {
            videoTranslateBlockRoot.visibility = View.GONE
        } else {
            // Configure title from alice, international or default
            val isInternational = Features.VIDEO_TRANSLATION_INTERNATIONAL.isEnabled
            val isAlice = Features.ALICE_AI_TRANSLATE.isEnabled
            val titleResId = if (isAlice) {
                R.layout.video_translate_title_switch_alice
            } else if (isInternational) {
                R.layout.video_translate_title_switch
            } else {
                R.layout.video_translate_title_text
            }

            val titleView = layoutInflater.inflate(titleResId, null)
            titleContainer.addView(titleView)

            // Set accessibility heading for default case
            if (!isAlice && !isInternational) {
                ViewCompat.setAccessibilityHeading(titleView, true)
            }

            // Set margins for alice and international
            if (isAlice || isInternational) {
                val baseMargin = titleView.resources.getDimensionPixelSize(
                    R.dimen.bro_video_translate_configurator_base_vertical_margin
                )
                val lp = titleView.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = baseMargin
                lp.bottomMargin = baseMargin
                titleView.layoutParams = lp
            }

            if (isAlice) {
                titleView.findViewById<View>(R.id.alice_ai_nameplate)
                    .setOnClickListener {
                        val miscDelegate = miscViewModel.miscDelegate
                        val activity = miscDelegate.mActivity
                        val feature = Features.TRANSLATE_OMNIBOX_REDESIGN
                        val url = ConfigCore.getParam(feature, "ya_gpt_url", "")
                        val tabPageFacade = miscDelegate.mTabPageFacade
                        if (tabPageFacade.isPresent()) {
                            (tabPageFacade.get() as TabPageFacade).openTab(Uri.parse(url))
                        } else {
                            tryStartActivityNewTask(
                                activity,
                                Intent().setPackage(activity.packageName)
                                    .setAction("android.intent.action.VIEW")
                                    .setData(Uri.parse(url))
                            )
                        }
                    }
            }

            // Get switch from title view for alice or international
            val titleSwitch = if (isAlice) {
                titleView.findViewById<SwitchCompat>(R.id.video_translate_title_switch_alice)
                    .also { updateSwitcher(it) }
            } else if (isInternational) {
                (titleView as SwitchCompat).also { updateSwitcher(it) }
            } else {
                null
            }

            if (titleSwitch != null) {
                val stateFlow = videoTranslateViewModel.state
                val lifecycleOwner = viewLifecycleOwner
                stateFlow.observe(lifecycleOwner) { state ->
                    if (titleSwitch.isChecked != state.isEnabled) {
                        titleSwitch.isChecked = state.isEnabled
                    }
                    val shouldShowLanguages = state.isEnabled &&
                        config.isChoosingLanguagesAvailable
                    languageLayout.visibility = if (shouldShowLanguages) View.VISIBLE else View.GONE
                }
                titleSwitch.setOnCheckedChangeListener(VolumeSwitchListener(
                    this@VideoTranslateConfiguratorFragment,
                    videoTranslateBinding,
                    videoTranslateViewModel
                ))
            }

            if (config.isChoosingLanguagesAvailable) {
                sourceLanguageButton.isEnabled = config.isChoosingSourceLangAvailable

                val sourceLangFlow = videoTranslateViewModel.sourceLanguage
                val distinctFlow = sourceLangFlow.distinctUntilChanged()
                val lifecycleOwner = this@VideoTranslateConfiguratorFragment.viewLifecycleOwner
                distinctFlow.observe(lifecycleOwner) { index ->
                    val languages = videoTranslateViewModel.availableSourceLanguages as ArrayList<*>
                    sourceLanguageButton.isEnabled = languages.size > 1
                    sourceLanguageButton.text = getTitle(index as Int, languages)
                    val buttonText = sourceLanguageButton.text
                    val contentDesc = getString(
                        R.string.bro_video_translate_configurator_video_translate_source_language_button_descr,
                        buttonText
                    )
                    sourceLanguageButton.contentDescription = contentDesc
                }

                sourceLanguageButton.setOnClickListener {
                    val args = Bundle()
                    args.putString("select_language_type", "SOURCE")
                    openFragment(SelectVideoTranslateLanguageFragment::class.java, args)
                }

                targetLanguageButton.isEnabled = config.isChoosingTargetLangAvailable

                val targetLangFlow = videoTranslateViewModel.targetLanguage
                val distinctTargetFlow = targetLangFlow.distinctUntilChanged()
                val lifecycleOwner2 = this@VideoTranslateConfiguratorFragment.viewLifecycleOwner
                distinctTargetFlow.observe(lifecycleOwner2) { index ->
                    val languages = videoTranslateViewModel.availableTargetLanguages as ArrayList<*>
                    targetLanguageButton.isEnabled = languages.size > 1
                    targetLanguageButton.text = getTitle(index as Int, languages)
                    val buttonText = targetLanguageButton.text
                    val contentDesc = getString(
                        R.string.bro_video_translate_configurator_video_translate_target_language_button_descr,
                        buttonText
                    )
                    targetLanguageButton.contentDescription = contentDesc
                }

                targetLanguageButton.setOnClickListener {
                    val args = Bundle()
                    args.putString("select_language_type", "TARGET")
                    openFragment(SelectVideoTranslateLanguageFragment::class.java, args)
                }
            } else {
                languageLayout.visibility = View.GONE
            }

            bindVolume(videoTranslateBinding, config.isChangingVolumeAvailable, videoTranslateViewModel)
        }

        if (!subtitlesBlockViewModel.config.isEnabled) {
            subtitlesRoot.visibility = View.GONE
        } else {
            updateSwitcher(subtitlesSwitcher)
            updateSwitcher(highlightSwitcher)

            val stateFlow = subtitlesBlockViewModel.state
            val lifecycleOwner = viewLifecycleOwner
            stateFlow.observe(lifecycleOwner) { state ->
                val isUnavailable = state == `SubtitlesDelegate$State`.UNAVAILABLE
                content.visibility = if (isUnavailable) View.GONE else View.VISIBLE
                disabledMessage.visibility = if (isUnavailable) View.VISIBLE else View.GONE

                highlightSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed || buttonView.isAccessibilityFocused) {
                        val viewModel = subtitlesBlockViewModel
                        viewModel.config
                        viewModel.config
                        if (viewModel.state.getValue() == `SubtitlesDelegate$State`.ENABLED) {
                            val delegate = viewModel.delegate
                            val mediaPlayerId = delegate.mMediaPlayerId
                            delegate.mIsSubtitlesHighlightEnabled = isChecked
                            val bridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
                            N.MibgIrRh(
                                bridge.mNativeVideoTranslationController, bridge,
                                mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId, isChecked
                            )
                        }
                    }
                }
            }

            subtitlesSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
                val shouldUpdate = buttonView.isPressed ||
                    buttonView.isAccessibilityFocused
                if (shouldUpdate) {
                    val viewModel = subtitlesBlockViewModel
                    viewModel.config
                    val state = viewModel.state
                    if (state.getValue() == `SubtitlesDelegate$State`.ENABLED ||
                        state.getValue() == `SubtitlesDelegate$State`.DISABLED ||
                        state.getValue() == `SubtitlesDelegate$State`.LOADED) {

                        if (!isChecked) {
                            viewModel.mutableState.setValue(`SubtitlesDelegate$State`.DISABLED)
                        }

                        val delegate = viewModel.delegate
                        val controllerDelegate = delegate.mControllerDelegate
                        val listener = delegate.mSubtitlesListener
                        delegate.mIsSubtitlesEnabled = isChecked
                        delegate.mIsSubtitlesHighlightEnabled = isChecked

                        if (isChecked) {
                            if (controllerDelegate.mSubtitlesState == `SubtitlesDelegate$State`.UNAVAILABLE) {
                                listener.onStateChanged(`SubtitlesDelegate$State`.UNAVAILABLE)
                                delegate.mIsSubtitlesEnabled = false
                                delegate.mIsSubtitlesHighlightEnabled = false
                                return@setOnCheckedChangeListener
                            }
                            delegate.tryRestoreSubtitles(delegate.mLastSubtitlesLanguageInfo)
                            val mediaPlayerId = delegate.mMediaPlayerId
                            val languageIndex = delegate.mLastSubtitlesLanguageInfo.mLanguageIndex
                            val bridge = controllerDelegate.mVideoTranslationControllerBridge
                            val frameHost = mediaPlayerId.renderFrameHost
                            val playerId = mediaPlayerId.framePlayerId
                            N.MLiwnd0m(bridge.mNativeVideoTranslationController, bridge, frameHost, playerId, languageIndex)
                            delegate.tryRestoreSubtitles(delegate.mLastSubtitlesLanguageInfo)
                            delegate.mIsSubtitlesHighlightEnabled = delegate.mLastSubtitlesLanguageInfo.mLanguageData.isHighlightAvailable
                        }

                        val mediaPlayerId = delegate.mMediaPlayerId
                        val isHighlightEnabled = delegate.mIsSubtitlesHighlightEnabled
                        val bridge2 = controllerDelegate.mVideoTranslationControllerBridge
                        val frameHost2 = mediaPlayerId.renderFrameHost
                        val playerId2 = mediaPlayerId.framePlayerId
                        N.MibgIrRh(bridge2.mNativeVideoTranslationController, bridge2, frameHost2, playerId2, isHighlightEnabled)

                        val mediaPlayerId2 = delegate.mMediaPlayerId
                        val isSubtitlesEnabled = delegate.mIsSubtitlesEnabled
                        val bridge3 = controllerDelegate.mVideoTranslationControllerBridge
                        val frameHost3 = mediaPlayerId2.renderFrameHost
                        val playerId3 = mediaPlayerId2.framePlayerId
                        N.MG1S4D_K(bridge3.mNativeVideoTranslationController, bridge3, frameHost3, playerId3, isSubtitlesEnabled)
                    }
                }
            }

            if (Features.AITU_BRAND.isEnabled) {
                source.visibility = View.GONE
            }

            val currentLanguageFlow = subtitlesBlockViewModel.currentLanguage
            val lifecycleOwner2 = viewLifecycleOwner
            currentLanguageFlow.observe(lifecycleOwner2) { languageInfo ->
                languageButton.text = languageInfo.mLanguageData.mTitle
            }

            languageButton.isEnabled = true
            languageButton.setOnClickListener {
                openFragment(SelectSubtitlesLanguageFragment::class.java, null)
            }
        }

        val viewModel = miscViewModel
        val feature = Features.VIDEO_TRANSLATION_INTERNATIONAL
        val isInternational = feature.isEnabled
        val isSettingsEnabled = if (feature.isEnabled) {
            feature.getBooleanParamUnchecked("settings")
        } else {
            false
        }
        val isCollapsed = N.MzIXnlkD(
            UserPrefsHolder.PREFS.mNativePrefServiceAndroid,
            "video_translation.collapse_panel_by_default"
        )
        if (!isInternational) {
            miscRoot.visibility = View.GONE
        } else {
            updateSwitcher(collapsePanelSwitcher)
            collapsePanelSwitcher.isChecked = isCollapsed

            collapsePanelSwitcher.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onCollapsePanelChanged(isChecked)
            }

            if (isSettingsEnabled) {
                miscSettings.setOnClickListener {
                    openFragment(MiscSettingsFragment::class.java, null)
                }
            } else {
                miscSettings.visibility = View.GONE
            }

            miscReport.setOnClickListener {
                viewModel.onReportClick()
            }
        }

        // Set divider visibility
        val dividerVisibility =
            if (subtitlesBlockViewModel.config.isEnabled &&
                videoTranslateViewModel.config.isEnabled
            ) View.VISIBLE else View.GONE
        divider.visibility = dividerVisibility

        return scrollView
    }

    // Throws when a required child view is missing from the inflated layout
    private fun missingId(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun getTitle(index: Int, languages: ArrayList<*>): String {
        val langData: VideoTranslateLanguageData? = if (index >= 0 && index < languages.size) {
            languages[index] as VideoTranslateLanguageData
        } else {
            null
        }
        return if (langData != null) {
            langData.mTitle
        } else {
            val controllerDelegate = videoTranslateViewModel.videoTranslateDelegate
            val bridge = controllerDelegate.mControllerDelegate.mVideoTranslationControllerBridge
            if (bridge != null) {
                N.MVqvI06w(bridge.mNativeVideoTranslationController, bridge) as String
            } else {
                ""
            }
        }
    }

    fun bindVolume(
        binding: YpayViewCardInputBinding,
        enabled: Boolean,
        viewModel: VideoTranslateBlockViewModel
    ) {
        val volumeTitle = binding.ypayNfcIcon as TextView

        volumeTitle.isEnabled = enabled
        val volumeValue = viewModel.volumeValue
        volumeValue.observe(viewLifecycleOwner) { volume ->
            volumeTitle.contentDescription = "${volumeTitle.text} $volume"
        }

        val slider = binding.ypayCardBindingLayout as Slider

        if (enabled) {
            slider.isEnabled = true
            slider.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            slider.valueFrom = 0.0f
            slider.valueTo = 100.0f
            slider.value = (volumeValue.getValue() as Number).toInt().toFloat()
            slider.addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
                val intValue = value.toInt()
                viewModel.config
                viewModel.config
                val mutableVolumeValue = viewModel.mutableVolumeValue
                if ((mutableVolumeValue.getValue() as Number).toInt() != intValue) {
                    val delegate = viewModel.videoTranslateDelegate
                    val volume = Math.max(0.0, Math.min(1.0, intValue / 100.0))
                    val bridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
                    N.`MbupFPt$`(bridge.mNativeVideoTranslationController, bridge, volume)
                    mutableVolumeValue.setValue(intValue)
                }
            })
        } else {
            slider.clearOnChangeListeners()
            slider.isEnabled = false
            slider.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            slider.value = 0.0f
        }
    }

    fun openFragment(
        fragmentClass: Class<out Fragment>,
        args: Bundle?
    ) {
        val fm = parentFragmentManager
        val tx = fm.beginTransaction()
        tx.replace(R.id.fragment_container, fragmentClass, args)
        tx.addToBackStack(null)
        tx.commit()
    }

    companion object {
        @JvmStatic
        fun updateSwitcher(switchCompat: SwitchCompat) {
            val isGraphite = Features.GRAPHITE_TOGGLES_IN_VIDEO_TRANSLATION_SETTINGS.isEnabled
            if (isGraphite) {
                switchCompat.setTrackResource(R.drawable.bro_video_translate_configurator_subtitles_switcher_track_new)
            }
        }
    }
}
