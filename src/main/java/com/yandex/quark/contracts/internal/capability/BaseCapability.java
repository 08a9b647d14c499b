/*
 * Gives capabilities a shared listener set in which each listener gets the current state the
 * moment it registers.
 */
package com.yandex.quark.contracts.internal.capability;

import com.yandex.quark.capability.Capability;
import com.yandex.quark.capability.CapabilityListener;
import com.yandex.quark.capability.RegisterCapabilityListenerError;
import com.yandex.quark.config.BaseConfigProvider$$ExternalSyntheticLambda0;
import com.yandex.quark.utils.Result;

import java.util.LinkedHashSet;

public abstract class BaseCapability implements Capability {
    public final LinkedHashSet listeners = new LinkedHashSet();

    @Override
    public final synchronized Result registerListener(CapabilityListener capabilityListener) {
        // LinkedHashSet.add returns false for a listener already present by equals, so a duplicate
        // gets a failure and no second state callback.
        if (!this.listeners.add(capabilityListener)) {
            return new Result.Failure(new RegisterCapabilityListenerError());
        }
        // The current state is delivered while the lock is held, before the Success is returned to
        // the caller.
        capabilityListener.onStateChanged(getCurrentState());
        return new Result.Success(new BaseConfigProvider$$ExternalSyntheticLambda0(3, this, capabilityListener));
    }
}
