/*
 * Broadcasts values to registered consumers and replays earlier values to late ones. Each typed
 * setter or consume method passes its argument to notifyAll. notifyAll saves the value in the
 * ReplayCache, then applies consumeValue to every current consumer with that value. register adds
 * a consumer and walks the cache for it. Both methods lock the registry, so a registration and a
 * broadcast never interleave.
 */
package com.yandex.quark.contracts.internal.consumer;

import com.yandex.quark.alice.actions.executor.ActionExecutor;
import com.yandex.quark.alice.impl.AliceImpl;
import com.yandex.quark.alice.internal.ProfileStateListener;
import com.yandex.quark.audio.DefaultAudioSource$$ExternalSyntheticLambda0;
import com.yandex.quark.capability.CapabilityRegistrationEvent;
import com.yandex.quark.config.BaseConfigProvider;
import com.yandex.quark.config.BaseConfigProvider$$ExternalSyntheticLambda0;
import com.yandex.quark.configuration.HostConfig;
import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler;
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache;
import com.yandex.quark.location.LocatorInternal;
import com.yandex.quark.streaming.StreamingHandler;
import com.yandex.quark.utils.Result;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public abstract class BaseConsumerRegistry implements ConsumerRegistry {
    /**
     * Insertion-ordered, so consumers are notified in registration order, and registering an equal
     * consumer twice keeps a single entry.
     */
    public final LinkedHashSet consumers;
    /**
     * Invoked as consumeValue(consumer, value); this function alone decides how a value of any
     * type reaches a given consumer.
     */
    public final Function2 consumeValue;
    public final String name;
    public final ReplayCache replayCache;

    public void consumeCapabilityRegistrationEvent(CapabilityRegistrationEvent capabilityRegistrationEvent) {
        notifyAll(capabilityRegistrationEvent);
    }

    public void consumeHostConfig(HostConfig hostConfig) {
        notifyAll(hostConfig);
    }

    public void consumeSupportedFeatures(Set set) {
        notifyAll(set);
    }

    @Override // com.yandex.quark.contracts.internal.consumer.ConsumerRegistry
    public final String getName_gMzUxnM() {
        return this.name;
    }

    public void set(ActionExecutor actionExecutor) {
        notifyAll(actionExecutor);
    }

    public void setStreamingHandler(StreamingHandler streamingHandler) {
        notifyAll(streamingHandler);
    }

    public void set(LocatorInternal locatorInternal) {
        notifyAll(locatorInternal);
    }

    public void set(ProfileStateListener profileStateListener) {
        notifyAll(profileStateListener);
    }

    /**
     * setActionObservable and setInternalActionExecutor broadcast the same AliceImpl through one
     * path. The same is true of the external and internal config setters. Consumers cannot tell
     * which setter sent a value.
     */
    public void setActionObservable(AliceImpl alice) {
        notifyAll(alice);
    }

    public void setDialogTriggerHandler(AliceDialogTriggerHandler aliceDialogTriggerHandler) {
        notifyAll(aliceDialogTriggerHandler);
    }

    public void setExternalConfigProvider(BaseConfigProvider baseConfigProvider) {
        notifyAll(baseConfigProvider);
    }

    public void setInternalActionExecutor(AliceImpl alice) {
        notifyAll(alice);
    }

    public void setInternalConfigProvider(BaseConfigProvider baseConfigProvider) {
        notifyAll(baseConfigProvider);
    }

    // Remembers the value for late registrants and hands it to every current consumer.
    public final synchronized void notifyAll(Object value) {
        // The value is cached even when no consumer is registered yet, so a later registrant still
        // reaches it through the cache walk in register.
        this.replayCache.save(value);
        Iterator it = this.consumers.iterator();
        while (it.hasNext()) {
            this.consumeValue.invoke(it.next(), value);
        }
    }

    public BaseConsumerRegistry(String name, Function2 consumeValue, ReplayCache replayCache) {
        this.name = name;
        this.consumeValue = consumeValue;
        this.replayCache = replayCache;
        this.consumers = new LinkedHashSet();
    }

    @Override // com.yandex.quark.contracts.internal.consumer.ConsumerRegistry
    public final synchronized Result register(Object consumer) {
        // The cache is walked whether or not add changed the set, so re-registering an existing
        // consumer still traverses every saved value for it.
        this.consumers.add(consumer);
        this.replayCache.traverse(new DefaultAudioSource$$ExternalSyntheticLambda0(29, this, consumer));
        // The Success carries an object built from this registry and the consumer; the replay
        // callback above is built the same way with a different tag.
        return new Result.Success(new BaseConfigProvider$$ExternalSyntheticLambda0(4, this, consumer));
    }
}
