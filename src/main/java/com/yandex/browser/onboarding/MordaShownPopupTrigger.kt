/*
 * Runs the onboarding popup queue once the main page is shown, after the browser's deferred start
 * has finished. `onDeferredBrowserStart` first sets up the div popup data observers and the popup
 * status, then registers `mordaShownListener` with `mordaShowObservable`. On the next shown event
 * the listener tells the queue observers that processing has started and wraps each provider id in
 * a queue entry. It then applies stored resets and either marks each popup processed or asks it
 * whether it can show. After that the listener unregisters itself.
 */
package com.yandex.browser.onboarding

import androidx.lifecycle.Observer
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.newfavorites.WebViewActivityDestroy
import com.yandex.browser.popup.div.DivPopup
import com.yandex.browser.popup.div.DivPopupDataControllerImpl
import com.yandex.browser.popup.div.`DivPopupDataControllerImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.popup.div.`DivPopupDataControllerImpl$$ExternalSyntheticLambda2`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.onboarding.PopupQueueManager
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.onboarding.`PopupQueueManager$requestPopup$3`
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.morda.MordaShowObservable
import yads.`bl0$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.morda.`MordaShowObservable$Observer`

class MordaShownPopupTrigger(
    val mordaShowObservable: MordaShowObservable,
    popupQueueManager: Provider<PopupQueueManager>,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val divPopupDataController: Optional<DivPopupDataControllerImpl>,
    private val divPopup: Optional<DivPopup>
) : DeferredActivityStart {
    /**
     * Handles a single shown event. It shares `processedPopups` and `queuePopups` with the
     * launched coroutine and with every `canShow` callback, so all of them judge completion
     * against the same set.
     */
    val mordaShownListener = object : `MordaShowObservable$Observer` {
        override fun onMordaShown() {
            val manager = popupQueueManager.get()
            val queueProcessingObservers = manager.queueProcessingObservers
            val observersCount = queueProcessingObservers.size
            // Loops by index up to a size read beforehand, so the loop runs over the observers
            // present at that moment.
            for (index in 0 until observersCount) {
                queueProcessingObservers[index].onQueueProcessingStarted()
            }
            // Collects the ids of popups that are finished with. It is a linked set, so it keeps
            // insertion order and ignores a duplicate id.
            val processedPopups = linkedSetOf<String>()
            val queuePopups = manager.popupProvider.popupsToShow.map { PopupQueueManager.QueuePopup(it) }
            // With nothing to show, the processed event is logged and `onQueueProcessed` is called
            // straight away, and no coroutine is launched.
            if (queuePopups.isEmpty()) {
                ReportManager.getReporter("main").logEvent("popup queue processed", null as ReportBundle?)
                val processedObserversCount = queueProcessingObservers.size
                for (index in 0 until processedObserversCount) {
                    queueProcessingObservers[index].onQueueProcessed()
                }
            } else {
                manager.uiScope.launch(
                    block = `PopupQueueManager$requestPopup$3`(manager, processedPopups, queuePopups, null)
                )
                for (popup in queuePopups) {
                    val popupReset = manager.popupReset
                    // A reset applies only when the feature lists this id and the stored string
                    // differs from the saved id. Once the new value is written, a later run with
                    // the same saved id does not reset again.
                    for (feature in popupReset.resets) {
                        val idsToSave = feature.idsToSave
                        val id = popup.id
                        // A popup is reset once per saved id: store the new id and forget that it was shown
                        if (feature.popupsToReset.contains(id) &&
                            CommonPreferences.getStringOrEmpty("reset_popup_$id") != idsToSave[id]
                        ) {
                            val key = "reset_popup_$id"
                            // Writes the value under the matching typed setter. `Double` values go
                            // to the feature's own preferences, not `CommonPreferences`.
                            when (val savedId = idsToSave[id]) {
                                is Boolean -> CommonPreferences.setBoolean(key, savedId)
                                is String -> CommonPreferences.setString(key, savedId)
                                is Int -> CommonPreferences.setInt(savedId, key)
                                is Long -> CommonPreferences.setLong(savedId, key)
                                is Double -> feature.preferences.setDouble(savedId, key)
                                else -> {
                                    `bl0$$ExternalSyntheticLambda0`.`m$1`("Unsupported data type")
                                    return
                                }
                            }
                            // Clearing both the shown flag and the counter makes the popup count
                            // as never shown for the checks that follow.
                            CommonPreferences.remove("shown_popup_$id")
                            CommonPreferences.remove("shown_popup_counter_$id")
                        }
                    }
                    val disposable = popup.disposable
                    val id = popup.id
                    // A disposable popup that was already shown skips `canShow` and counts as
                    // processed. When that completes the set, the first popup is shown once the
                    // queue is idle.
                    if (disposable && DefaultPopupsShownState.popupShown(id)) {
                        processedPopups.add(id)
                        if (PopupQueueManager.`requestPopup$allPopupsProcessed`(processedPopups, queuePopups)) {
                            manager.showFirstPopupWhenIdle()
                        }
                    } else {
                        // Every other popup answers asynchronously through a callback that carries
                        // the shared set, the popup, the manager and the whole queue.
                        popup.canShow(
                            PopupQueueManagerLambda(
                                processedPopups,
                                popup,
                                manager,
                                queuePopups,
                                0
                            )
                        )
                    }
                }
            }
            // Unregistering keeps the queue from being rebuilt on later shown events.
            mordaShowObservable.removeObserver(this)
        }
    }

    init {
        // Registers with the activity callback dispatcher while the object is being built, before
        // deferred start runs.
        activityCallbackDispatcher.addListener(WebViewActivityDestroy(this, 12))
    }

    /**
     * Either optional may be empty, and each block runs only when its value is present.
     */
    override fun onDeferredBrowserStart() {
        divPopupDataController.value?.let { impl ->
            val promoLiveData = impl.promoLiveData
            val divPopupSessioness = impl.divPopupSessioness
            val activity = impl.activity
            divPopupSessioness.sessioness.observe(activity, `DivPopupDataControllerImpl$$ExternalSyntheticLambda0`(impl, 0))
            // -1 marks an unset start time, so only the first deferred start records the current
            // time.
            if (divPopupSessioness.startTime == -1L) {
                divPopupSessioness.startTime = System.currentTimeMillis()
            }
            impl.mordaDataProvider.mutableData.observe(activity, `DivPopupDataControllerImpl$$ExternalSyntheticLambda0`(impl, 1))
            val onPreparedPromo = `DivPopupDataControllerImpl$$ExternalSyntheticLambda2`(impl, 0)
            // The mediator forwards both the prepared promo and the image load results into
            // `promoLiveData` through the controller's handlers.
            promoLiveData.addSource(impl.preparedPromoLiveData, Observer { onPreparedPromo.invoke(it) })
            val onImagesLoaded = `DivPopupDataControllerImpl$$ExternalSyntheticLambda2`(impl, 1)
            promoLiveData.addSource(impl.imagesLoadResultLiveData, Observer { onImagesLoaded.invoke(it) })
        }
        divPopup.value?.let { popup ->
            // 1 when a promo is available, 2 otherwise
            val status = if (popup.promoModel != null) 1 else 2
            // The status is written and the callback fired only on a change. For example, a promo
            // present with status already 1 does nothing.
            if (status != popup.status) {
                popup.status = status
                popup.callback?.onDeferredStatusObtained(status)
            }
        }
        // The listener is added last, after the popup data and status are in place.
        mordaShowObservable.addObserver(mordaShownListener)
    }

}
