/*
 * Adapts a kotlinx KSerializer so that backend responses can be read and written as success
 * results, as error results, or as user info rebuilt from raw JSON. The kind field is set once at
 * construction and picks the branch taken by deserialize, serialize and getDescriptor. For kinds 0
 * and 1, the wrapped serializer handles the payload and the wrapper only boxes or unboxes it. Kind
 * 2 instead rebuilds user info from the JSON text together with the current common time.
 */
package com.yandex.passport.common.network;

import com.yandex.passport.common.Clock;
import com.yandex.passport.data.models.UserInfoData;
import com.yandex.passport.data.models.UserInfoData$$serializer;
import com.yandex.passport.data.models.UserInfoData$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;

import yads.mx$$ExternalSyntheticLambda0;

public final class OkSerializer implements KSerializer {
    // 0 - ok result, 1 - error result, 2 - user info read from raw JSON
    public final int kind;
    public final Object dataSerializer;
    public final SerialDescriptor descriptor;

    /**
     * Builds the kind 2 variant, taking its descriptor from the generated user info serializer.
     */
    public OkSerializer() {
        this.kind = 2;
        UserInfoData.Companion.serializer();
        this.descriptor = UserInfoData$$serializer.INSTANCE.getDescriptor();
        this.dataSerializer = new Clock();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        switch (kind) {
            case 0:
                return new BackendResult.Ok<>(((KSerializer) dataSerializer).deserialize(decoder));
            case 1:
                return new BackendResult.Error<>((ResponseError) ((KSerializer) dataSerializer).deserialize(decoder));
            default:
                // Only a JSON decoder can return the whole element, which kind 2 needs in order to
                // rebuild user info from its text. Any other decoder falls through to the message
                // call below.
                JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
                if (jsonDecoder != null) {
                    JsonElement decodeJsonElement = jsonDecoder.decodeJsonElement();
                    if (decodeJsonElement != null) {
                        String json = decodeJsonElement.toString();
                        long currentCommonTime_R7zlAxo = Clock.getCurrentCommonTime_R7zlAxo();
                        return UserInfoData$Companion.from_Xji7DVI(currentCommonTime_R7zlAxo, json, null);
                    }
                }
                mx$$ExternalSyntheticLambda0.m$2("Can be deserialized only by JSON");
                return null;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (kind) {
            case 0:
                return this.descriptor;
            case 1:
                return this.descriptor;
            default:
                return this.descriptor;
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        switch (kind) {
            case 0:
                ((KSerializer) dataSerializer).serialize(encoder, ((BackendResult.Ok) obj).getResponse());
                return;
            case 1:
                ((KSerializer) dataSerializer).serialize(encoder, ((BackendResult.Error) obj).errorResponse);
                return;
            default:
                UserInfoData.Companion.serializer();
                // Unlike reading, writing goes straight through the generated user info serializer
                // rather than through JSON text.
                UserInfoData$$serializer.INSTANCE.serialize(encoder, (UserInfoData) obj);
                return;
        }
    }

    /**
     * Any kind other than 1, including 2, takes the default branch. Both branches keep the given
     * serializer and reuse its descriptor, so the wrapper reports the payload's shape.
     */
    public OkSerializer(KSerializer kSerializer, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.dataSerializer = kSerializer;
                this.descriptor = kSerializer.getDescriptor();
                return;
            default:
                this.dataSerializer = kSerializer;
                this.descriptor = kSerializer.getDescriptor();
                return;
        }
    }
}
