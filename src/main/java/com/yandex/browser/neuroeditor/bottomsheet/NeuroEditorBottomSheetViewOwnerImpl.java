/*
 * Acts as a LifecycleOwner backed by its own LifecycleRegistry and keeps the DialogCache as its
 * view container provider. On construction it registers an activation listener with the Activator
 * that receives this owner.
 */
package com.yandex.browser.neuroeditor.bottomsheet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.ntp.NtpObserverService$1;

public final class NeuroEditorBottomSheetViewOwnerImpl implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry;
    public final DialogCache viewContainerProvider;

    public NeuroEditorBottomSheetViewOwnerImpl(DialogCache dialogCache, Activator activator) {
        this.viewContainerProvider = dialogCache;
        // The registry is built before the listener is registered, so it already exists when the
        // listener is attached.
        this.lifecycleRegistry = new LifecycleRegistry(this);
        activator.addActivationListener(new NtpObserverService$1(this, 20));
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
