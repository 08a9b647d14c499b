package com.yandex.lib.morda.common;

import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;

import java.util.HashSet;

/**
 * Holds the set of active requests and an update listener bound to this tracker.
 */
public final class MordaDataRequestsTracker {
    public final HashSet activeRequests = new HashSet();
    public final DivProfileLiveData$updateListener$1 mordaUpdateListener = new DivProfileLiveData$updateListener$1(this, 5);
}
