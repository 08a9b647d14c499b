/*
 * Decides when feedback may open for the results screen. Each new result resets the old trigger,
 * picks a new one by result type and stores the result on the mode feedback controller. Hiding
 * results closes the feedback and removes its view. Triggers call back into activateFeedback,
 * which proceeds only while detection is allowed and a current result is set.
 */
package com.yandex.smartcam.feedback

import android.view.View

import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackAction

/**
 * Управляет фидбэком в зависимости от экрана результатов.
 *
 * Разные экраны результатов включают дополнительные условия для активации фидбэка,
 * в том числе связанные с прокруткой контента.
 */
class ResultsFeedbackConditionController(
    private val screenView: View,
    val modeFeedbackController: ModeFeedbackControllerImpl,
    val bottomOffset: Int,
    private val neuroInWeb: Boolean
) {
    var resultsData: ResultsData? = null
    @JvmField
    var detectionAllowed = false
    @JvmField
    var trigger: FeedbackTrigger = Main(screenView, ::activateFeedback)

    /**
     * Disables detection and cancels the old trigger's pending activation before switching, so a
     * callback queued for the previous result cannot fire for the new one.
     */
    fun onResultsShown(resultsData: ResultsData) {
        detectionAllowed = false
        this.resultsData = null
        trigger.reset()

        this.resultsData = resultsData
        detectionAllowed = true
        // With neuroInWeb set, Neuro results get the no-op stub and never activate feedback
        // through a trigger.
        trigger = when (resultsData) {
            is ResultsData.Main,
            is ResultsData.Instruct,
            ResultsData.None ->
                Main(screenView, ::activateFeedback)

            is ResultsData.Neuro ->
                if (neuroInWeb) TriggerStub else Neuro(::activateFeedback)
        }

        modeFeedbackController.apply {
            _currentResultsData = resultsData
        }
    }

    fun onResultsHidden() {
        detectionAllowed = false

        modeFeedbackController.apply {
            _currentResultsData = null
            featureController.feature.store.send(FeedbackAction.Close)
            // Removal is posted to the parent view's queue rather than run inline, so it happens
            // after the Close action is sent.
            featureController.parentView.post { featureController.removeFeedbackView() }
        }
    }

    /** Web view scrolling reaches the trigger only while detection is allowed. */
    fun onScrollY(oldY: Int, newY: Int) {
        if (detectionAllowed) trigger.onScrollY(oldY, newY)
    }

    /**
     * Returns without effect when detection is off or the controller holds no current result, as
     * after onResultsHidden cleared it.
     */
    private fun activateFeedback() {
        if (!detectionAllowed) return
        modeFeedbackController.activateFromResults(
            modeFeedbackController._currentResultsData ?: return, bottomOffset
        )
    }

    interface FeedbackTrigger {
        fun onResultsFullyShown()
        fun onScrollY(oldY: Int, newY: Int)
        fun reset()

    }

    private object TriggerStub : FeedbackTrigger {
        override fun reset() = Unit
        override fun onResultsFullyShown() = Unit
        override fun onScrollY(oldY: Int, newY: Int) = Unit
    }

    /**
     * Основной тип результатов.
     * [ResultsData.Main], [ResultsData.Instruct] и [ResultsData.None]
     */
    private class Main(
        private val view: View,
        private val activate: () -> Unit
    ) : FeedbackTrigger {
        /**
         * One Runnable instance is kept so reset can cancel exactly what onResultsFullyShown
         * posted.
         */
        private val activation = Runnable { activate() }

        override fun onResultsFullyShown() {
            view.post(activation)
        }

        override fun onScrollY(oldY: Int, newY: Int) = Unit

        override fun reset() {
            view.removeCallbacks(activation)
        }
    }

    /**
     * Нейросетевые результаты.
     * [ResultsData.Neuro]
     */
    private class Neuro(private val activate: () -> Unit) : FeedbackTrigger {
        /**
         * Activates synchronously, unlike Main, so reset has nothing to cancel.
         */
        override fun onResultsFullyShown() {
            activate()
        }

        override fun onScrollY(oldY: Int, newY: Int) = Unit

        override fun reset() = Unit
    }
}
