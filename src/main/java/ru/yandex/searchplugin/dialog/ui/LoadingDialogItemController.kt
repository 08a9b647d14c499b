/*
 * Reacts to engine state changes. On state 5 it starts one job that calls onDataChanged on the
 * DialogController from dialogController. On the next change it cancels that job and removes the
 * head item of the inner adapter, if that adapter reports a loading item.
 */
package ru.yandex.searchplugin.dialog.ui

import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.android.common.logger.Log
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl` as ProviderImpl
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadingDialogItemController(
    private val scope: CoroutineScope,
    val dialogController: ProviderImpl,
    private val aliceEngine: IOAliceEngine
) : AliceEngineListener() {

    private var loadingJob: Job? = null

    override fun onStateChanged(state: Int) {
        // Any other call, including a repeated state 5 while the job is still set, falls to the
        // else branch and ends the loading.
        if (state == 5 && loadingJob == null) {
            loadingJob = scope.launch {

                (dialogController.get() as DialogController).onDataChanged()
            }
        } else {
            loadingJob?.let {
                it.cancel()
                loadingJob = null

                // Drop the loading item from the head of the dialog list
                val adapter = (dialogController.get() as DialogController).mAdapter
                val innerAdapter = adapter.mAdapter
                if (innerAdapter.hasLoadingItem()) {
                    if (innerAdapter.mItems.isNotEmpty()) {
                        if (Log.isEnabled()) {
                            Objects.toString(innerAdapter.mItems)
                        }
                        innerAdapter.mItems.removeAt(0)
                    }
                    // This removal is notified even when the item list was already empty, at the
                    // position where inner items start in the outer adapter.
                    adapter.notifyItemRemoved(adapter.getFirstInnerAdapterPosition())
                }
            }
        }
    }
}
