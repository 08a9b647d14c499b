/*
 * Serves as a MordaDataController that forwards most calls to a MordaDataControllerImpl. Force
 * updates and external update scheduling are launched on a single-parallelism view of the
 * main-immediate dispatcher. Each external schedule call refreshes the cmadm value on the redirect
 * log reporter. It then creates a FlexNtpResponseFuture for the endpoint URL and hands it to the
 * load controller. Finally it returns a copy of the cause that carries that future. Construction
 * wires the same delegate into the load controller, and the outdated flag is read from the load
 * controller rather than the delegate.
 */
package com.yandex.browser.flexntp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.browser.flexntp.network.FlexNTPEndpointImpl
import com.yandex.browser.flexntp.network.FlexNtpResponseFuture
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.searchapp.flexntp.FlexCoroutineContexts
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.datacontroller.ExternalMordaUpdateDispatcherDelegate
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerImpl
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateState

@OptIn(ExperimentalStdlibApi::class)
class SingleComponentFlexNtpDataController(
    coroutineContexts: FlexCoroutineContexts,
    private val delegateDataController: MordaDataControllerImpl,
    private val flexNtpEndpoint: FlexNTPEndpointImpl,
    private val coroutineScope: CoroutineScope,
    private val singleComponentFlexNtpLoadController: SingleComponentFlexNtpLoadController
) : MordaDataController, ExternalMordaUpdateDispatcherDelegate {
    private val mainDispatcher: CoroutineContext

    init {
        val mainImmediate = coroutineContexts.mainImmediate
        val dispatcher = mainImmediate[CoroutineDispatcher.Key]
            ?: throw IllegalStateException("No CoroutineDispatcher found in this CoroutineContext")
        // Parallelism 1 makes the launched update blocks run one at a time. Construction throws
        // IllegalStateException when the main-immediate context holds no dispatcher.
        mainDispatcher = dispatcher.limitedParallelism(1, null)
        // The load controller gets the same delegate that this class forwards to.
        singleComponentFlexNtpLoadController.mordaDataControllerDelegate = delegateDataController
    }

    override fun addListener(updateListener: MordaUpdateListener) {
        delegateDataController.addListener(updateListener)
    }

    override fun addPassiveListener(updateListener: MordaUpdateListener) {
        delegateDataController.addPassiveListener(updateListener)
    }

    override fun clearAllCardsCache(reason: String) {
        delegateDataController.clearAllCardsCache(reason)
    }

    override fun forceUpdate(cause: MordaUpdateCause) {
        cause.toString()
        // Returns at once; the delegate's forceUpdate runs later on the limited main dispatcher.
        coroutineScope.launch(mainDispatcher) {
            delegateDataController.forceUpdate(cause)
        }
    }

    override fun getCachedData(): MordaDataResult {
        return delegateDataController.getCachedData()
    }

    override fun getUpdateState(): LiveData<MordaUpdateState> {
        // Exposes the delegate's own state field, cast to the LiveData type the interface returns.
        return delegateDataController.mUpdateListenerState as LiveData<MordaUpdateState>
    }

    override fun isOutdated(): MutableLiveData<Boolean> {
        // Outdated state comes from the load controller's shown document, not from the delegate.
        return singleComponentFlexNtpLoadController.shownDocumentOutdated as MutableLiveData<Boolean>
    }

    override fun isResumed(): Boolean {
        return delegateDataController.mIsResumed
    }

    override fun onInputParamsChangedEvent(event: String) {
        delegateDataController.onInputParamsChangedEvent(event)
    }

    override fun onUpdateState(updateState: MordaUpdateState) {
        delegateDataController.onUpdateState(updateState)
    }

    override fun pauseAutoUpdate() {
        delegateDataController.pauseAutoUpdate()
    }

    override fun removeListener(updateListener: MordaUpdateListener) {
        delegateDataController.removeListener(updateListener)
    }

    override fun resumeAutoUpdate() {
        delegateDataController.resumeAutoUpdate()
    }

    override fun scheduleExternalForceUpdate(cause: MordaUpdateCause): MordaUpdateCause {
        cause.toString()
        // The reporter is updated before the load is launched.
        updateCmadmSetValue()
        val future = FlexNtpResponseFuture(flexNtpEndpoint.url)
        coroutineScope.launch(mainDispatcher) {
            // true marks this as a forced update; the outdated path passes false.
            singleComponentFlexNtpLoadController.requestUpdateByMorda(future, true)
        }
        // Keeps the cause, details and outdated info, and attaches the future so the caller can
        // follow the response of this load.
        return MordaUpdateCause(cause.cause, cause.details, cause.outdatedInfo, future)
    }

    override fun scheduleExternalUpdateOutdated(cause: MordaUpdateCause): MordaUpdateCause {
        cause.toString()
        updateCmadmSetValue()
        val future = FlexNtpResponseFuture(flexNtpEndpoint.url)
        coroutineScope.launch(mainDispatcher) {
            // Same flow as scheduleExternalForceUpdate, but requests a non-forced update.
            singleComponentFlexNtpLoadController.requestUpdateByMorda(future, false)
        }
        return MordaUpdateCause(cause.cause, cause.details, cause.outdatedInfo, future)
    }

    private fun updateCmadmSetValue() {
        // Uses the first "cmadm_set" value of the endpoint query, or null when the params, the key
        // or its values are absent.
        RedirLogReporter.setCmadmSetValue(flexNtpEndpoint.documentQuery.params?.get("cmadm_set")?.firstOrNull() as String?)
    }

    /**
     * Does nothing; outdated updates go through scheduleExternalUpdateOutdated.
     */
    override fun updateOutdated(cause: MordaUpdateCause) {
    }
}
