/*
 * Wraps a capability message and its type as Data, with binary and JSON forms that are computed on
 * first request and then cached. Both forms derive from a lazily built holder that packs the
 * encoded capability with its type.
 */
package com.yandex.quark.platform.utils.data;

import com.squareup.wire.Message;
import com.yandex.quark.capability.Data;
import com.yandex.quark.platform.utils.json.JsonConverter;
import com.yandex.quark.platform.utils.json.MoshiJsonConverter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.yandex.alice.protos.endpoint.platform.utils.TCapability;

/**
 * Presents any capability as Data.
 */
public final class AnyCapabilityPlatformData implements Data {
    public final TCapability.ECapabilityType capabilityType;
    public final Message capabilityMessage;
    public final JsonConverter jsonConverter;
    /**
     * Field initializers run before the constructor body, but the lambdas read the fields only on
     * the first getValue, by which time the fields are set.
     */
    public final Lazy holderMessage$delegate = LazyKt.lazy(new AnyCapabilityPlatformData$$ExternalSyntheticLambda0(this, 0));
    /**
     * PUBLICATION mode lets concurrent first calls each compute the value and keeps the first one
     * stored.
     */
    public final Object jsonRepresentation$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AnyCapabilityPlatformData$$ExternalSyntheticLambda0(this, 1));
    public final Object binaryRepresentation$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AnyCapabilityPlatformData$$ExternalSyntheticLambda0(this, 2));

    public AnyCapabilityPlatformData(TCapability.ECapabilityType eCapabilityType, Message message, MoshiJsonConverter jsonConverter) {
        this.capabilityType = eCapabilityType;
        this.capabilityMessage = message;
        this.jsonConverter = jsonConverter;
    }

    @Override // com.yandex.quark.capability.Data
    public final byte[] getBinaryRepresentation() {
        // Each call returns the same cached array, so changes made to it are seen by later
        // callers.
        return (byte[]) ((Lazy) this.binaryRepresentation$delegate).getValue();
    }

    @Override // com.yandex.quark.capability.Data
    public final String getJsonRepresentation() {
        return (String) ((Lazy) this.jsonRepresentation$delegate).getValue();
    }
}
