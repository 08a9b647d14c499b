@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The launcher-intent check of DaggerKt, kept apart so AppLaunchInfo's task check and the
// histogram recorders do not wait on the rest of the file.
package com.yandex.browser.utils

import android.content.Intent

fun isLauncherIntent(intent: Intent?): Boolean {
    return intent != null && Intent.ACTION_MAIN == intent.action && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
}
