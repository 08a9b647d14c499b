/*
 * Provides a lifecycle owner for the translation dialog whose lifecycle starts in the CREATED
 * state as soon as the object is built. Both public fields refer to the same registry, which
 * getLifecycle returns.
 */
package ru.yandex.mt.translate.translation_dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class TranslateDialogLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycle;

    public final LifecycleRegistry lifecycleRegistry;

    public TranslateDialogLifecycleOwner() {
        final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        // The ON_CREATE event is sent before the registry is stored, so any observer added later
        // starts from CREATED rather than INITIALIZED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        this.lifecycleRegistry = lifecycleRegistry;
        this.lifecycle = lifecycleRegistry;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
