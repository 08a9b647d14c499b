/*
 * Captures a screenshot of the active tab and hands the work to the tab's own generateScreenshot.
 * shareActiveTabScreenshot turns down tabs that can't be captured by showing a toast. Otherwise it
 * requests write-storage permission, picks a folder from the answer, plays the flash and starts
 * the capture. The folder must be set on the tab before generateScreenshot runs.
 */
package com.yandex.browser.screenshots

import android.Manifest
import android.os.Environment
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.utils.Toast
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

internal class TabScreenshotController(
    private val activeTab: ActiveTabHolder,
    private val activity: YandexBrowserMainActivity,
    private val uiScope: ActivityCoroutineScope,
    private val coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    private val screenshotFlashAnimator: ScreenshotFlashAnimator,
    private val permissionResolver: PermissionResolver,
) {
    fun shareActiveTabScreenshot() {
        val tab = activeTab.value
        // Gives up when there is no tab, or when the tab is incognito or a
        // BaseAndroidViewsTabController (the let returns false). It also gives up when the
        // chromium tab is missing or hidden, because isHidden != false is true for null as well.
        if (tab?.let { !it.isIncognito && it !is BaseAndroidViewsTabController } == false ||
            tab == null ||
            tab.chromiumTab?.isHidden != false
        ) {
            Toast.makeText(activity, R.string.bro_tab_screenshot_no_active_tab, 0).show()
            return
        }

        // The launch runs on the main-immediate dispatcher, so the steps below run in order on the
        // UI thread, with a pause only while the permission request is waiting.
        uiScope.launch(coroutineDispatchers.mainImmediate) {
            val screenshotsDirectory = determineScreenshotsDirectory()
            tab.bitmapStoragePlace = screenshotsDirectory

            screenshotFlashAnimator.execute()
            tab.generateScreenshot()
        }
    }

    // Public pictures folder when storage permission is granted, app cache otherwise
    private suspend fun determineScreenshotsDirectory(): File {
        // Suspends until PermissionResolve resumes the continuation; the Boolean it resumes with
        // becomes permissionGranted.
        val permissionGranted = suspendCancellableCoroutine<Boolean> { cont ->
            val permissionResolve = PermissionResolve(cont)
            permissionResolver.requestPermissions(permissionResolve, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        return if (permissionGranted) File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Yandex")
        else File(activity.cacheDir, "images")
    }

}
