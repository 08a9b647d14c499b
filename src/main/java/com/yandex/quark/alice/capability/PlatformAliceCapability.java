/*
 * Exposes Alice's capability state and events to the platform capability framework. The state is
 * kept as a wrapped TAliceCapability message, replaced each time Alice reports a new one, and
 * pushed to the registered listeners under this object's lock. Capability events are forwarded
 * only when their payload type URL matches a known event adapter; any other event is logged and
 * dropped. Directives go to a separate handler that shares the state's JSON converter.
 */
package com.yandex.quark.alice.capability;

import com.squareup.wire.AnyMessage;
import com.squareup.wire.ProtoAdapter;
import com.yandex.quark.alice.AliceCapabilityState;
import com.yandex.quark.alice.AliceResponse;
import com.yandex.quark.alice.AliceState;
import com.yandex.quark.alice.impl.AliceImpl;
import com.yandex.quark.alice.internal.AliceCapabilityListener;
import com.yandex.quark.capability.CapabilityListener;
import com.yandex.quark.capability.Data;
import com.yandex.quark.capability.DirectiveHandler;
import com.yandex.quark.contracts.internal.capability.BaseCapability;
import com.yandex.quark.errors.QuarkError;
import com.yandex.quark.logger.Logger;
import com.yandex.quark.platform.utils.data.AnyCapabilityPlatformData;
import com.yandex.quark.platform.utils.json.JsonConverter;
import com.yandex.quark.platform.utils.json.MoshiJsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ru.yandex.alice.protos.endpoint.capabilities.quark.TAliceCapability;
import ru.yandex.alice.protos.endpoint.events.platform.utils.TCapabilityEvent;
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability;

public final class PlatformAliceCapability extends BaseCapability implements AliceCapabilityListener {
    /**
     * Starts as an empty TAliceCapability until Alice first reports a state. It is written and
     * read only while holding this object's lock.
     */
    public AnyCapabilityPlatformData currentState;
    public final PlatformAliceDirectiveHandler directiveHandler;
    /**
     * Holds at most one entry, because the only candidate is the request error event adapter, and
     * only if it has a type URL. No null key is ever stored.
     */
    public final LinkedHashMap eventTypeUrlToAdapter;
    public final Lazy eventJsonConverter$delegate;
    public final String id;
    public final Logger logger;
    public final MoshiJsonConverter jsonConverter;

    public PlatformAliceCapability(AliceImpl aliceImpl, Logger logger) {
        ArrayList arrayList;
        // Has no event adapters registered, so it serves the capability state and the directive
        // handler but not event payloads.
        MoshiJsonConverter moshiJsonConverter = new MoshiJsonConverter(MapsKt.emptyMap(), true);
        this.logger = logger;
        this.jsonConverter = moshiJsonConverter;
        this.id = "AliceCapability";
        this.currentState = new AnyCapabilityPlatformData(TCapability.ECapabilityType.AliceCapabilityType, new TAliceCapability(), moshiJsonConverter);
        this.directiveHandler = new PlatformAliceDirectiveHandler(aliceImpl, logger, moshiJsonConverter);
        // Only event adapters with a type URL can be looked up by it
        arrayList = new ArrayList();
        for (Object adapter : Collections.singleton(TAliceCapability.TRequestErrorEvent.ADAPTER)) {
            if (((ProtoAdapter) adapter).getTypeUrl() != null) {
                arrayList.add(adapter);
            }
        }
        // Sizes the map for the adapter count. For one adapter mapCapacity gives 2, which is then
        // raised to the floor of 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        for (Object adapter : arrayList) {
            linkedHashMap.put(((ProtoAdapter) adapter).getTypeUrl(), adapter);
        }
        this.eventTypeUrlToAdapter = linkedHashMap;
        // The event converter is only built when the first known event arrives. It knows the
        // event adapters by type URL and writes identity values like the state converter.
        this.eventJsonConverter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new MoshiJsonConverter(this.eventTypeUrlToAdapter, true));
    }

    @Override
    public String getId_BChDJ4A() {
        return this.id;
    }

    @Override
    public synchronized Data getCurrentState() {
        return this.currentState;
    }

    @Override
    public DirectiveHandler getDirectiveHandler() {
        return this.directiveHandler;
    }

    /**
     * Alice state, response and error notifications are ignored here. Only capability state and
     * capability events reach the listeners.
     */
    @Override // com.yandex.quark.alice.internal.AliceCapabilityListener
    public void onAliceStateChanged(AliceState aliceState) {
    }

    @Override // com.yandex.quark.alice.internal.AliceCapabilityListener
    public void onAliceResponse(AliceResponse aliceResponse) {
    }

    @Override // com.yandex.quark.alice.internal.AliceCapabilityListener
    public void onAliceError(QuarkError quarkError) {
    }

    @Override // com.yandex.quark.alice.internal.AliceCapabilityListener
    public void onAliceCapabilityStateChanged(TAliceCapability tAliceCapability) {
        // The wrapper is built before taking the lock. Swapping the state and notifying listeners
        // happen under one lock, so getCurrentState blocks until every listener has seen the new
        // state.
        AnyCapabilityPlatformData anyCapabilityPlatformData = new AnyCapabilityPlatformData(TCapability.ECapabilityType.AliceCapabilityType, tAliceCapability, jsonConverter);
        synchronized (this) {
            this.currentState = anyCapabilityPlatformData;
            synchronized (this) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    ((CapabilityListener) iterator.next()).onStateChanged(anyCapabilityPlatformData);
                }
            }
        }
    }

    /**
     * This overload does nothing. Only the TAliceCapability form updates the state.
     */
    @Override // com.yandex.quark.alice.internal.AliceCapabilityListener
    public void onAliceCapabilityStateChanged(AliceCapabilityState aliceCapabilityState) {
    }

    @Override // com.yandex.quark.alice.internal.AliceCapabilityListener
    public void onAliceCapabilityEvent(TCapabilityEvent tCapabilityEvent) {
        LinkedHashMap linkedHashMap = this.eventTypeUrlToAdapter;
        AnyMessage event = tCapabilityEvent.getEvent();
        String str = null;
        // An event with no payload gives a null key. No null key is stored, so such events take
        // the unknown branch and are logged as typeUrl=null.
        if (!linkedHashMap.containsKey(event != null ? event.getTypeUrl() : null)) {
            Logger capabilityLogger = this.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("Unknown capability event[typeUrl=");
            AnyMessage event2 = tCapabilityEvent.getEvent();
            if (event2 != null) {
                str = event2.getTypeUrl();
            }
            sb.append(str);
            sb.append(']');
            capabilityLogger.warn("PlatformAliceCapability", sb.toString());
            return;
        }
        // Getting the lazy value builds the event converter on the first known event. Later calls
        // reuse it. The wrapper carries the whole TCapabilityEvent with its adapter, not just the
        // payload.
        PlatformAliceCapability$EventData musicBarSwitch = new PlatformAliceCapability$EventData(tCapabilityEvent, (JsonConverter) this.eventJsonConverter$delegate.getValue(), TCapabilityEvent.ADAPTER);
        // Unlike state changes, events are not stored. Each one is only handed to the listeners
        // that are registered when it arrives.
        synchronized (this) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((CapabilityListener) iterator.next()).onEvent(musicBarSwitch);
            }
        }
    }
}
