/*
 * Computes one of three derived forms of an AnyCapabilityPlatformData, chosen by id: a
 * TAnyCapabilityHolder wrapping the encoded capability message and its type, a JSON string
 * describing both the capability and the holder, or the holder's wire-encoded bytes. The JSON and
 * binary branches read the holder through the owner's holderMessage$delegate. Anything thrown
 * inside invoke is passed on unchanged through rethrow.
 */
package com.yandex.quark.platform.utils.data;

import com.yandex.quark.utils.ResultKt;

import com.squareup.wire.Message;
import com.yandex.quark.platform.utils.json.JsonConverter;
import com.yandex.quark.platform.utils.json.MoshiJsonConverter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import okio.ByteString;

import org.json.JSONObject;

import ru.yandex.alice.protos.endpoint.platform.utils.TAnyCapabilityHolder;

public final class AnyCapabilityPlatformData$$ExternalSyntheticLambda0 implements Function0 {
    // 0: holder message, 1: JSON representation, other: binary representation
    public final int id;
    public final AnyCapabilityPlatformData owner;

    /**
     * No check is made on i, so any value other than 0 or 1 selects the binary branch.
     */
    public AnyCapabilityPlatformData$$ExternalSyntheticLambda0(AnyCapabilityPlatformData anyCapabilityPlatformData, int i) {
        this.id = i;
        this.owner = anyCapabilityPlatformData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            AnyCapabilityPlatformData data = this.owner;
            switch (this.id) {
                case 0:
                    byte[] encode = data.capabilityMessage.encode();
                    // ByteString.of gives the holder its own copy, separate from the encode buffer.
                    return new TAnyCapabilityHolder(ByteString.of(encode), data.capabilityType, ByteString.EMPTY);
                case 1:
                    JsonConverter jsonConverter = data.jsonConverter;
                    Lazy lazy = data.holderMessage$delegate;
                    String str2 = (String) ResultKt.getOrNull(((MoshiJsonConverter) jsonConverter).encode((Class) ((TAnyCapabilityHolder) lazy.getValue()).getClass(), (TAnyCapabilityHolder) lazy.getValue()));
                    Message message = data.capabilityMessage;
                    String str = (String) ResultKt.getOrNull(((MoshiJsonConverter) jsonConverter).encode((Class) message.getClass(), message));
                    JSONObject jSONObject = new JSONObject();
                    // The capability's JSON is keyed by its message class's simple name, giving
                    // {"json_capability": {Name: {...}}, "any_capability": {...}}.
                    jSONObject.put(message.getClass().getSimpleName(), new JSONObject(str == null ? "{}" : str));
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("json_capability", jSONObject);
                    jSONObject2.put("any_capability", new JSONObject(str2 == null ? "{}" : str2));
                    return jSONObject2.toString();
                default:
                    return TAnyCapabilityHolder.ADAPTER.encode((TAnyCapabilityHolder) data.holderMessage$delegate.getValue());
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so its return value is never used; the outer throw lets this
            // branch end without a return statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
