/*
 * Ties a MordaUpdateEventObserver to a fragment's lifecycle: the observer is added to the request
 * tracker on each resume and removed on each pause, so morda update events force a data refresh
 * only while the view is resumed.
 */
package com.yandex.searchapp.flexntp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import ru.yandex.searchplugin.morda.RequestMordaUpdateEventTracker
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener

class MordaUpdateEventHandler(
    val requestMordaUpdateEventTracker: RequestMordaUpdateEventTracker,
    val mordaDataController: MordaDataController,
) : SearchappFragmentOnCreateViewListener {
    /**
     * Class id 0 makes the observer call mordaDataController.forceUpdate on this handler, so one
     * observer instance serves every add and remove.
     */
    val observer = MordaUpdateEventObserver(this, 0)

    override fun onCreateView(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                requestMordaUpdateEventTracker.addObserver(observer)
            }

            override fun onPause(owner: LifecycleOwner) {
                requestMordaUpdateEventTracker.removeObserver(observer)
            }
        })
    }
}
