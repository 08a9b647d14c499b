/*
 * Handles one background task in two phases. Before native code loads, a pre-check reads the task
 * id, the extras and the current sign-in state and returns RESPONSE_RUN or RESPONSE_DROP. Once
 * native code is loaded, the matching branch does the work. In mode FUNCTION_SINGLE, a command
 * from the extras either enables sync on a shared coroutine scope or logs out through the sync
 * manager. In the other mode the task logs out if needed and then signs in silently by an account
 * uid read from the same extras. Most paths end in taskFinished(false), often inside an
 * asynchronous callback.
 */
package com.yandex.browser.sync

import android.content.Context

import androidx.room.util.DBUtilApp

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.root.MainRoot

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.chromium.base.Callback
import org.chromium.components.background_task_scheduler.`BackgroundTask$TaskFinishedCallback` as TaskFinishedCallback
import org.chromium.components.background_task_scheduler.NativeBackgroundTask
import org.chromium.components.background_task_scheduler.TaskParameters
import org.chromium.components.signin.ChromeSigninController

/**
 * [functionId] 0 runs a sync worker command; any other value signs in again
 * with the account stored in the task extras.
 */
internal class SyncWorkerBackgroundTask(
    private val functionId: Int,
) : NativeBackgroundTask() {

    /**
     * Decodes the command the same way onStartTaskWithNative does, so the decision made here
     * matches the later work. For example, task id 200003 with command 1 while signed out returns
     * RESPONSE_DROP, because a logout would have nothing to do.
     */
    override fun onStartTaskBeforeNativeLoaded(
        context: Context,
        taskParameters: TaskParameters,
        taskFinishedCallback: TaskFinishedCallback,
    ): Int {
        when (functionId) {
            FUNCTION_SINGLE -> {
                val taskCommand = if (taskParameters.mTaskId == SYNC_WORKER_TASK_ID) {
                    // getInt yields 0 for a missing key, and takeIf turns 0 or any negative value
                    // into null, so a task with no command falls into the null branch and is
                    // dropped.
                    taskParameters.mExtras.getInt(SYNC_WORKER_TASK_COMMAND).takeIf { it > 0 }
                } else {
                    null
                }
                return when (taskCommand) {
                    COMMAND_LOGIN -> RESPONSE_RUN

                    COMMAND_LOGOUT -> {
                        if (ChromeSigninController.isSignedIn()) {
                            RESPONSE_RUN
                        } else {
                            RESPONSE_DROP
                        }
                    }

                    null -> RESPONSE_DROP

                    else -> {
                        // A positive value that is neither 1 nor 2, such as 3, reaches
                        // assertsAreIgnored and is dropped.
                        DBUtilApp.assertsAreIgnored()
                        RESPONSE_DROP
                    }
                }
            }

            else -> {
                // A missing name is read as the empty string. The task is dropped when the
                // requested account equals the signed-in one, because there is nothing to switch.
                val accountName = taskParameters.mExtras.getString(EXTRA_ACCOUNT_NAME, "")
                return if (accountName == ChromeSigninController.getSignedInAccountName()) {
                    RESPONSE_DROP
                } else {
                    RESPONSE_RUN
                }
            }
        }
    }

    override fun onStartTaskWithNative(
        taskParameters: TaskParameters,
        taskFinishedCallback: TaskFinishedCallback,
    ) {
        val extras = taskParameters.mExtras
        when (functionId) {
            FUNCTION_SINGLE -> {
                val taskCommand = if (taskParameters.mTaskId == SYNC_WORKER_TASK_ID) {
                    extras.getInt(SYNC_WORKER_TASK_COMMAND).takeIf { it > 0 }
                } else {
                    null
                }
                when (taskCommand) {
                    COMMAND_LOGIN -> {
                        val scope = (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                            .cacheSingletonCoroutineScope()
                        // The work runs on a cached singleton scope rather than inside this call,
                        // so this method returns at once and the task finishes later from the
                        // coroutine.
                        scope.launch {
                            runEnableSyncAndPreloadingTab()
                                .also {
                                    // Errors from the flow are caught here, so collect completes
                                    // normally and taskFinished below still runs.
                                    it.catch {
                                        DBUtilApp.assertsAreIgnored()
                                    }.collect()
                                }
                            taskFinishedCallback.taskFinished(false)
                        }
                    }

                    COMMAND_LOGOUT -> {
                        // When signed out this whole block is skipped and no callback is called
                        // here; the pre-check already drops that case. When it runs, both the
                        // success and the failure handler of logout finish the task.
                        ChromeSigninController.get().takeIf { ChromeSigninController.isSignedIn() }?.let {
                            // 9 is the signout reason.
                            (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                                .cacheSyncManagerImpl().logout(9)
                                .then(
                                    { taskFinishedCallback.taskFinished(false) },
                                    { taskFinishedCallback.taskFinished(false) }
                                )
                        }
                    }

                    null -> taskFinishedCallback.taskFinished(false)

                    else -> {
                        DBUtilApp.assertsAreIgnored()
                        taskFinishedCallback.taskFinished(false)
                    }
                }
            }

            else -> {
                // Repeats the pre-check comparison against the sign-in state at this moment. A
                // match finishes the task without doing anything.
                val accountName = extras.getString(EXTRA_ACCOUNT_NAME, "")

                if (accountName == ChromeSigninController.getSignedInAccountName()) {
                    taskFinishedCallback.taskFinished(false)
                } else {
                    // The uid comes from the same extras. If no uid can be built, the task reports
                    // assertsAreIgnored and finishes without signing in.
                    val accountUid = (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                        .accessInternalAccountUidFactory().getFromExtras(extras)
                    if (accountUid == null) {
                        DBUtilApp.assertsAreIgnored()
                        taskFinishedCallback.taskFinished(false)
                    } else {
                        // Wraps a silent sign-in by uid. Each caller passes a callback that
                        // ignores the Boolean result and just finishes the task.
                        val relogin = { callback: Callback<Boolean> ->
                            mustGetSyncSignInSilentController().requestSignIn(
                                SyncSignInSilentController.SignInParams.ByAccountUid(
                                    accountUid = accountUid,
                                    callback = callback,
                                )
                            )
                            Unit
                        }
                        // When already signed in, relogin is chained in the callback passed to
                        // then on logout(20), so sign-in starts only after that logout's promise
                        // calls it.
                        if (ChromeSigninController.isSignedIn()) {
                            // 20 is the signout reason.
                            (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                                .cacheSyncManagerImpl()
                                .logout(20)
                                .then(Callback {
                                    relogin(Callback<Boolean> { taskFinishedCallback.taskFinished(false) })
                                })
                        } else {
                            relogin(Callback<Boolean> { taskFinishedCallback.taskFinished(false) })
                        }
                    }
                }
            }
        }
    }

    /**
     * In mode FUNCTION_SINGLE this returns the current sign-in state; any other mode always
     * returns false. onStopTaskWithNative applies the same rule.
     */
    override fun onStopTaskBeforeNativeLoaded(): Boolean {
        return when (functionId) {
            FUNCTION_SINGLE -> ChromeSigninController.isSignedIn()
            else -> false
        }
    }

    override fun onStopTaskWithNative(taskParameters: TaskParameters?): Boolean {
        return when (functionId) {
            FUNCTION_SINGLE -> ChromeSigninController.isSignedIn()
            else -> false
        }
    }

    /**
     * The task id and command key gate mode FUNCTION_SINGLE, and the account-name key drives the
     * other mode. Commands 1 and 2 select logout and login.
     */
    companion object {
        private const val FUNCTION_SINGLE = 0

        private const val SYNC_WORKER_TASK_ID = 200003
        private const val SYNC_WORKER_TASK_COMMAND = "sync_worker_task_command"
        private const val EXTRA_ACCOUNT_NAME = "com.yandex.browser.sync.SyncReloginBackgroundTask.account_name"

        private const val COMMAND_LOGOUT = 1
        private const val COMMAND_LOGIN = 2

        /**
         * These are the only two values that onStartTaskBeforeNativeLoaded returns.
         */
        private const val RESPONSE_RUN = 0
        private const val RESPONSE_DROP = 2
    }
}
