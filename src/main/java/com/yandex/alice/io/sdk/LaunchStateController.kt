/*
 * Tracks the current launch state and keeps one list of deferred suspend actions per state, run in
 * insertion order and then emptied.
 */
package com.yandex.alice.io.sdk

class LaunchStateController {

    // Deferred actions for each launch state
    val executionQueues = LaunchState.values().associateWithTo(linkedMapOf()) { arrayListOf<suspend () -> Unit>() }

    var launchState = LaunchState.NONE

    suspend fun runExecutionQueue(list: ArrayList<suspend () -> Unit>) {
        list.forEach {
            it.invoke()
        }
        // Clearing after the loop keeps the same actions from running a second time.
        list.clear()
    }
}
