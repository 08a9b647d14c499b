/*
 * Encodes and decodes SearchSuggestsDto as a structure with one required element, "data", which is
 * a list of strings. Both directions fetch the list serializer from slot 0 of
 * SearchSuggestsDto.$childSerializers, so that lazy is created on first use. Decoding sets mask to
 * 1 when "data" is read and passes it to the SearchSuggestsDto constructor, which throws if the
 * element never arrived.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SearchSuggestsDto$$serializer implements GeneratedSerializer {
    public static final SearchSuggestsDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SearchSuggestsDto$$serializer searchSuggestsDtoSerializer = new SearchSuggestsDto$$serializer();
        INSTANCE = searchSuggestsDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.SearchSuggestsDto", searchSuggestsDtoSerializer, 1);
        // false marks data as required, matching the check 1 != (i & 1) in the SearchSuggestsDto
        // constructor.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) SearchSuggestsDto.$childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = SearchSuggestsDto$$serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = SearchSuggestsDto.$childSerializers;
        List list = null;
        boolean decoding = true;
        // mask stays 0 for an empty structure. For example, {} decodes with mask 0, and the
        // constructor then throws a missing-field exception.
        int mask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) childSerializers[0].getValue(), list);
                mask = 1;
            } else {
                // Any index other than 0 or -1 goes to bl0$$ExternalSyntheticLambda0.m, and
                // deserialize returns null.
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new SearchSuggestsDto(mask, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SearchSuggestsDto searchSuggestsDto = (SearchSuggestsDto) o;
        SerialDescriptor descriptor2 = SearchSuggestsDto$$serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // data is written every time, with no default check, because the element is required.
        beginStructure.encodeSerializableElement(descriptor2, 0, (KSerializer) SearchSuggestsDto.$childSerializers[0].getValue(), searchSuggestsDto.data);
        beginStructure.endStructure(descriptor2);
    }
}
