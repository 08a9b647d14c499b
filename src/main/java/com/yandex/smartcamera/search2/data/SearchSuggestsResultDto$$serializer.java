/*
 * Encodes and decodes SearchSuggestsResultDto as a structure with one required element,
 * "Suggests". Its value is a whole SearchSuggestsDto object, handled by
 * SearchSuggestsDto$$serializer. The nested object keeps its own "data" key, so the expected shape
 * is a Suggests object that holds a data array of strings. A presence mask of 1 or 0 is passed to
 * the SearchSuggestsResultDto constructor, which throws when the element was absent.
 */
package com.yandex.smartcamera.search2.data;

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

public final class SearchSuggestsResultDto$$serializer implements GeneratedSerializer {
    public static final SearchSuggestsResultDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SearchSuggestsResultDto$$serializer searchSuggestsResultDtoSerializer = new SearchSuggestsResultDto$$serializer();
        INSTANCE = searchSuggestsResultDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.SearchSuggestsResultDto", searchSuggestsResultDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("Suggests", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nested serializer instance is used directly, with no lazy slot, unlike the list
        // inside SearchSuggestsDto.
        return new KSerializer[]{SearchSuggestsDto$$serializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = SearchSuggestsResultDto$$serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        SearchSuggestsDto suggests = null;
        boolean decoding = true;
        int mask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The current value is handed to the decoder as the previous value. mask is set to
                // 1 each time the key appears, so a repeated key still yields 1.
                suggests = (SearchSuggestsDto) beginStructure.decodeSerializableElement(descriptor2, 0, SearchSuggestsDto$$serializer.INSTANCE, suggests);
                mask = 1;
            } else {
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new SearchSuggestsResultDto(mask, suggests);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SearchSuggestsResultDto searchSuggestsResultDto = (SearchSuggestsResultDto) o;
        SerialDescriptor descriptor2 = SearchSuggestsResultDto$$serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Written every time because the element is required; the nested object is written with
        // its data list inside.
        beginStructure.encodeSerializableElement(descriptor2, 0, SearchSuggestsDto$$serializer.INSTANCE, searchSuggestsResultDto.suggests);
        beginStructure.endStructure(descriptor2);
    }
}
