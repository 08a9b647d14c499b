/*
 * Forwards new tab page open and close events to a native tracker held by the current observer.
 * onNtpOpened passes true and onNtpClosed passes false, each together with the observer's
 * mNativeTrackerAndroid handle. While no observer is set, both events are dropped.
 */
package com.yandex.browser.alice;

import J.N;

import com.yandex.browser.alice_chat_history.AliceChatHistoryCustoVisibilityDelegate;
import com.yandex.browser.alice_chat_history.NtpVisibilityTracker;
import com.yandex.browser.lib.ntp.SimpleNtpStateListener;

public final class NtpVisibilityTrackerImpl extends SimpleNtpStateListener implements NtpVisibilityTracker {
    public AliceChatHistoryCustoVisibilityDelegate observer;

    @Override
    public final void onNtpClosed() {
        AliceChatHistoryCustoVisibilityDelegate observer = this.observer;
        if (observer != null) {
            N.MPz0qDNe(observer.mNativeTrackerAndroid, false);
        }
    }

    @Override
    public final void onNtpOpened() {
        AliceChatHistoryCustoVisibilityDelegate observer = this.observer;
        if (observer != null) {
            N.MPz0qDNe(observer.mNativeTrackerAndroid, true);
        }
    }

    /**
     * Replaces any earlier observer, and passing null stops the forwarding.
     */
    @Override
    public final void setObserver(AliceChatHistoryCustoVisibilityDelegate aliceChatHistoryCustoVisibilityDelegate) {
        this.observer = aliceChatHistoryCustoVisibilityDelegate;
    }
}
