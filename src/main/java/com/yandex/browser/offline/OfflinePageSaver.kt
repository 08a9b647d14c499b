/*
 * Queues WebContents in a weak map and passes them one at a time to the native offline page
 * bridge, but only while the activity state allows it. isReadyToTakeSnapshot combines the resume
 * state, keyboard, critical sections, tab flow and activator state. The activator, tab switcher,
 * keyboard and critical-section listeners set up in init, along with pause and resume, all call
 * updateTakingSnapshots, which either starts snapshotting or cancels the pending idle task. Each
 * snapshot starts the next one, so the queue drains until the gate closes or the map is empty.
 */
package com.yandex.browser.offline

import J.N
import android.os.Bundle
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.DeactivationResult
import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.di.isCacheRecentPagesEnable
import com.yandex.browser.tabs.TabManager
import com.yandex.yatagan.Optional
import java.util.WeakHashMap
import org.chromium.chrome.browser.offlinepages.OfflinePageBridge
import org.chromium.content_public.browser.WebContents
import com.yandex.browser.base.criticalsections.`CriticalSectionsManager$Observer`

class OfflinePageSaver(
    private val mIdleTaskScheduler: com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler,
    activator: Optional<com.yandex.browser.activator.Activator>,
    private val mActivityCallbackDispatcher: com.yandex.ioc.ActivityCallbackDispatcher,
    tabManager: Optional<com.yandex.browser.tabs.TabManager>,
    private val mOfflinePageBridgeForActivity: com.yandex.browser.offline.OfflinePageBridgeForActivity,
    private val mKeyboardController: BrowserKeyboardController,
    private val mCriticalSectionsManager: com.yandex.browser.base.criticalsections.CriticalSectionsManager
) : com.yandex.browser.base.lifecycle.ActivityCreateWithNative, com.yandex.ioc.ActivityPauseResume, com.yandex.ioc.ActivityDestroy {

    /**
     * Weak keys let collected WebContents fall out on their own; only the key set is read, as the
     * pending queue.
     */
    private val mContents = WeakHashMap<WebContents, Any>()
    /**
     * Non-null means a maybeTakeNextSnapshot run is already scheduled, so startTakingSnapshots
     * will not add a second one.
     */
    private var mTask: IdleTask? = null
    private val mCriticalSectionsObserver = object : `CriticalSectionsManager$Observer` {
        override fun onSectionStarted(section: Int) {
            updateTakingSnapshots()
        }

        override fun onSectionEnded(section: Int) {
            updateTakingSnapshots()
        }
    }
    private val mActivator: Activator? = activator.value
    private val mTabManager: TabManager? = tabManager.value

    val isReadyToTakeSnapshot: Boolean
        get() {
            // Checked first, which also keeps maybeTakeNextSnapshot from calling next() on an
            // empty iterator.
            if (mContents.isEmpty()) {
                return false
            }
            // When the activity is not resumed, the remaining checks are skipped and a non-empty
            // queue is enough.
            if (mActivityCallbackDispatcher.isResumed) {
                if (mKeyboardController.isKeyboardOpened || mCriticalSectionsManager.isInsideCriticalSection()) {
                    return false
                }
                // An active tab flow bypasses the activator check; otherwise the activator must
                // exist, be active, not be deactivating, and have a current activation with action
                // 1 enabled.
                if (mTabManager == null || !mTabManager.isFlowStateActive) {
                    val activator = mActivator
                    val activation = activator?.mCurrentActivation
                    if (activator == null || !activator.isActive || activator.mIsDeactivationInProgress || activation == null || !activation.isActionEnabled(1)) {
                        return false
                    }
                }
            }
            return true
        }

    /**
     * These fields must stay above init, because init calls updateTakingSnapshots, which reads
     * mDestroyed and may set mUseIdleTasks, and an initializer running after init would overwrite
     * that value.
     */
    private var mDestroyed: Boolean = false
    /**
     * Read from isCacheRecentPagesEnable on first use and cached, so later changes to the flag are
     * not seen.
     */
    private var mFilterHosts: Boolean? = null
    private var mUseIdleTasks: Boolean? = null

    init {
        mActivityCallbackDispatcher.addListener(this)
        mCriticalSectionsManager.registerObserver(mCriticalSectionsObserver)
        // Syncs once with the current state, since the listeners only report later changes.
        updateTakingSnapshots()

        val offlineObserver = object : OfflinePageBridge.OfflinePageModelObserver() {}

        mOfflinePageBridgeForActivity.mOfflinePageModelObservers.addObserver(offlineObserver)
        // The observer joins the bridge's own list only if the browser process is ready at
        // construction time.
        if (mOfflinePageBridgeForActivity.mBrowserLoadingController.isBrowserProcessReady) {
            mOfflinePageBridgeForActivity.offlinePageBridge.mObservers.addObserver(offlineObserver)
        }
        // Every activation and deactivation step can change isReadyToTakeSnapshot.
        mActivator?.addActivationListener(object : Activator.ActivationListener {
            override fun onPrepareForFirstActivation() = updateTakingSnapshots()
            override fun onActivationStart(info: ActivationInfo?) = updateTakingSnapshots()
            override fun onActivationFinish() = updateTakingSnapshots()
            override fun onActivationCancel() = updateTakingSnapshots()
            override fun onActivationUpdate(previousInfo: ActivationInfo?, currentInfo: ActivationInfo?) = updateTakingSnapshots()
            override fun onDeactivationStart(parser: DeactivationResult?) = updateTakingSnapshots()
            override fun onDeactivationFinish() = updateTakingSnapshots()
        })
        mTabManager?.addTabSwitcherListener(object : com.yandex.browser.tabs.TabSwitcherListener {
            override fun onTabSwitcherActivate() {}

            override fun onTabSwitcherDeactivate() {
                updateTakingSnapshots()
            }
        })
        mKeyboardController.addListener { _, _, _, _ ->
            updateTakingSnapshots()
        }
    }

    fun maybeTakeNextSnapshot() {
        // Cleared first so that the startTakingSnapshots call at the end can schedule a fresh
        // task.
        mTask = null
        if (!isReadyToTakeSnapshot) {
            return
        }
        // WeakHashMap order is unspecified, so contents are taken in no fixed order; the entry is
        // removed before the destroyed check, so dead contents are discarded as well.
        val contents = mContents.keys.iterator().next()
        mContents.remove(contents)
        if (!contents.isDestroyed) {
            val url = contents.visibleUrl
            if (mFilterHosts == null) {
                mFilterHosts = isCacheRecentPagesEnable
            }
            // With filtering off, every URL passes; with it on, a null URL or a Yandex search URL
            // is skipped, for example filter true and url null means no snapshot.
            if (mFilterHosts == false || url != null && !UrlUtils.isYandexSearchUrl(url.spec)) {
                // If the browser process is not ready, the entry is still dropped without a
                // snapshot.
                if (mOfflinePageBridgeForActivity.mBrowserLoadingController.isBrowserProcessReady) {
                    N.M5hwvjte(mOfflinePageBridgeForActivity.offlinePageBridge.mNativeOfflinePageBridge, contents)
                }
            }
        }
        // Chains to the next entry; without idle tasks this recurses once per queued contents
        // until the map empties or the gate closes.
        startTakingSnapshots()
    }

    fun updateTakingSnapshots() {
        // The activator, tab and keyboard listeners stay registered after destroy, so this check
        // stops them from rescheduling.
        if (mDestroyed) {
            return
        }
        if (isReadyToTakeSnapshot) {
            startTakingSnapshots()
        } else if (mTask != null) {
            mIdleTaskScheduler.removeTask(mTask!!)
            mTask = null
        }
    }

    override fun onActivityCreateWithNative(bundle: Bundle?) {
    }

    override fun onActivityDestroy() {
        mDestroyed = true
        // Only the critical-section observer is detached here.
        mCriticalSectionsManager.mObservers.remove(mCriticalSectionsObserver)
        if (mTask == null) {
            return
        }
        mIdleTaskScheduler.removeTask(mTask!!)
        mTask = null
    }

    override fun onActivityPause() {
        updateTakingSnapshots()
    }

    override fun onActivityResume() {
        updateTakingSnapshots()
    }

    fun startTakingSnapshots() {
        if (mUseIdleTasks == null) {
            mUseIdleTasks = isCacheRecentPagesEnable
        }
        // When off, snapshots run synchronously inside this call instead of going through the
        // scheduler.
        if (mUseIdleTasks == false) {
            maybeTakeNextSnapshot()
            return
        }
        if (mTask != null) {
            return
        }
        mTask = object : IdleTask() {
            override fun run() {
                maybeTakeNextSnapshot()
            }
        }
        // mTask is cleared by maybeTakeNextSnapshot when the task runs, or by
        // updateTakingSnapshots or onActivityDestroy when it is cancelled.
        mIdleTaskScheduler.addTask(mTask!!, 5000)
    }
}
