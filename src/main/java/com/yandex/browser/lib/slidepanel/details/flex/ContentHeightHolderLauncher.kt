/*
 * Starts the long-running collections that keep the content height current, dispatching on
 * classId. Id 0, and any id other than 0, 1 and 2, only switches to Dispatchers.Main and re-enters
 * with 1 or 2 respectively. Id 1 collects a StateFlow into a mode-0 collector, and id 2 collects
 * the active details state into a mode-1 collector. Collecting a StateFlow never completes on its
 * own, so the call returns only when its coroutine is cancelled.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.credentials.d

internal class ContentHeightHolderLauncher(
    private val builder: DatasetBuilder,
    private val classId: Int
) {
    /**
     * Трекает состояние открытия контейнеров для обучульывания высоты контейнеров
     */
    suspend fun invokeSuspend() {
        when(classId){
            0 -> {
                // Switches to the main dispatcher so the collection in branch 1, and its height
                // writes, run on the main thread.
                withContext(Dispatchers.Main) {
                    ContentHeightHolderLauncher(builder, 1).invokeSuspend()
                }
            }

            // A StateFlow delivers its current value first, so the height for the document already
            // present is applied immediately.
            1 -> {
                ((builder.mContext as d).f as StateFlow<*>).collect(
                    ContentHeightHolderCollector(
                        builder,
                        0
                    )
                )
            }

            // Branch 2 collects on whatever dispatcher the caller uses; only the else branch
            // guarantees the main dispatcher.
            2 -> {
                (builder.mPackageName as ActiveDetailsStateController).state.collect(
                    ContentHeightHolderCollector(
                        builder,
                        1
                    )
                )
            }

            else -> {
                // For example, classId 3 ends up collecting details state on the main dispatcher
                // through branch 2.
                withContext(Dispatchers.Main) {
                    ContentHeightHolderLauncher(builder, 2).invokeSuspend()
                }
            }
        }
    }
}
