/*
 * Input field focus observer that forwards focus changes to its owner according to classId. Values
 * 1 and 2 call updatePreloaderState on a VerticalsZeroPagePrerender or ZeroSerpPreloader owner,
 * and any other value besides 0 calls it on a ZeroWeatherPrerender owner. classId 0 expects an
 * OmniboxPrerenderLauncher owner and reads its input box focus flag. The owner's type must match
 * classId, or the cast throws ClassCastException.
 */
package com.yandex.browser.jetweb;

import com.yandex.browser.ntp.NtpInputFieldController$FocusObserver;
import com.yandex.ioc.LifecycleCallbackDispatcher$Listener;

public final class PagePreloaderBase$FieldSwitchListenerImpl implements NtpInputFieldController$FocusObserver {
    public final int classId;
    public final LifecycleCallbackDispatcher$Listener owner;

    public PagePreloaderBase$FieldSwitchListenerImpl(LifecycleCallbackDispatcher$Listener owner, int i) {
        this.classId = i;
        this.owner = owner;
    }

    @Override
    public final void onFocusChanged() {
        switch (this.classId) {
            case 0:
                boolean hasFocus = ((OmniboxPrerenderLauncher) this.owner).mInputBoxController.mHasFocus;
                return;
            case 1:
                ((VerticalsZeroPagePrerender) this.owner).updatePreloaderState();
                return;
            case 2:
                ((ZeroSerpPreloader) this.owner).updatePreloaderState();
                return;
            default:
                ((ZeroWeatherPrerender) this.owner).updatePreloaderState();
                return;
        }
    }
}
