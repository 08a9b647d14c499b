/*
 * Gives a voice interaction session its own Lifecycle through lifecycleRegistry, which the
 * permission manager uses to attach alert-view observers. It also holds an observer list and a
 * destroy observer built with this owner.
 */
package com.yandex.browser.standalonecloud;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.yandex.android.websearch.util.ListenerList$1;

import org.chromium.base.ObserverList;

public final class StandaloneCloudSessionLifecycleOwner implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public final ListenerList$1 destroyListenersBackward = new ListenerList$1(new ObserverList());


    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Field initializers run in declaration order, so this observer is built after the registry
     * and list already exist.
     */
    @NonNull
    public final StandaloneCloudSessionLifecycleOwner$DestroyObserver lifecycleObserver = new StandaloneCloudSessionLifecycleOwner$DestroyObserver(this);
}
