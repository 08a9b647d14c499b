package com.yandex.browser.omnibar.bars.address.view

/**
 * The scheduled hide of a title notification. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 20), beside its only creator.
 */
class `TitleNotificationController$HideRunnable`(
    @JvmField val zzb: TitleNotificationController,
    @JvmField val zza: TitleNotificationController.Notification,
) : Runnable {
    override fun run() {
        val notification = zza

        val notificationController = zzb
        // Only the notification that is still current is hidden. A stale scheduled hide
        // leaves a newer notification showing.
        if (notification == notificationController.mCurrentNotification) {
            notificationController.hideNotification()
        }
    }
}
