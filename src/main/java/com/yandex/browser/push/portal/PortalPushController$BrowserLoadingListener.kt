package com.yandex.browser.push.portal

import android.text.TextUtils
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.config.Alice
import com.yandex.browser.config.Features
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Queues [PortalPushController]'s datasync and backend update tasks once the browser process has
 * started.
 * Moved out of MainRoot2 (kind 13).
 */
class `PortalPushController$BrowserLoadingListener`(private val component: PortalPushController) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val portalPushController2 = this.component as PortalPushController

        val idleTaskSchedulerProvider = portalPushController2.mIdleTaskScheduler
        // The controller unregisters its own loading listener, so this work runs once per
        // registration.
        portalPushController2.mBrowserLoadingController.removeLoadingListener(
            portalPushController2.mBrowserLoadingListener
        )

        val portalPushes: Alice = Features.PORTAL_PUSHES
        // The datasync init task is queued 5000 ms after idle, only when topics are shown.
        if (portalPushes.isShowTopics()) {
            (idleTaskSchedulerProvider.get() as IdleTaskScheduler).addTask(portalPushController2.mInitDatasyncTask, 5000L)
        }

        // The backend update needs three things: pushes enabled, a theme tag that is not
        // the literal string "null", and a tag that differs from the stored one.
        // TextUtils.equals treats two nulls as equal, so a null tag with nothing stored
        // schedules nothing. The update is queued 6000 ms after idle, one second after the
        // datasync task.
        if ((portalPushes.isEnabled()) && !TextUtils.equals(
                portalPushes.getThemeTagAdd(), "null"
            ) && !TextUtils.equals(
                portalPushes.getThemeTagAdd(),
                portalPushController2.mPreferencesManager.portalPushesThemeTag.retrieve() as CharSequence?
            )
        ) {
            (idleTaskSchedulerProvider.get() as IdleTaskScheduler).addTask(portalPushController2.mUpdateBackendTask, 6000L)
        }
        return
    }
}
