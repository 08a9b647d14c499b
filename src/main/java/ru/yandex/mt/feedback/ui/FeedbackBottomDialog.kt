/*
 * A bottom sheet dialog with two roles, chosen by constructor and recorded in classId. In feedback
 * mode it shows the Compose feedback UI, expands the sheet and logs a "feedback_show" event on
 * start. On stop it reads the current FeedbackDialogState and logs "feedback_close" with the vote,
 * feedback and comment. In configurator mode it holds a video translate fragment, and back presses
 * step through that fragment's child back stack. Every method branches on classId first, and
 * feedbackDialogModel is cast to whichever type that mode stored.
 */
package ru.yandex.mt.feedback.ui

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.browser.videotranslate.configurator.VideoTranslateConfiguratorDialogFragment
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport

class FeedbackBottomDialog : BottomSheetDialog {
    // 0: feedback dialog holding a FeedbackDialogModel; 1: video translate configurator dialog holding its fragment
    private val classId: Int
    /**
     * Holds a FeedbackDialogModel or a VideoTranslateConfiguratorDialogFragment, depending on
     * classId. Every read casts it without checking, so classId and this value must always be set
     * as a pair.
     */
    val feedbackDialogModel: Any

    constructor(
        fragment: VideoTranslateConfiguratorDialogFragment,
        context: Context,
        theme: Int
    ) : super(context, theme) {
        this.classId = 1
        this.feedbackDialogModel = fragment
    }

    /**
     * Feedback mode uses the fixed feedback theme instead of a theme passed by the caller.
     */
    constructor(
        activity: FragmentActivity,
        feedbackDialogModel: FeedbackDialogModel
    ) : super(activity, R.style.MtFeedbackBottomDialogTheme) {
        this.classId = 0
        this.feedbackDialogModel = feedbackDialogModel
    }

    override fun onBackPressed() {
        if (classId != 0) {
            // Back first pops the fragment's child back stack and dismisses the dialog only when
            // nothing was popped. For example, with one child entry, the first back press pops it
            // and the second closes the dialog.
            if (!(feedbackDialogModel as VideoTranslateConfiguratorDialogFragment).childFragmentManager.popBackStackImmediate()) {
                dismiss()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Configurator mode runs only the base creation and installs no Compose content.
        if (classId != 0) {
            super.onCreate(bundle)
            return
        }
        super.onCreate(bundle)
        val composeView = ComposeView(context)
        composeView.setContent {
            FeedbackBottomDialogContent(this)
        }
        // Sets the lifecycle and saved-state owners on the dialog's view tree before the
        // ComposeView is attached, because Compose looks them up there and fails without them.
        initializeViewTreeOwners()
        setContentView(composeView)
    }

    override fun onStart() {
        if (classId != 0) {
            super.onStart()
            return
        }
        super.onStart()
        // 3 is BottomSheetBehavior's expanded state, so the sheet opens fully instead of at its
        // peek height.
        behavior.state = 3
        val feedbackDialogModel = this.feedbackDialogModel as FeedbackDialogModel
        // Expects the reporter's delegate to be a UnifiedLogger and its transport to be a
        // UnifiedLoggerTransport; any other implementation throws ClassCastException.
        val unifiedLogger = feedbackDialogModel.reporter.delegate as UnifiedLogger
        val feedbackModalEntries = ArrayMap<String, String?>()
        // The session id comes from the logger's environment. The source is fixed to "ocr", and
        // "votes" lists the offered options as one space-separated string.
        feedbackModalEntries.put("sid", unifiedLogger.env.value)
        feedbackModalEntries.put("source", "ocr")
        feedbackModalEntries.put("votes", "angry neutral exited")
        (unifiedLogger.transport as UnifiedLoggerTransport).send("feedback_show", feedbackModalEntries)
    }

    override fun onStop() {
        if (classId != 0) {
            super.onStop()
            return
        }
        super.onStop()
        val feedbackDialogModel = this.feedbackDialogModel as FeedbackDialogModel
        // Each branch below assigns all five values exactly once, so the event is built the same
        // way whichever screen the dialog stopped on.
        val vote: Int?
        val notAllTextTranslated: Boolean
        val wrongTranslation: Boolean
        val badReadability: Boolean
        val userComment: String?
        when (val state = feedbackDialogModel.feedbackDialogStateFlow.value) {
            is FeedbackDialogState.Details -> {
                vote = state.vote
                notAllTextTranslated = state.notAllTextTranslated
                wrongTranslation = state.wrongTranslation
                badReadability = state.badReadability
                userComment = state.userComment
            }

            is FeedbackDialogState.Success -> {
                vote = state.vote
                notAllTextTranslated = state.notAllTextTranslated
                wrongTranslation = state.wrongTranslation
                badReadability = state.badReadability
                userComment = state.userComment
            }

            else -> {
                // Any other state means no vote, no comment and no problem flags selected.
                userComment = null
                vote = null
                notAllTextTranslated = false
                wrongTranslation = false
                badReadability = false
            }
        }
        val unifiedLogger = feedbackDialogModel.reporter.delegate as UnifiedLogger
        // The vote is converted to its analytics form only when one was chosen.
        val voteParam = if (vote != null) {
            DelegateHolder.convertFeedbackVoteToAnalyticsEventParam(vote)
        } else {
            null
        }
        // The result may be null, and then the "feedback" key is left out.
        val feedback = DelegateHolder.buildFeedbackFromUserSelection(notAllTextTranslated, wrongTranslation, badReadability)
        val closeFeedbackEntries = ArrayMap<String, String?>()
        closeFeedbackEntries.put("sid", unifiedLogger.env.value)
        closeFeedbackEntries.put("source", "ocr")
        // Optional keys are left out rather than stored as null. For example, a stop in a state
        // other than Details or Success gives a map with sid, source and votes, plus feedback only
        // if the helper returns a value.
        voteParam?.also {
            closeFeedbackEntries.put("vote", it)
        }
        closeFeedbackEntries.put("votes", "angry neutral exited")
        feedback?.also {
            closeFeedbackEntries.put("feedback", it)
        }
        userComment?.also {
            closeFeedbackEntries.put("comment", it)
        }
        (unifiedLogger.transport as UnifiedLoggerTransport).send("feedback_close", closeFeedbackEntries)
    }
}
