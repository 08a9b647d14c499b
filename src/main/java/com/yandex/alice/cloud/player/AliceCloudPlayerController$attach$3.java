/*
 * Forwards pause, resume, start and stop events from a LifecycleOwner to one of three kinds of
 * target, chosen by an integer given at construction. Each callback switches on that integer and
 * casts the stored object to match, so a mismatched pair throws ClassCastException on the first
 * event. The brick controller branch keeps its own started and resumed flags, and passes changes
 * on only once attach has been dispatched and the container is visible. The navigation branch
 * toggles proxy flags and attaches or detaches toolbar listeners, and onStart and onStop mirror
 * each other.
 */
package com.yandex.alice.cloud.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.bricks.BrickViewLifecycle;
import com.yandex.browser.speech.alice.cloud.second.CustomBrickLifecycleController;
import com.yandex.music.view.MusicBarSwitchController;

import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarController;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarController$1;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationToolbarCallbacksImpl;

public final class AliceCloudPlayerController$attach$3 implements DefaultLifecycleObserver {
    // Selects the kind of target: 0 = MusicBarSwitchController, 1 = CustomBrickLifecycleController, otherwise NtpBottomNavigationProxyImpl
    public final int $r8$classId;
    /**
     * Target of the events; despite its name it may be any of the three types, and it must agree
     * with $r8$classId.
     */
    public final Object $musicBarSwitch;

    /**
     * Arguments come as target then id; nothing here checks that they agree, so the cast in each
     * callback is the only check.
     */
    public AliceCloudPlayerController$attach$3(Object target, int classId) {
        this.$r8$classId = classId;
        this.$musicBarSwitch = target;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver, androidx.lifecycle.LifecycleEventObserver
    public final void onPause(LifecycleOwner owner) {
        switch (this.$r8$classId) {
            // MusicBarSwitchController gets every event directly, with no guard against repeats.
            case 0:
                ((MusicBarSwitchController) this.$musicBarSwitch).onPause();
                return;
            case 1:
                CustomBrickLifecycleController customBrickLifecycleController = (CustomBrickLifecycleController) this.$musicBarSwitch;
                // Only a change from resumed to paused does anything, so a repeated onPause is
                // ignored. The flag is cleared even when the brick is not told: with isResumed
                // true, attach dispatched and the container hidden, the result is isResumed=false
                // and no onBrickPause, so a later onResume still counts as a real change.
                if (customBrickLifecycleController.isResumed) {
                    customBrickLifecycleController.isResumed = false;
                    if (customBrickLifecycleController.isAttachDispatched && customBrickLifecycleController.isContainerVisible) {
                        BrickViewLifecycle brickViewLifecycle = customBrickLifecycleController.oknyxLifecycle;
                        // oknyxLifecycle may be null; the flag change above stands even without a
                        // callback.
                        if (brickViewLifecycle != null) {
                            brickViewLifecycle.onBrickPause();
                        }
                    }
                }
                return;
            default:
                NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl = (NtpBottomNavigationProxyImpl) this.$musicBarSwitch;
                // The callbacks object is optional; when present, its mResumed is cleared before
                // the proxy's own flag.
                NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacksImpl = ntpBottomNavigationProxyImpl.mBottomNavigationToolbarCallbacks;
                if (ntpBottomNavigationToolbarCallbacksImpl != null) {
                    ntpBottomNavigationToolbarCallbacksImpl.mResumed = false;
                }
                ntpBottomNavigationProxyImpl.mIsResumed = false;
                return;
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver, androidx.lifecycle.LifecycleEventObserver
    public final void onResume(LifecycleOwner owner) {
        switch (this.$r8$classId) {
            case 0:
                ((MusicBarSwitchController) this.$musicBarSwitch).onResume();
                return;
            case 1:
                CustomBrickLifecycleController customBrickLifecycleController = (CustomBrickLifecycleController) this.$musicBarSwitch;
                // Mirrors onPause: only a change from paused to resumed is forwarded, and the flag
                // flips whatever the visibility, so pause and resume stay paired.
                if (!customBrickLifecycleController.isResumed) {
                    customBrickLifecycleController.isResumed = true;
                    if (customBrickLifecycleController.isAttachDispatched && customBrickLifecycleController.isContainerVisible) {
                        BrickViewLifecycle brickViewLifecycle = customBrickLifecycleController.oknyxLifecycle;
                        if (brickViewLifecycle != null) {
                            brickViewLifecycle.onBrickResume();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl = (NtpBottomNavigationProxyImpl) this.$musicBarSwitch;
                // The proxy is marked resumed before the callbacks are touched.
                ntpBottomNavigationProxyImpl.mIsResumed = true;
                NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacksImpl = ntpBottomNavigationProxyImpl.mBottomNavigationToolbarCallbacks;
                if (ntpBottomNavigationToolbarCallbacksImpl != null) {
                    ntpBottomNavigationToolbarCallbacksImpl.mTabManager.getTabsCount();
                    // notifyDataChanged(7) runs while mResumed is still false; the no-argument
                    // notifyDataChanged after it is the only notification made with mResumed true,
                    // so keep this order.
                    ntpBottomNavigationToolbarCallbacksImpl.notifyDataChanged(7);
                    ntpBottomNavigationToolbarCallbacksImpl.mResumed = true;
                    ntpBottomNavigationToolbarCallbacksImpl.notifyDataChanged();
                }
                BottomNavigationToolbarController bottomNavigationToolbarController = ntpBottomNavigationProxyImpl.mBottomNavigationToolbarController;
                if (bottomNavigationToolbarController != null) {
                    bottomNavigationToolbarController.mBottomNavigationToolbar.getClass();
                    return;
                }
                return;
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver, androidx.lifecycle.LifecycleEventObserver
    public final void onStart(LifecycleOwner owner) {
        switch (this.$r8$classId) {
            case 0:
                ((MusicBarSwitchController) this.$musicBarSwitch).onStart();
                return;
            case 1:
                CustomBrickLifecycleController customBrickLifecycleController = (CustomBrickLifecycleController) this.$musicBarSwitch;
                // Same guard as onResume: a repeated onStart does not call onBrickStart twice.
                if (!customBrickLifecycleController.isStarted) {
                    customBrickLifecycleController.isStarted = true;
                    if (customBrickLifecycleController.isAttachDispatched && customBrickLifecycleController.isContainerVisible) {
                        BrickViewLifecycle brickViewLifecycle = customBrickLifecycleController.oknyxLifecycle;
                        if (brickViewLifecycle != null) {
                            brickViewLifecycle.onBrickStart();
                        }
                    }
                }
                return;
            default:
                NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl = (NtpBottomNavigationProxyImpl) this.$musicBarSwitch;
                // mIsStarted is set before listeners are attached, while onStop clears it only
                // after they are removed.
                ntpBottomNavigationProxyImpl.mIsStarted = true;
                BottomNavigationToolbarController bottomNavigationToolbarController = ntpBottomNavigationProxyImpl.mBottomNavigationToolbarController;
                if (bottomNavigationToolbarController != null) {
                    // The scroll listener is added only when the toolbar is not pinned expanded
                    // and not already attached; the attached flag keeps repeated starts from
                    // adding it twice.
                    if (!bottomNavigationToolbarController.mPinExpanded && !bottomNavigationToolbarController.mContentScrollListenersAttached) {
                        bottomNavigationToolbarController.mContentScrollObserver.mListeners.add(bottomNavigationToolbarController);
                        bottomNavigationToolbarController.mContentScrollListenersAttached = true;
                    }
                    ShowMenuAccess showMenuAccess = bottomNavigationToolbarController.mShowMenuAccess;
                    BottomNavigationToolbarController$1 menuObserver = bottomNavigationToolbarController.mMenuObserver;
                    // observeForever is not bound to any lifecycle, so the menu observer stays
                    // registered until onStop removes it; onStart and onStop must come in pairs.
                    showMenuAccess.showLiveData.observeForever(menuObserver);
                    return;
                }
                return;
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver, androidx.lifecycle.LifecycleEventObserver
    public final void onStop(LifecycleOwner owner) {
        switch (this.$r8$classId) {
            case 0:
                ((MusicBarSwitchController) this.$musicBarSwitch).onStop();
                return;
            case 1:
                CustomBrickLifecycleController customBrickLifecycleController = (CustomBrickLifecycleController) this.$musicBarSwitch;
                // Only a change from started to stopped is acted on, and the flag clears even if
                // the brick is not notified.
                if (customBrickLifecycleController.isStarted) {
                    customBrickLifecycleController.isStarted = false;
                    if (customBrickLifecycleController.isAttachDispatched && customBrickLifecycleController.isContainerVisible) {
                        BrickViewLifecycle brickViewLifecycle = customBrickLifecycleController.oknyxLifecycle;
                        if (brickViewLifecycle != null) {
                            brickViewLifecycle.onBrickStop();
                        }
                    }
                }
                return;
            default:
                NtpBottomNavigationProxyImpl ntpBottomNavigationProxyImpl = (NtpBottomNavigationProxyImpl) this.$musicBarSwitch;
                BottomNavigationToolbarController bottomNavigationToolbarController = ntpBottomNavigationProxyImpl.mBottomNavigationToolbarController;
                if (bottomNavigationToolbarController != null) {
                    // Removal requires the attached flag, so a stop with no matching attach leaves
                    // the listener list unchanged.
                    if (!bottomNavigationToolbarController.mPinExpanded && bottomNavigationToolbarController.mContentScrollListenersAttached) {
                        bottomNavigationToolbarController.mContentScrollObserver.mListeners.remove(bottomNavigationToolbarController);
                        bottomNavigationToolbarController.mContentScrollListenersAttached = false;
                    }
                    // Removing the menu observer is unconditional, matching the unconditional
                    // observeForever in onStart.
                    bottomNavigationToolbarController.mShowMenuAccess.removeObserver(bottomNavigationToolbarController.mMenuObserver);
                }
                // The proxy flag is cleared last, after teardown, which reverses the order used in
                // onStart.
                ntpBottomNavigationProxyImpl.mIsStarted = false;
                return;
        }
    }
}
