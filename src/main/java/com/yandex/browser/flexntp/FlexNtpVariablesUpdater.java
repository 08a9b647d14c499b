/*
 * Links this activity-scoped updater into a shared FlexNtpSingletonVariablesUpdater and tracks
 * whether the new-tab view is attached. The constructor subscribes to the activity callback
 * dispatcher. Activity creation then publishes this instance into the shared updater, and
 * destruction clears it to null. Attach and detach only flip the attached flag. A delegate is
 * prepared lazily from a factory that receives this instance.
 */
package com.yandex.browser.flexntp;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.yatagan.Lazy;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Registers itself with the singleton variables updater while the activity is alive.
 */
public final class FlexNtpVariablesUpdater implements ActivityCreate, ActivityDestroy, FlexNtpViewAttachListener {
    public final Lazy divContext;
    public final Lazy feedSdkComponent;
    public final FlexNtpSingletonVariablesUpdater flexNtpSingletonVariablesUpdater;
    /**
     * Built on first access by the factory; LazyThreadSafetyMode.NONE adds no synchronization, so
     * it must be read from a single thread.
     */
    public final Object delegate$delegate;
    /**
     * True between onAttachToContainer and onDetachFromContainer; starts false.
     */
    public boolean attached;

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public void onActivityCreate(Intent intent, Bundle bundle) {
        flexNtpSingletonVariablesUpdater.flexNtpVariablesUpdater = this;
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public void onActivityDestroy() {
        // Sets null unconditionally, even if another instance has replaced this one in the shared
        // updater since creation.
        flexNtpSingletonVariablesUpdater.flexNtpVariablesUpdater = null;
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onAttachToContainer(ViewGroup viewGroup) {
        this.attached = true;
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onDetachFromContainer() {
        this.attached = false;
    }

    public FlexNtpVariablesUpdater(Lazy divContext, FlexNtpSingletonVariablesUpdater flexNtpSingletonVariablesUpdater, ActivityCallbackDispatcher activityCallbackDispatcher, Lazy feedSdkComponent) {
        this.divContext = divContext;
        this.flexNtpSingletonVariablesUpdater = flexNtpSingletonVariablesUpdater;
        this.feedSdkComponent = feedSdkComponent;
        this.delegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FlexNtpVariablesUpdater$EngineLifecycleFactory(this));
        // Registering last means every field is assigned before the dispatcher holds a reference
        // to this object.
        activityCallbackDispatcher.addListener(this);
    }
}
