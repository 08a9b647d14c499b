/*
 * Chooses, from the raw JSON of a backend response, the serializer that decodes it as either a
 * success or an error result. Each constructor fixes kind: the GeneratedSerializer overload sets
 * 0, the plain KSerializer overload sets 2, and the no-argument one sets 1 with fixed task-id
 * result and phrase-trace error serializers. selectDeserializer inspects the top-level object and
 * returns an OkSerializer around the data serializer with kind 0, or around the error serializer
 * with kind 1. That OkSerializer then wraps the decoded value in BackendResult$Ok or
 * BackendResult.Error.
 */
package com.yandex.passport.common.network;

import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class BackendResultPolymorphicByErrorSerializer extends JsonContentPolymorphicSerializer {
    // how the response tells success from error:
    // 0 - presence of an "error" key, 1 - nested "status" object, 2 - "status" string
    public final int kind;
    public final KSerializer dataSerializer;
    public final KSerializer errorDataSerializer;

    /**
     * Overload resolution picks this constructor when the error serializer is statically a
     * GeneratedSerializer, so these responses are told apart by whether an error key is present.
     */
    public BackendResultPolymorphicByErrorSerializer(KSerializer dataSerializer,
            GeneratedSerializer errorDataSerializer) {
        super(Reflection.getOrCreateKotlinClass(BackendResult.class));
        this.kind = 0;
        this.dataSerializer = dataSerializer;
        this.errorDataSerializer = errorDataSerializer;
    }

    public BackendResultPolymorphicByErrorSerializer(KSerializer dataSerializer, KSerializer errorDataSerializer) {
        super(Reflection.getOrCreateKotlinClass(BackendResult.class));
        this.kind = 2;
        this.dataSerializer = dataSerializer;
        this.errorDataSerializer = errorDataSerializer;
    }

    public BackendResultPolymorphicByErrorSerializer() {
        super(Reflection.getOrCreateKotlinClass(BackendResult.class));
        this.kind = 1;
        this.dataSerializer = GetMasterTokenByMailishSocialTaskIdRequest.Result.Companion.serializer();
        this.errorDataSerializer = ResponseError.PhraseTraceErrorResponse.Companion.serializer();
    }

    @Override
    public final KSerializer selectDeserializer(JsonElement element) {
        try {
            switch (kind) {
                case 0:
                    // Any error key selects the error serializer, even one holding JSON null,
                    // because get returns a JsonNull element rather than null; only a missing key
                    // means success.
                    return JsonElementKt.getJsonObject(element).get("error") == null
                            ? new OkSerializer(this.dataSerializer, 0)
                            : new OkSerializer(this.errorDataSerializer, 1);
                case 1: {
                    JsonElement status = (JsonElement) JsonElementKt.getJsonObject(element).get("status");
                    // A response without a status key is treated as an error result rather than a
                    // parse failure.
                    if (status == null) {
                        return new OkSerializer(this.errorDataSerializer, 1);
                    }
                    // If status is a primitive rather than an object, getJsonObject throws; a
                    // missing inner status turns into the text "null" below, which selects the
                    // error serializer.
                    JsonElement innerStatus = (JsonElement) JsonElementKt.getJsonObject(status).get("status");
                    // the nested status has to read "1" for a successful response
                    return String.valueOf(innerStatus != null ? JsonElementKt.getJsonPrimitive(innerStatus) : null)
                            .equals("1")
                            ? new OkSerializer(this.dataSerializer, 0)
                            : new OkSerializer(this.errorDataSerializer, 1);
                }
                default: {
                    String content;
                    JsonElement jsonElement = (JsonElement) JsonElementKt.getJsonObject(element).get("status");
                    if (jsonElement != null) {
                        content = JsonElementKt.getJsonPrimitive(jsonElement).getContent();
                    } else {
                        content = null;
                    }
                    if (content != null) {
                        // The hash switch only narrows the candidates, and each branch still
                        // confirms with equals, so exactly "ok" and "success" pick the data
                        // serializer and "error" picks the error serializer, matching
                        // case-sensitively.
                        int hashCode = content.hashCode();
                        if (hashCode != -1867169789) {
                            if (hashCode != 3548) {
                                if (hashCode == 96784904 && content.equals("error")) {
                                    return new OkSerializer(this.errorDataSerializer, 1);
                                }
                            } else if (content.equals("ok")) {
                                return new OkSerializer(this.dataSerializer, 0);
                            }
                        } else if (content.equals("success")) {
                            return new OkSerializer(this.dataSerializer, 0);
                        }
                    }
                    // Any other status text, or a missing status key, ends here.
                    throw new Exception("Unknown Module: key 'type' not found or does not matches any module type");
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked Exception above and JSON shape errors, is
            // rethrown unwrapped, so callers see its original type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unchanged and this
        // method never returns normally.
        throw (T) thrown;
    }
}
