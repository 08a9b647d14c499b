/*
 * Relays the activity's lifecycle events to BottomSheetInitializerImpl. Resume goes to its
 * onResume. Pause clears isResumed, hides the menu and removes the listeners and observers that
 * onResume adds. Destroy cancels the model's idle tasks, tears down the sheet view controller and
 * clears both references.
 */
package ru.yandex.searchplugin.menu

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.alice.DialogInfoProvider
import ru.yandex.searchplugin.menu.model.api.BottomMenuMusicApiImpl
import ru.yandex.searchplugin.menu.sheet.view.FullScreenViewHolder

class BottomSheetLifecycleObserver(private val mController: BottomSheetInitializerImpl) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        mController.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mController.isResumed = false
        // Only a created model has registrations to remove; the null check mirrors the one in
        // onResume.
        mController.bottomSheetModel?.run {
            val musicApi = bottomSheetMusicModel.taskExecutor as BottomMenuMusicApiImpl
            musicApi.musicPlayerObserver.removeMusicListener(musicApi.listener)
            musicApi.musicScenarioObserver.removeScenarioListener(musicApi.scenarioListener)
            showMenuAccess.run {
                hideMenu()
                removeObserver(showMenuObserver)
            }
            servicesRepository.servicesLiveData.removeObserver(servicesObserver)
            servicesRepositoryUpdater.stopObserving()
        }
        mController.run {
            // The highlight model is taken from its provider again rather than kept from onResume.
            val servicesHighlightModel = bottomSheetServicesHighlightModel.value?.get()
            if (servicesHighlightModel != null) {
                divsVisibilityDispatcher.removeObserver(servicesHighlightModel.listener)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mController.run {
            bottomSheetModel?.run {
                for (task in idleTasks) {
                    idleTasksRunner.idleTaskScheduler.cancelTask(task)
                }
            }
            // With the model cleared, a later ensureInitialized call would create a new one.
            bottomSheetModel = null
            // The casts match what MenuObserver passes when it builds this controller: the two Div
            // providers and the view holder, whose show observer is detached here.
            bottomSheetViewController?.run {
                (executor as DialogInfoProvider).onDestroy()
                (metrikaProvider as DialogInfoProvider).onDestroy()
                val viewHolder = serializerFactory as FullScreenViewHolder
                viewHolder.bottomSheetViewBindings.showMenuAccess.showLiveData
                    .removeObserver(viewHolder.showDataObserver)
                viewHolder.bottomSheetPlayerViewHolder.onDestroy()
            }
            bottomSheetViewController = null
        }
    }
}
