package com.yandex.browser.dropoldcache

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.IOException

/*
 * Moved, bodies unchanged, out of com.evraro.cookies (the PropertyKt facade), beside the
 * drop-old-cache callers.
 */

/** The drop-old-cache preferences ("ru.yandex.searchplugin.drop-old-cache"), opened on first use. */
var prefs: SharedPreferences? = null

private fun dropOldCachePrefs(context: Context): SharedPreferences =
    prefs ?: context.getSharedPreferences("ru.yandex.searchplugin.drop-old-cache", 0).also { prefs = it }

/**
 * Schedules the drop of [info]'s cache folder unless a finished run recorded false under
 * "DropOldCacheFolder..<folder>.age<minAge>". The task replaces a pending one with the same id.
 */
fun scheduleIfNecessary(context: Context, info: DropFolderInfo) {
    val key = "DropOldCacheFolder.." + info.folderName + ".age" + info.minAge
    if (!dropOldCachePrefs(context).getBoolean(key, true)) return
    val taskInfo = DropCacheBackgroundTask.buildTaskInfo(info.folderName, info.taskId, info.minAge, 0L)
    DropCacheBackgroundTask.uiHandler.post(DropCacheBackgroundTaskLambda1(context, taskInfo, 0))
}

/**
 * Deletes [folder] when its newest entry was modified at least [minAge] seconds before [now]
 * (seconds, as [LastModifiedTime]); otherwise the folder stays and TooYoung is returned.
 */
fun dropCacheFolder(now: Long, folder: File, minAge: Int): Any {
    val newest = folder.walk().maxOfOrNull(LastModifiedTime) ?: 0L
    if (now - newest < minAge) return `DropFolderResult$TooYoung`(minAge)
    return if (folder.deleteRecursively()) {
        `DropFolderResult$Successful`.INSTANCE
    } else {
        `DropFolderResult$Error`(IOException("Can't delete " + folder.absolutePath))
    }
}
