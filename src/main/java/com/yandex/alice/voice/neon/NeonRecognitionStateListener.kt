package com.yandex.alice.voice.neon

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.alice.voice.RecognizerState
import com.yandex.alice.voice.`RecognizerState$Error`
import com.yandex.alice.voice.`RecognizerState$Finished`
import com.yandex.alice.voice.`RecognizerState$Started`
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.morda.modes.MordaModeSearchUrlRewriter
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.speech.MakeSearchControllerImpl
import com.yandex.browser.speech.api.VoiceSearchLogger
import com.yandex.browser.speech.api.neon.`NeonVoiceSearchLoggerImpl$WhenMappings`
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The neon voice search's recognition state listener (kind 8 of the merged
 * DirectiveUtils$$ExternalSyntheticLambda2, moved here): the controller registers it in its
 * constructor.
 */
class NeonRecognitionStateListener(
    private val neonVoiceSearchViewController: NeonVoiceSearchViewController,
) : (RecognizerState) -> Unit {
    override fun invoke(currentState: RecognizerState) {
        // Started and Finished hide the sheet from the screen reader. Every other state,
        // including Error, exposes it.
        val isStartedState = currentState is `RecognizerState$Started`
        val isFinishedState = currentState is `RecognizerState$Finished`

        if (isStartedState || isFinishedState) {
            // interrupt speech announcements and hide the bottom sheet's window from the screen reader
            val accessibilityManager = neonVoiceSearchViewController.accessibilityManager
            if (accessibilityManager?.isEnabled == true) {
                accessibilityManager.interrupt()

                neonVoiceSearchViewController.bottomSheetDialog.view?.rootView?.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                )
            }
        } else {
            // recognition is in progress: expose the bottom sheet to the screen reader and focus the recognized text
            val accessibilityManager = neonVoiceSearchViewController.accessibilityManager
            if (accessibilityManager?.isEnabled == true) {
                neonVoiceSearchViewController.bottomSheetDialog.view?.rootView?.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
            }

            neonVoiceSearchViewController.bottomSheetDialog._binding?.recognizedText?.let {
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(it)
            }
        }

        if (isStartedState) {
            // This is the only place the finish reason is set, so a later Finished logs it
            // only after a Started. Otherwise the value left from earlier is used.
            neonVoiceSearchViewController._finishReason = 1

            val voiceInputButton = neonVoiceSearchViewController.bottomSheetDialog._binding?.voiceInputButton
            voiceInputButton?.apply {
                // If the button has no layout params this throws. Assigning the params
                // back is what applies the new size.
                val size = neonVoiceSearchViewController.activity.resources
                    .getDimensionPixelSize(R.dimen.neon_voice_input_button_size)
                ((layoutParams as ViewGroup.LayoutParams?)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
                    width = size; height = size
                    voiceInputButton.layoutParams = this
                }
                setImageResource(R.drawable.voice_input_micro_neon)
            }
        } else if (currentState is `RecognizerState$Error`) {
            // Error codes other than these two fall back to the common error title.
            @StringRes val errorText = when (currentState.error.code) {
                7 -> R.string.voice_search_internet_error_title
                9 -> R.string.voice_search_no_speech_detected_error_title
                else -> R.string.voice_search_common_error_title
            }
            neonVoiceSearchViewController.bottomSheetDialog._binding?.recognizedText?.let {
                // The text is cleared so the error hint becomes visible.
                it.text = ""
                it.setHint(errorText)
                it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        } else if (currentState is `RecognizerState$Finished`) {
            neonVoiceSearchViewController.bottomSheetDialog._binding?.recognizedText?.let {
                // Blank recognized text becomes null, so no page opens, but the dialog is
                // still dismissed below.
                val searchString = it.text.toString().ifBlank { null }
                val searchController = neonVoiceSearchViewController.makeSearchController.get() as MakeSearchControllerImpl
                // A missing source counts as 0, which maps to the generic VOICE source.
                val source = neonVoiceSearchViewController._source ?: 0
                val activator = searchController.activator

                val link = searchString?.let {
                    searchController.searchUriProvider.getDefaultSearchUri(searchString, null)?.let { websiteUri ->
                        val searchSource = when (source) {
                            1 -> PredefinedWebSearchSource.VOICE_OMNIBOX
                            7 -> PredefinedWebSearchSource.VOICE_SUGGEST
                            8 -> PredefinedWebSearchSource.VOICE_SHORTCUT
                            else -> PredefinedWebSearchSource.VOICE
                        }
                        // Order matters: the clid is replaced first, then the search
                        // source parameter is appended, then the rewriter, if present,
                        // sees the finished URI.
                        val clidUri = searchController.autocompleteClidProvider.replaceClid(websiteUri)
                        val sourceUri = searchController.querySourceParamAppender.appendCustomSearchSource(clidUri, searchSource)
                        val urlRewriter = searchController.mordaModeSearchUrlRewriter.value as MordaModeSearchUrlRewriter?
                        LoadUriParams(
                            if (urlRewriter != null) urlRewriter.rewriteSearchUriIfNeeded(sourceUri) else sourceUri
                        ).apply {
                            setFromVoiceSearch()

                            // The tab is marked for activation only when the activator is
                            // inactive.
                            if (!activator.isActive()) mActivateTab = true
                            searchController.searchReportManager.fillSearchEventParams(this, "voice")
                        }
                    }
                }

                link?.apply {
                    // An active activator opens a tab with mode 6; otherwise the URL
                    // loader opens it.
                    if (activator.isActive()) searchController.tabPageFacade.openTab(this, 6)
                    else searchController.urlLoader.openUrl(this)
                }

                // Dismissal runs in the view lifecycle scope, not inline.
                (neonVoiceSearchViewController.viewLifecycleCoroutineScope.get() as CoroutineScope).launch {
                    neonVoiceSearchViewController.bottomSheetDialog.dismiss()
                }
            }
        }

        // Nothing is logged when no source is set.
        neonVoiceSearchViewController._source?.also { sourceInt ->
            val finishReason =
                if (currentState == `RecognizerState$Finished`.INSTANCE) neonVoiceSearchViewController._finishReason else 0
            val reasonBranch = if (finishReason == 0) {
                -1
            } else {
                `NeonVoiceSearchLoggerImpl$WhenMappings`.`$EnumSwitchMapping$0`[
                    `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(finishReason)
                ]
            }
            VoiceSearchLogger.logEvent(
                currentState,
                when (sourceInt) {
                    1 -> 2
                    7 -> 1
                    8 -> 3
                    else -> 5
                },
                when (reasonBranch) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
            )
        }
    }
}
