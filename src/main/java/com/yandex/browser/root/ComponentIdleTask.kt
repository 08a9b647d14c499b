package com.yandex.browser.root

import com.yandex.browser.MainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.idlehandler.IdleTask

/**
 * Task id 0 runs synchronously on the calling thread.
 */
class ComponentIdleTask(
    val taskId: Int,
    @JvmField val component: MainApplicationComponent,
) : IdleTask() {

    /**
     * This only swaps the argument order.
     */
    constructor(component: MainApplicationComponent, taskId: Int) : this(taskId, component)

    override fun run() {
        // Task ids other than 0 (launching the ProfileAccountInfoProxy$1 kind 6 block, whose body is
        // in no file) are cut: no file creates this task.
        val appComponent = this.component as `Yatagan$YazekaAppMainApplicationComponent`
        // Both results are discarded. The calls only make the component create or fetch these
        // objects ahead of use.
        appComponent.cacheSyncManagerImpl()
        appComponent.getPassphraseController()
    }
}
