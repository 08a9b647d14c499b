/*
 * A keyguard dismiss callback: when dismissing the lock screen is cancelled or fails, it calls
 * showWhenLocked on the wrapped ForwardingCallbacks, so both outcomes lead to the same action.
 */
package ru.yandex.searchplugin.dialog;

import android.app.KeyguardManager;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;

public final class AliceLockscreenHelper$1 extends KeyguardManager.KeyguardDismissCallback {

    public final ForwardingCallbacks lockscreenHelper;

    public AliceLockscreenHelper$1(ForwardingCallbacks lockscreenHelper) {
        this.lockscreenHelper = lockscreenHelper;
    }

    @Override // android.app.KeyguardManager.KeyguardDismissCallback
    public final void onDismissCancelled() {
        this.lockscreenHelper.showWhenLocked();
    }

    @Override // android.app.KeyguardManager.KeyguardDismissCallback
    public final void onDismissError() {
        this.lockscreenHelper.showWhenLocked();
    }
}
