/*
 * Wraps the suggest SDK's Omnibox in a FrameLayout so it can serve as the app's suggest edit text.
 * Construction creates the omnibox with a style picked from app and feature flags and adds it as a
 * child. The interface methods then read text and selection from the omnibox's search edit and
 * push query text through its controller, cast to RichViewController. Feature objects such as
 * microphone, waveform, stop, attachments and reasoning are held in properties for callers to set
 * and read. Controller-based calls do nothing while the omnibox has no controller.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView

import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestMicrophoneButtonCustomFeature
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceWaveformCustomFeature
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentsCustomFeature
import com.yandex.browser.yazeka.suggest.streaming.YazekaSuggestStopStreamingButtonCustomFeature
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.suggest.omnibox.customfeature.ToggleOmniboxCustomFeature
import com.yandex.suggest.richview.view.RichViewController
import com.yandex.yazeka.R

import ru.yandex.searchplugin.navigation.suggest.SuggestKeyboardManagerShortFlowSSDK
import ru.yandex.searchplugin.navigation.suggest.SuggestViewEditText
import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.SmartCameraAttachImageCustomFeature
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewEditText$QueryTextListener`
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewEditText$OnBackPressedListener`

internal class SsdkSuggestViewEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SuggestViewEditText {

    private var mBackPressedListener: `SuggestViewEditText$OnBackPressedListener`? = null
    var queryTextListener: `SuggestViewEditText$QueryTextListener`? = null
    var microphoneCustomFeature: YazekaSuggestMicrophoneButtonCustomFeature? = null
    var voiceWaveformCustomFeature: YazekaSuggestVoiceWaveformCustomFeature? = null
    var stopCustomFeature: YazekaSuggestStopStreamingButtonCustomFeature? = null
    private var smartCameraAttachImageCustomFeature: SmartCameraAttachImageCustomFeature? = null
    var attachmentsCustomFeature: YazekaOmniboxAttachmentsCustomFeature? = null
    var reasoningCustomFeature: ToggleOmniboxCustomFeature? = null
    /**
     * Last value given to setText. getText returns it rather than the live omnibox text, and
     * setVoiceText does not update it.
     */
    var lastQuery: CharSequence? = null

    /**
     * Read once at construction from the flexible-omnibox feature config, defaulting to false.
     */
    val migrateLegacyButtonsToCustomFeatures: Boolean = ConfigCore.getParam(
        Features.SSDK_FLEXIBLE_OMNIBOX,
        "custom_features",
        false
    )

    override fun getReasoningFeature(): ToggleOmniboxCustomFeature? = reasoningCustomFeature

    private fun createOmnibox(attrs: AttributeSet?, defStyleAttr: Int) = Omnibox(
        ContextThemeWrapper(
            context, when {
                Config.isYazekaApp() -> {
                    R.style.Suggest_Omnibox_Yazeka
                }

                Features.COMPLEX_QUERIES.isEnabled -> {
                    R.style.Suggest_DefaultStyles_Omnibox_SearchApp_ComplexQueries
                }

                Features.INSTANT_SERP.isEnabled -> {
                    R.style.Suggest_DefaultStyles_Omnibox_SearchApp_SingleLine
                }

                else -> {
                    R.style.Suggest_DefaultStyles_Omnibox_SearchApp
                }
            }
        ), attrs, defStyleAttr
    ).also { addView(it) }

    /**
     * Property initializers run in declaration order, so this keyboard manager is built with this
     * view before omnibox is assigned. omnibox is still uninitialized if it is read during that
     * constructor.
     */
    private val keyboardController = SuggestKeyboardManagerShortFlowSSDK(this)

    val omnibox = createOmnibox(attrs, defStyleAttr)

    override fun getSmartCameraAttachImageCustomFeature(): SmartCameraAttachImageCustomFeature? = smartCameraAttachImageCustomFeature

    override fun setSmartCameraAttachImageCustomFeature(feature: SmartCameraAttachImageCustomFeature?) {
        smartCameraAttachImageCustomFeature = feature
    }

    override fun getOmniText(): String = omnibox.searchEdit.text.toString()

    override fun getSelectionStart() = omnibox.searchEdit.selectionStart

    override fun getSelectionEnd() = omnibox.searchEdit.selectionEnd

    /**
     * Gives the omnibox accessibility focus first, then returns the omnibox's own requestFocus
     * result, so focus goes to the omnibox rather than to this frame.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?) = omnibox
        .also { it.gainAccessibilityFocus() }
        .requestFocus(direction, previouslyFocusedRect)

    override fun setupStopVoiceSearchCallback(stopVoiceSearchCallback: () -> Unit) {
        // Replaces any earlier touch listener on the search edit. Every touch fires the callback,
        // and returning false leaves the event unconsumed, so the edit still handles it.
        omnibox.searchEdit.setOnTouchListener { v, event ->
            stopVoiceSearchCallback.invoke()
            false
        }
    }

    override fun selectEnd() {
        omnibox.controller?.apply {
            // Both selection bounds are set to the text length, which places the caret at the end:
            // for "abc" both are 3.
            val end = getOmniText().length
            (this as RichViewController).mSuggestPresenter.setSelection(end, end, false)
        }
    }

    override fun setOnBackPressedListener(listener: `SuggestViewEditText$OnBackPressedListener`?) {
        mBackPressedListener = listener
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener?) = Unit

    override fun setQueryTextListener(queryTextListener: `SuggestViewEditText$QueryTextListener`?) {
        this.queryTextListener = queryTextListener
    }

    override fun getText(): CharSequence? = lastQuery

    /**
     * lastQuery is stored even when there is no controller yet, so getText still reports it.
     */
    override fun setText(value: CharSequence?) {
        lastQuery = value
        // The controller receives the value's length (0 for null) together with its string form.
        omnibox.controller?.apply {
            (this as RichViewController).setUserQuery(value?.length ?: 0, value?.toString())
        }
    }

    override fun setVoiceText(value: String) {
        omnibox.controller?.apply {
            // The selection is the length of the text before the voice text is applied.
            val selection = getOmniText().length
            (this as RichViewController).setUserQueryExternal(
                value,
                selection,
                DataForLog()
            )
        }
    }
}
