/*
 * Defers a single native form operation with a result callback until the storage bridge exists.
 */
package com.yandex.browser.passman;

import J.N;

import org.chromium.base.Callback;

public final class PasswordStorageImplCallbackTask implements Runnable {
    public final int classId;
    public final PasswordStorageImpl impl;
    public final PasswordForm form;
    public final Callback callback;

    public PasswordStorageImplCallbackTask(final PasswordStorageImpl passwordStorageImpl, final PasswordForm passwordForm, final Callback consumer, final int classId) {
        this.classId = classId;
        impl = passwordStorageImpl;
        form = passwordForm;
        callback = consumer;
    }

    // classId selects which native call handles the form.
    @Override
    public final void run() {
        final PasswordStorageBridge passwordStorageBridge;
        switch (this.classId) {
            default:
                // The bridge is read at run time, so running this before the browser process start
                // creates it throws a NullPointerException.
                passwordStorageBridge = this.impl.mPasswordStorageBridge;
                // Only this branch wraps the callback in a method reference; case 0 passes it
                // unchanged.
                Callback resultCallback = this.callback::onResult;
                N.MJmwdI4U(passwordStorageBridge.mNativePasswordStorageBridge, passwordStorageBridge, this.form, resultCallback);
                break;
            case 0:
                passwordStorageBridge = this.impl.mPasswordStorageBridge;
                N.M0JrDydg(passwordStorageBridge.mNativePasswordStorageBridge, passwordStorageBridge, this.form, this.callback);
                break;
        }
    }
}
