@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The intent-action checks of DaggerKt, kept apart so AppLaunchInfo's task check, the histogram
// recorders and the tab loader's view-intent check do not wait on the rest of the file.
package com.yandex.browser.utils

import android.content.Intent

fun isLauncherIntent(intent: Intent?): Boolean {
    return intent != null && Intent.ACTION_MAIN == intent.action && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
}

fun isViewIntent(intent: Intent?): Boolean {
    return intent != null && Intent.ACTION_VIEW == intent.action
}

fun isProcessTextIntent(intent: Intent?): Boolean {
    return intent != null && Intent.ACTION_PROCESS_TEXT == intent.action
}

fun isWebSearchIntent(intent: Intent?): Boolean {
    return intent != null && Intent.ACTION_WEB_SEARCH == intent.action
}
