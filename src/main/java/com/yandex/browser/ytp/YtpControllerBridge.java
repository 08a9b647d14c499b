/*
 * Receives calls from native code and forwards them into YtpControllerImpl's LiveData. The
 * constructor gets a native handle from N.MLj7aTap, passing itself, and later native calls use
 * that handle. onStateChange updates the page StateLiveData and, when the domains list is
 * observed, calls N.MpNFbfdM with the handle; onTrackersAcquired builds a TrackersState from
 * parallel arrays and posts it to the domains LiveData.
 */
package com.yandex.browser.ytp;

import J.N;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public final class YtpControllerBridge {
    public final YtpControllerImpl mDelegate;
    public final long mNativeYtpControllerBridge;

    public YtpControllerBridge(YtpControllerImpl ytpControllerImpl) {
        this.mDelegate = ytpControllerImpl;
        this.mNativeYtpControllerBridge = N.MLj7aTap(this);
    }

    public final void onStateChange(int blockedDomainsCount, String reason) {
        YtpControllerImpl ytpControllerImpl = this.mDelegate;
        StateLiveData stateLiveData = ytpControllerImpl.mState;
        // A non-zero count or an empty reason means enabled; count 0 with a null reason gives
        // null, which makes StateLiveData post a null snapshot; count 0 with any other reason
        // means disabled. For example (3, "x") counts as enabled, while (0, "x") is disabled.
        if (blockedDomainsCount != 0 || "".equals(reason)) {
            stateLiveData.updateState(blockedDomainsCount, Boolean.TRUE);
        } else if (reason == null) {
            stateLiveData.updateState(0, null);
        } else {
            stateLiveData.updateState(0, Boolean.FALSE);
        }
        LiveData liveData = ytpControllerImpl.mDomainsState;
        // The native request is made only when the domains list has active observers, and is
        // skipped when the delegate's bridge is still null.
        if (liveData.hasActiveObservers()) {
            YtpControllerBridge ytpControllerBridge = ytpControllerImpl.mYtpControllerBridge;
            if (ytpControllerBridge == null) {
                return;
            }
            N.MpNFbfdM(ytpControllerBridge.mNativeYtpControllerBridge);
        }
    }

    public final void onTrackersAcquired(boolean isProtectionEnabled, int mode, int expirationPeriodDays, String[] domains, int[] statuses, long[] lastAccessTimes) {
        int length = domains.length;
        int length2 = statuses.length;
        int length3 = lastAccessTimes.length;
        YtpController$TrackersState trackersState = new YtpController$TrackersState();
        trackersState.isProtectionEnabled = isProtectionEnabled;
        trackersState.mode = mode;
        trackersState.expirationPeriodDays = expirationPeriodDays;
        trackersState.trackers = new ArrayList(domains.length);
        // The arrays are read in parallel by index up to the domains length, so statuses and
        // lastAccessTimes must be at least that long or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int index = 0; index < domains.length; index++) {
            trackersState.trackers.add(new YtpController$Tracker(statuses[index], domains[index], lastAccessTimes[index]));
        }
        // postValue lets this run off the main thread; observers receive the new list on the main
        // thread.
        this.mDelegate.mDomainsState.postValue(trackersState);
    }
}
