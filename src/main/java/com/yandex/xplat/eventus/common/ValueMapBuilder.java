package com.yandex.xplat.eventus.common;

import com.yandex.quark.audio.DefaultAudioSource$$ExternalSyntheticLambda0;
import com.yandex.quark.capability.Capability;
import com.yandex.quark.capability.CapabilityId;
import com.yandex.quark.capability.CapabilityRegistrationEvent;
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache;
import com.yandex.xplat.common.IntegerJSONItem;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.StringJSONItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class ValueMapBuilder implements ReplayCache {
    public final LinkedHashMap map;

    // Every kind starts with an empty map.
    public ValueMapBuilder(int kind) {
        this.map = new LinkedHashMap();
    }

    /**
     * Copies entries into a new insertion-ordered map, so later changes to the source do not show
     * here. Keys must be Strings and values JSONItems, or the cast throws.
     */
    public ValueMapBuilder(Map map) {
        this.map = new LinkedHashMap();
        for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
            this.map.put((String) entry.getKey(), (JSONItem) entry.getValue());
        }
    }

    /**
     * Returns a new builder and leaves both operands unchanged. On a duplicate key the argument's
     * value wins but keeps the first position, e.g. {a:1,b:2} + {a:3} gives {a:3,b:2}.
     */
    public ValueMapBuilder __plus(ValueMapBuilder value) {
        Map result = new LinkedHashMap();

        for (Map.Entry entry : ((Set<Map.Entry>) this.map.entrySet())) {
            result.put((String) entry.getKey(), (JSONItem) entry.getValue());
        }

        for (Map.Entry entry : ((Set<Map.Entry>) value.map.entrySet())) {
            result.put((String) entry.getKey(), (JSONItem) entry.getValue());
        }

        return new ValueMapBuilder(result);
    }

    public void setString(String key, String value) {
        putStringItem(value, this.map, key);
    }

    // Moved here, body unchanged, from CardOrigin$EnumUnboxingLocalUtility (this is its only caller).
    public static void putStringItem(String value, LinkedHashMap map, String key) {
        map.put(key, new StringJSONItem(value));
    }

    /**
     * The value comes before the key here, unlike setString.
     */
    public void setInt64(long value,  String key) {
        this.map.put(key, new IntegerJSONItem(value, true));
    }

    public void setEventName(String eventName) {
        setString("event_name", eventName);
    }

    /**
     * The same map also serves as a capability registry keyed by CapabilityId. Registered adds or
     * replaces, Unregistered removes, and any other event type throws. It locks on this instance,
     * like traverse.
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
