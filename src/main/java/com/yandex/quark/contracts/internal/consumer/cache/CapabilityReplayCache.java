package com.yandex.quark.contracts.internal.consumer.cache;

import com.yandex.quark.audio.DefaultAudioSource$$ExternalSyntheticLambda0;
import com.yandex.quark.capability.Capability;
import com.yandex.quark.capability.CapabilityId;
import com.yandex.quark.capability.CapabilityRegistrationEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * A capability registry keyed by CapabilityId, replayed to new consumers; moved, bodies
 * unchanged, from ValueMapBuilder's ReplayCache role. The map starts empty.
 */
public final class CapabilityReplayCache implements ReplayCache {
    public final LinkedHashMap map = new LinkedHashMap();

    /**
     * Registered adds or replaces, Unregistered removes, and any other event type throws. It locks
     * on this instance, like traverse.
     */
    @Override
    public void save(Object value) {
        CapabilityRegistrationEvent event = (CapabilityRegistrationEvent) value;
        synchronized (this) {
            if (event instanceof CapabilityRegistrationEvent.Registered) {
                this.map.put(new CapabilityId(((CapabilityRegistrationEvent.Registered) event).getCapability().getId_BChDJ4A()), ((CapabilityRegistrationEvent.Registered) event).getCapability());
            } else if (event instanceof CapabilityRegistrationEvent.Unregistered) {
                this.map.remove(new CapabilityId(((CapabilityRegistrationEvent.Unregistered) event).getCapability().getId_BChDJ4A()));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Replays each stored capability as a Registered event in insertion order. Holding the lock
     * keeps save from changing the map mid-iteration.
     */
    @Override
    public synchronized void traverse(DefaultAudioSource$$ExternalSyntheticLambda0 action) {
        Iterator iterator = this.map.values().iterator();
        while (iterator.hasNext())
            action.invoke(new CapabilityRegistrationEvent.Registered((Capability) iterator.next()));
    }
}
