/*
 * Runs one of three bodies chosen by classId, which the constructor fixes: 0 finishes a cache-drop
 * run, 1 fills analytics parameters for a compliment, and any other value fills them for a text
 * query. Each constructor loads the same five slots with different meanings, so invoke must cast
 * them back exactly as they were stored. Case 0 takes the Boolean from DropCacheTask and either
 * schedules a follow-up on the UI handler or records a false flag in shared preferences. The other
 * cases add named values to a ParamsBuilder.
 */
package com.yandex.browser.dropoldcache

import android.content.Context

import androidx.core.os.BundleCompatApp

import com.yandex.browser.morda.NetworkRequest
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.compliments.ComplimentDto
import com.yandex.smartcamera.compliments.ComplimentsAnalytics
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.search2.Tab
import com.yandex.xplat.common.`JSONItemKind$EnumUnboxingLocalUtility`

class DropCacheBackgroundTaskLambda0 : (Any?) -> Any {
    val capturedObject : Any?
    val capturedTarget : Any?
    val capturedString : String?
    val capturedInt : Int
    val capturedExtra : Any?
    val classId : Int
    /**
     * Always returns Unit, and an input of the wrong type for the chosen case fails at its cast
     * with a ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        when (this.classId) {
            0 -> {
                val request = capturedObject as NetworkRequest
                val task = capturedTarget as DropCacheBackgroundTask
                val context = capturedExtra as Context
                val folderName = capturedString
                val minAge = capturedInt
                // True means DropCacheTask got an Error, TooYoung or Successful outcome, or hit an
                // exception; false means it got another outcome or found no non-empty folder.
                val success = input as Boolean
                request.taskFinished(false)
                if (success) {
                    // The task info carries 24*60*60*1000 = 86,400,000 ms, which is one day, along
                    // with the folder, the task id and the minimum age.
                    DropCacheBackgroundTask.uiHandler.post(DropCacheBackgroundTaskLambda1(context,
                        DropCacheBackgroundTask.buildTaskInfo(
                            folderName!!,
                            task.taskId, minAge,
                            ((24L * 60L) * 60L) * 1000L),
                        0))
                }
                else {
                    // The preferences object is created on the first failure and reused by later
                    // calls.
                    if (prefs == null) {
                        prefs = context.getSharedPreferences("ru.yandex.searchplugin.drop-old-cache", 0)
                    }
                    // The key joins folder and age: folder images with minAge 7 gives
                    // DropOldCacheFolder..images.age7, and apply writes it asynchronously.
                    prefs!!.edit().putBoolean("DropOldCacheFolder.." + folderName + ".age" + minAge, false).apply()
                }

                // This runs on both branches, so the executor stops accepting new work once this
                // callback has run.
                task.executor.shutdown()
                return Unit
            }
            1 -> {
                val dto = capturedObject as ComplimentDto
                val source = capturedTarget as ImageSource
                val builder = input as ParamsBuilder
                val cbirId = capturedString
                val openFrom = capturedInt
                val analytics = capturedExtra as ComplimentsAnalytics
                // ParamsBuilder.param takes the value first and the key second in every call here.
                builder.param(dto.reqId, "reqId")

                builder.param(cbirId, "cbirId")
                builder.param(source.toBackendParam(), "imageSource")
                builder.param(dto.data.compliment, "compliment")
                builder.param(dto.extra.responseType, "responseType")
                builder.param(analytics.toLogParam(openFrom), "openFrom")
                return Unit
            }
            else -> {
                // The text input screen reports no cbirId, so it is logged as null.
                val cbirId = capturedObject as String?
                val tab = capturedTarget as Tab?
                val suggests = capturedExtra as List<*>
                val builder = input as ParamsBuilder
                builder.param(capturedString, "text")
                builder.param(cbirId, "cbirId")
                val selectedTab: String?
                if (tab != null) {
                    selectedTab = BundleCompatApp.getAutoselectTab(tab).tabId
                } else {
                    selectedTab = null
                }
                builder.param(selectedTab, "selectedTab")
                // This uses the default joinToString separator, so a list holding a and b is
                // logged as a, b.
                builder.param(suggests.joinToString(), "suggests")
                builder.param(`JSONItemKind$EnumUnboxingLocalUtility`.`getAnalyticsString$2`(capturedInt), "source")
                return Unit
            }
        }
    }

    constructor(request: NetworkRequest, task: DropCacheBackgroundTask, folderName: String, minAge: Int, context: Context) {
        this.classId = 0
        this.capturedObject = request
        this.capturedTarget = task
        this.capturedString = folderName
        this.capturedInt = minAge
        this.capturedExtra = context
    }

    constructor(dto: ComplimentDto, cbirId: String, source: ImageSource, analytics: ComplimentsAnalytics, openFrom: Int) {
        this.classId = 1
        this.capturedObject = dto
        this.capturedString = cbirId
        this.capturedTarget = source
        this.capturedExtra = analytics
        this.capturedInt = openFrom
    }

    /**
     * Any classId other than 0 or 1 reaches the else branch, and this constructor uses 2 for it.
     */
    constructor(text: String, cbirId: String?, tab: Tab?, suggests: List<*>, source: Int) {
        this.classId = 2
        this.capturedString = text
        this.capturedObject = cbirId
        this.capturedTarget = tab
        this.capturedExtra = suggests
        this.capturedInt = source
    }

}
