/*
 * Supplies the two lazy Boolean checks behind AppLaunchInfo's launch flags. Selector 0 tests
 * whether the task's base intent has ACTION_MAIN, and any other selector passes the base intent to
 * isLauncherIntent. Both read the AppTask in the receiver's rootTask and answer false when there
 * is no task or no task info, or when reading it throws.
 */
package com.yandex.browser.utils

import android.app.ActivityManager
import android.content.Intent

class AppTaskIntentCheck(private val receiver: AppLaunchInfo,
                         private val function: Int
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return when (function) {
            0 -> {
                (receiver.rootTask as ActivityManager.AppTask?).run {
                    if (this == null) {
                        false
                    } else {
                        // Reading taskInfo can throw, for example once the task is gone, and that
                        // case counts as false.
                        try {
                            taskInfo?.baseIntent?.action == Intent.ACTION_MAIN
                        } catch (ignored: Exception) {
                            false
                        }
                    }
                }
            }
            else -> {
                (receiver.rootTask as ActivityManager.AppTask?).run {
                    if (this == null) {
                        false
                    } else {
                        try {
                            val taskInfo = taskInfo
                            if (taskInfo != null) {
                                // The task info is read once into a local, so the null check and
                                // the intent come from the same snapshot.
                                isLauncherIntent(taskInfo.baseIntent)
                            } else {
                                false
                            }
                        } catch (ignored: Exception) {
                            false
                        }
                    }
                }
            }
        }
    }
}
