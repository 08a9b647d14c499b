/*
 * Runs one of two jobs against the application component, chosen by taskId. Id 0 calls
 * cacheSyncManagerImpl and getPassphraseController and discards both results, so only their side
 * effects matter. Any other id launches a coroutine on the singleton scope with the mainImmediate
 * dispatcher. Both paths cast the component to Yatagan$YazekaAppMainApplicationComponent, so any
 * other implementation fails there.
 */
package com.yandex.browser.root

import com.yandex.browser.MainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.kotlin.SingletonCoroutineScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComponentIdleTask(
    val taskId: Int,
    @JvmField val component: MainApplicationComponent,
) : IdleTask() {

    /**
     * Builds the same task with the two arguments in the opposite order.
     */
    constructor(component: MainApplicationComponent, taskId: Int) : this(taskId, component)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (this.taskId != 0) {
            val appComponent = this.component as `Yatagan$YazekaAppMainApplicationComponent`
            val scope: SingletonCoroutineScope = appComponent.cacheSingletonCoroutineScope()
            scope.launch(
                appComponent.cacheApplicationCoroutineDispatchersImpl().mainImmediate,
                block = `ProfileAccountInfoProxy$1`(this, null, 6) as suspend CoroutineScope.() -> Unit,
            )
            return
        }
        val appComponent = this.component as `Yatagan$YazekaAppMainApplicationComponent`
        appComponent.cacheSyncManagerImpl()
        appComponent.getPassphraseController()
    }
}
