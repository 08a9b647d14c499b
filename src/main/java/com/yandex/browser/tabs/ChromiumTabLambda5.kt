/*
 * Runs one of five tab-teardown routines when a tab is destroyed, choosing it by classId and
 * casting the held object to the type that routine expects. Case 0 tears down a ChromiumTab in
 * order: user data, web contents, native bridge, then infobars. The other cases drop a debounced
 * task and search engine observer, cancel a coroutine job, release a tab id, or clear a handler's
 * queue. A classId that does not match the held object's type makes the cast throw.
 */
package com.yandex.browser.tabs

import com.yandex.browser.report.MainReporter

import J.N

import androidx.work.impl.DefaultRunnableScheduler

import com.yandex.browser.base.utils.executors.DebounceExecutor
import com.yandex.browser.lib.tab.NativeTab
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabDestroyListener
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.yatagan.Lazy

import com.yandex.browser.infobars.longtap.LongTapSearchController

import kotlinx.coroutines.Job

import org.chromium.base.Log
import org.chromium.chrome.browser.flags.ChromeFeatureList
import org.chromium.chrome.browser.flags.ChromeFeatureMap
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.chrome.browser.tab.Tab
import org.chromium.chrome.browser.tab.TabImportanceManager
import com.yandex.browser.infobars.longtap.`LongTapSearchController$SearchEngineObserver`
import org.chromium.chrome.browser.tab.`Tab$FrameInfo`


/**
 * classId picks the branch in onTabDestroy, and any value other than 0 to 3 falls through to the
 * handler case.
 */
class ChromiumTabLambda5(
    val `$tab`: Any,
    val classId: Int
) : TabDestroyListener {
    public override fun onTabDestroy() {
        when (classId) {
            0 -> (`$tab` as ChromiumTab).run {
                // A tab that is not initialized, including one already destroyed, only logs an
                // error and skips teardown.
                if (!mIsInitialized) MainReporter.logError("ABRO-6468", "", Throwable())
                else {
                    // The flag is cleared first, so a repeated destroy call takes the logging
                    // branch above.
                    mIsInitialized = false
                    val exception = Throwable()
                    val userDataHost = mUserDataHost
                    userDataHost.checkThreadAndState()
                    val userDataMap = userDataHost.mUserDataMap
                    // The map is detached from the host before its entries are destroyed.
                    userDataHost.mUserDataMap = null
                    for (data in userDataMap.values) {
                        data.destroy()
                    }
                    val yandexTab = mYandexTab
                    val valueOrNull = yandexTab.webContentComponent as TabWebContentsComponent?
                    if (valueOrNull != null) {
                        valueOrNull.lifecycle.dispatchComponentDestroy()
                        // Web contents are destroyed through the tab's lazily obtained native tab,
                        // after the component lifecycle has dispatched its destroy event.
                        val destroy = (yandexTab.nativeTab as Lazy<*>).get() as NativeTab
                        (destroy as ChromiumTab).destroyWebComponents(valueOrNull.getWebContents(), true, true)
                    }
                    yandexTab.webContentComponent = null
                    val importantTabs = TabImportanceManager.sImportantTabs
                    val translucentTrampoline = ChromeFeatureList.sForceTranslucentNotificationTrampoline
                    // The tab leaves the important-tab set only when the ProcessRankPolicyAndroid
                    // feature is off in native code.
                    if (!ChromeFeatureMap.sInstance.isEnabledInNative("ProcessRankPolicyAndroid")) {
                        (TabImportanceManager.sImportantTabs as MutableSet<Any?>).remove(this)
                    }
                    val native = mNativeChromiumTabBridge
                    Log.assertNotEquals(native, "Native is not initialized")
                    N.MucYik74(native)
                    // The native call is expected to reset mNativeChromiumTabBridge to zero, and
                    // the two assertions check that it was set before the call and cleared after
                    // it.
                    Log.assertEquals(0L, mNativeChromiumTabBridge, "Native is still initialized")
                    val infoBarContainer = mInfoBarContainerHolder.infoBarContainer as InfoBarContainer?
                    if (infoBarContainer != null) {
                        infoBarContainer.destroy()
                    }
                    // Frame info and the reload flag are reset, so the object keeps no state from
                    // the destroyed page.
                    mLastFrameInfo = `Tab$FrameInfo`()
                    mNeedsReload = false
                }
            }

            1 -> (`$tab` as LongTapSearchController).run {
                with(additional as DebounceExecutor) {
                    // The pending debounced task, if any, loses its runnable and is dropped from
                    // the executor.
                    mCurrentTask?.let {
                        it.mRunnable = null
                        mCurrentTask = null
                    }
                }
                (parseDurationInMillis as SearchEnginesManagerWrapper)
                    .removeSingletonObserver(totalDurationInMillis as `LongTapSearchController$SearchEngineObserver`)
            }

            2 -> (`$tab` as TabCoroutineScope).run {
                (job as Job).cancel(null)
            }

            3 -> (`$tab` as TabInvariantInfoFactory).run {
                val idManager = idManager
                val id = info.id
                // This tab's id is removed from the shared id set.
                idManager.tabsIds.remove(id)
            }

            else -> (`$tab` as DefaultRunnableScheduler).run {
                // A null token removes every pending callback and message on the handler.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
