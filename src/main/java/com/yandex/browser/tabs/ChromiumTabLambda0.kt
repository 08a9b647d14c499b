/*
 * Handles a TabBackgroundVideoDelegate when a tab's visibility changes, using the captured
 * WebContents and a classId that picks the branch. Branch 0 marks the statistics as not really
 * visible. It then checks whether the page may be monitored for background media. If a
 * controllable media session qualifies, it builds a status observer and monitor data. Finally it
 * sets the contents' visibility to 0. Every other classId marks the statistics as visible.
 */
package com.yandex.browser.tabs

import J.N

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.SnowfallFeature
import com.yandex.browser.media.MediaSessionStatusObserver
import com.yandex.browser.videobackgrounds.BackgroundVideoStatistics
import com.yandex.browser.videobackgrounds.MediaMonitorData
import com.yandex.browser.videobackgrounds.TabBackgroundVideoDelegate
import com.yandex.onboarding.PopupQueueManagerLambda4
import com.yandex.yatagan.Optional

import io.ktor.http.isNotUrlInBlackList

import org.chromium.content.browser.MediaSessionImpl
import org.chromium.content_public.browser.WebContents
import com.yandex.yatagan.`Optional$Consumer`


class ChromiumTabLambda0(
    val classId: Int,
    val `$contents`: WebContents
) : `Optional$Consumer`<Any?> {
    /**
     * Every branch casts obj to TabBackgroundVideoDelegate, so any other type throws
     * ClassCastException.
     */
    public override fun accept(obj: Any?) {
        when (classId) {
            0 -> (obj as TabBackgroundVideoDelegate).run {
                val statistics: BackgroundVideoStatistics = this.statistics
                // The flag is set before updateRecordState so that the recomputed record state
                // sees the tab as hidden.
                statistics.isRealTabVisibility = false
                statistics.updateRecordState()
                val contents = `$contents`
                // The checks stop at the first failure. An incognito tab, a page without video, or
                // a visible host or lastUrlHost that fails isNotUrlInBlackList gives null. For
                // example, an incognito tab playing video skips monitoring and goes straight to
                // the visibility update.
                val obtainMediaMonitorData = if (contents.isIncognito || !contents.hasVideo() || !contents.getVisibleUrl().getHost().isNotUrlInBlackList()
                        || !lastUrlHost.isNotUrlInBlackList()) null else {
                    val backgroundVideoPlayback: SnowfallFeature = Features.BACKGROUND_VIDEO_PLAYBACK
                    val drawer = backgroundVideoPlayback.snowDriftParam
                    // The extra host check runs only when the snowDriftParam of
                    // BACKGROUND_VIDEO_PLAYBACK is enabled in config, which defaults to false.
                    // Otherwise the condition is simply true.
                    if (if (ConfigCore.getParam(backgroundVideoPlayback, drawer, false)) (N.Mdjm7x90(contents) as String?).isNotUrlInBlackList()
                        else true) {
                        // A null session here also means no monitoring.
                        N.`Mtun$qW8`(contents) as MediaSessionImpl?
                    } else null
                }
                if (obtainMediaMonitorData != null) {
                    val lambda = PopupQueueManagerLambda4(this, contents, obtainMediaMonitorData)
                    var data: MediaMonitorData? = null
                    // Only a controllable session gets an observer. Otherwise data stays null.
                    if (obtainMediaMonitorData.mIsControllable) {
                        val observer = MediaSessionStatusObserver(obtainMediaMonitorData, lambda)
                        // If the observer already reports a media session, it is stopped at once
                        // and no monitor data is built. Otherwise the data wraps the contents and
                        // the observer.
                        if (!observer.mHasMediaSession) {
                            data = MediaMonitorData(contents, observer)
                        } else {
                            observer.stopObserving()
                        }
                    }
                    if (data != null) {
                        throw NullPointerException()
                    }
                }
                // Runs on every branch-0 path, whether or not monitoring was set up.
                contents.updateWebContentsVisibility(0)
            }

            else -> (obj as TabBackgroundVideoDelegate).run {
                val statistics: BackgroundVideoStatistics = this.statistics
                // Marks the tab as visible again before recomputing the record state.
                statistics.isRealTabVisibility = true
                statistics.updateRecordState()
                throw NullPointerException()
            }
        }
    }
}
