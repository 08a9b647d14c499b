/*
 * Starts summarization sessions as coroutines on the UI scope and defines how each stage of a
 * session is passed on. Each start cancels the job kept in sessionHandle, launches a coroutine
 * that hands this controller to collectSessionStages, then stores a new handle built from that job
 * and a fresh random UUID. The Session interface has one callback per stage, each given that
 * stage's SessionStageData. FlowSession forwards every stage by calling transfer. CachedSession
 * forwards only errors and runs its callback when the session finishes.
 */
package com.yandex.browser.summarization.internal.session

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.utils.TabMovingDelegate
import androidx.room.util.DBUtilApp
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SummarizationSessionControllerImpl(
    uiScope: ActivityCoroutineScope
) {

    /**
     * The constructor's ActivityCoroutineScope is kept under the UiScope type, and start launches
     * its coroutines on it.
     */
    private val uiScope: UiScope = uiScope

    /**
     * Null until the first start. Each later start replaces it, so it always refers to the most
     * recently launched session.
     */
    internal var sessionHandle: TabMovingDelegate? = null

    /**
     * Прервать старую сессию и запустить новую
     */
    fun start(callbackHolder: CallbackHolder) {
        (sessionHandle?.reader as Job?)?.cancel()
        // Inside launch, a bare this is the CoroutineScope, so the controller has to be passed
        // explicitly as this@SummarizationSessionControllerImpl.
        val job = uiScope.launch {
            collectSessionStages(callbackHolder, this@SummarizationSessionControllerImpl)
        }
        // The handle is set after the launch, so the next start finds and cancels this job. Each
        // session gets its own random UUID.
        sessionHandle = TabMovingDelegate(job, UUID.randomUUID())
    }

    /**
     * Each implementation decides, stage by stage, whether the stage's data is passed on through
     * transfer.
     */
    internal interface Session {
        fun onStarted(switch: SessionStageData)
        fun onProcessing(switch: SessionStageData)
        fun onError(switch: SessionStageData)
        fun onHasChaptersReceived(switch: SessionStageData)
        fun onTitleReceived(switch: SessionStageData)
        fun onChaptersReceived(switch: SessionStageData)
        fun onThesesReceived(switch: SessionStageData)
        fun onChaptersUpdated(switch: SessionStageData)
        fun onThesesUpdated(switch: SessionStageData)
        fun onFinished(switch: SessionStageData)
    }

    /**
     * Stateless singleton that forwards every stage unchanged.
     */
    object FlowSession : Session {
        override fun onStarted(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onProcessing(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onError(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onHasChaptersReceived(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onTitleReceived(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onChaptersReceived(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onThesesReceived(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onChaptersUpdated(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onThesesUpdated(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onFinished(switch: SessionStageData) {
            switch.transfer()
        }
    }

    /**
     * Only onError forwards its stage. Every other stage calls DBUtilApp.assertsAreIgnored instead of
     * transfer.
     */
    internal class CachedSession(
        private val cacheCallback: () -> Unit
    ) : Session {
        override fun onStarted(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onProcessing(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onError(switch: SessionStageData) {
            switch.transfer()
        }

        override fun onHasChaptersReceived(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onTitleReceived(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onChaptersReceived(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onThesesReceived(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onChaptersUpdated(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onThesesUpdated(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
        }

        override fun onFinished(switch: SessionStageData) {
            DBUtilApp.assertsAreIgnored()
            // cacheCallback runs only here, after DBUtilApp.assertsAreIgnored, so an error stage
            // never triggers it.
            cacheCallback()
        }
    }
}
