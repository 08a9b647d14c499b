/*
 * Holds one push's data, optional view wrapper, dismiss timer start, show duration and the
 * callback run on dismissal.
 */
package com.yandex.browser.push.inapp.ui

import com.yandex.browser.push.inapp.data.InAppPushData

public data class Push(
    public val pushData: InAppPushData,
    public val pushViewWrapper: InAppPushViewWrapper?,
    public val dismissTimerStartTime: Long?,
    public val showDurationMilliseconds: Long,
    public val onDismiss: () -> Unit
)
