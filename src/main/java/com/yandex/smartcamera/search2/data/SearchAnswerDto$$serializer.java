/*
 * Converts SearchAnswerDto to and from any kotlinx.serialization format as a structure of 13 named
 * elements, whose index order is fixed once in the static descriptor and shared by every method
 * here. childSerializers lists the per-element serializers in that same index order, taking
 * elements 3, 8 and 10 from the lazily built array SearchAnswerDto.$childSerializers. deserialize
 * reads elements in whatever order the input gives, sets one bit per element seen, and hands that
 * bitmask to the SearchAnswerDto constructor. serialize writes elements in index order and drops
 * null optional elements unless the format asks for defaults.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Stateless singleton; the one INSTANCE is also passed as the serializer owning the descriptor.
 */
public final class SearchAnswerDto$$serializer implements GeneratedSerializer {
    public static final SearchAnswerDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        SearchAnswerDto$$serializer searchAnswerDtoSerializer = new SearchAnswerDto$$serializer();
        INSTANCE = searchAnswerDtoSerializer;
        // The capacity of 13 must match the number of addElement calls, and each call's position
        // becomes the element index used by childSerializers, the decode switch and the encode
        // calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.SearchAnswerDto", searchAnswerDtoSerializer, 13);
        // The boolean marks the element as optional, meaning input may omit it: Bubble, Crops,
        // OcrData, TabIntents, ViewParameters, MultimodalAnswerType and PromoType are optional,
        // the other six are not.
        pluginGeneratedSerialDescriptor.addElement("Bubble", true);
        pluginGeneratedSerialDescriptor.addElement("Crops", true);
        pluginGeneratedSerialDescriptor.addElement("CbirId", false);
        pluginGeneratedSerialDescriptor.addElement("CropsId", false);
        pluginGeneratedSerialDescriptor.addElement("ImageUrl", false);
        pluginGeneratedSerialDescriptor.addElement("Region", false);
        pluginGeneratedSerialDescriptor.addElement("OcrData", true);
        pluginGeneratedSerialDescriptor.addElement("TabIntents", true);
        pluginGeneratedSerialDescriptor.addElement("ViewParameters", true);
        pluginGeneratedSerialDescriptor.addElement("MultimodalAnswerType", true);
        pluginGeneratedSerialDescriptor.addElement("PromoType", true);
        pluginGeneratedSerialDescriptor.addElement("ReqId", false);
        pluginGeneratedSerialDescriptor.addElement("Suggests", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Elements 3, 8 and 10 come from the lazy array, so they are built on first use and not in
        // this class.
        Lazy[] lazys = SearchAnswerDto.$childSerializers;
        // Position i here must serve element i of the descriptor; for example, position 5 is a
        // nullable string because Region may be null even though it is not optional, while
        // position 2 (CbirId) is a plain string.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BubbleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DetectorAnswerData$$serializer.INSTANCE), StringSerializer.INSTANCE, (KSerializer) lazys[3].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(OcrData.Companion.serializer()), BuiltinSerializersKt.getNullable(Tabs.Companion.serializer()), BuiltinSerializersKt.getNullable((KSerializer) lazys[8].getValue()), BuiltinSerializersKt.getNullable(MultimodalTypeSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) lazys[10].getValue()), StringSerializer.INSTANCE, SuggestsSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = SearchAnswerDto$$serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = SearchAnswerDto.$childSerializers;
        Map viewParameters = null;
        List suggests = null;
        MultimodalType multimodalType = null;
        PromoTypeDto promoType = null;
        BubbleDto bubble = null;
        DetectorAnswerData cropsDto = null;
        String cbirId = null;
        Map cropIds = null;
        String imageUrl = null;
        String region = null;
        OcrData ocr = null;
        Tabs tabs = null;
        String reqId = null;
        // Bit i is set when element i is decoded, so bit value is 1 << i; input holding only the
        // six non-optional elements gives 4 + 8 + 16 + 32 + 2048 + 4096 = 6204.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            // The decoder returns -1 once the structure has no more elements, and may return
            // indices in any order, so each case only stores its value and sets its bit.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The value decoded so far is passed in as the previous value, so if a key
                    // repeats the decoder gets the earlier result and does not start from nothing.
                    bubble = (BubbleDto) beginStructure.decodeNullableSerializableElement(descriptor2, 0, BubbleSerializer.INSTANCE, bubble);
                    mask |= 1;
                    break;
                case 1:
                    cropsDto = (DetectorAnswerData) beginStructure.decodeNullableSerializableElement(descriptor2, 1, DetectorAnswerData$$serializer.INSTANCE, cropsDto);
                    mask |= 2;
                    break;
                case 2:
                    cbirId = beginStructure.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    // Uses the same lazy serializer at index 3 that childSerializers reports, so
                    // decoding and the reported element types stay in agreement.
                    cropIds = (Map) beginStructure.decodeSerializableElement(descriptor2, 3, (KSerializer) childSerializers[3].getValue(), cropIds);
                    mask |= 8;
                    break;
                case 4:
                    imageUrl = beginStructure.decodeStringElement(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    region = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, region);
                    mask |= 32;
                    break;
                case 6:
                    ocr = (OcrData) beginStructure.decodeNullableSerializableElement(descriptor2, 6, OcrData.Companion.serializer(), ocr);
                    mask |= 64;
                    break;
                case 7:
                    tabs = (Tabs) beginStructure.decodeNullableSerializableElement(descriptor2, 7, Tabs.Companion.serializer(), tabs);
                    mask |= 128;
                    break;
                case 8:
                    viewParameters = (Map) beginStructure.decodeNullableSerializableElement(descriptor2, 8, (KSerializer) childSerializers[8].getValue(), viewParameters);
                    mask |= 256;
                    break;
                case 9:
                    multimodalType = (MultimodalType) beginStructure.decodeNullableSerializableElement(descriptor2, 9, MultimodalTypeSerializer.INSTANCE, multimodalType);
                    mask |= 512;
                    break;
                case 10:
                    promoType = (PromoTypeDto) beginStructure.decodeNullableSerializableElement(descriptor2, 10, (KSerializer) childSerializers[10].getValue(), promoType);
                    mask |= 1024;
                    break;
                case 11:
                    reqId = beginStructure.decodeStringElement(descriptor2, 11);
                    mask |= 2048;
                    break;
                case 12:
                    // Suggests is decoded through SuggestsSerializer without a nullable wrapper,
                    // matching position 12 of childSerializers.
                    suggests = (List) beginStructure.decodeSerializableElement(descriptor2, 12, SuggestsSerializer.INSTANCE, suggests);
                    mask |= 4096;
                    break;
                default:
                    // An index outside 0 to 12 is passed to this helper and the method then
                    // returns null without building an object.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
            }
        }
        // Closes the structure only after the loop has seen -1, so the decoder has consumed every
        // element first.
        beginStructure.endStructure(descriptor2);
        // The mask goes first, then the values in descriptor order; any element the input left out
        // is still null here and its bit is clear.
        return new SearchAnswerDto(mask, bubble, cropsDto, cbirId, cropIds, imageUrl, region, ocr, tabs, viewParameters, multimodalType, promoType, reqId, suggests);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The argument must be a SearchAnswerDto; any other type fails at this cast before
        // anything is written.
        SearchAnswerDto searchAnswerDto = (SearchAnswerDto) o;
        DetectorAnswerData cropsDto = searchAnswerDto.cropsDto;
        BubbleDto bubble = searchAnswerDto.bubble;
        SerialDescriptor descriptor2 = SearchAnswerDto$$serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] childSerializers = SearchAnswerDto.$childSerializers;
        // An optional element is written only if it is non-null or the format wants defaults
        // encoded, so by default a null Bubble leaves no key in the output.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || bubble != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, BubbleSerializer.INSTANCE, bubble);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || cropsDto != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, DetectorAnswerData$$serializer.INSTANCE, cropsDto);
        }
        String cbirId = searchAnswerDto.cbirId;
        PromoTypeDto promoType = searchAnswerDto.promoType;
        MultimodalType multimodalType = searchAnswerDto.multimodalType;
        Map viewParameters = searchAnswerDto.viewParameters;
        Tabs tabs = searchAnswerDto.tabs;
        OcrData ocr = searchAnswerDto.ocr;
        // Elements 2, 3, 4, 5, 11 and 12 are written on every call with no null or default check;
        // Region is written even when null, through the nullable string serializer.
        beginStructure.encodeStringElement(descriptor2, 2, cbirId);
        // The index-3 serializer comes from the same lazy array that deserialize uses, so both
        // directions encode CropsId the same way.
        beginStructure.encodeSerializableElement(descriptor2, 3, (KSerializer) childSerializers[3].getValue(), searchAnswerDto.cropIds);
        beginStructure.encodeStringElement(descriptor2, 4, searchAnswerDto.imageUrl);
        beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, searchAnswerDto.region);
        // Optional elements 6 to 10 use the same rule as Bubble and Crops: skipped when null
        // unless the format asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || ocr != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, OcrData.Companion.serializer(), ocr);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || tabs != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, Tabs.Companion.serializer(), tabs);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || viewParameters != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 8, (KSerializer) childSerializers[8].getValue(), viewParameters);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || multimodalType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 9, MultimodalTypeSerializer.INSTANCE, multimodalType);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 10) || promoType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 10, (KSerializer) childSerializers[10].getValue(), promoType);
        }
        beginStructure.encodeStringElement(descriptor2, 11, searchAnswerDto.reqId);
        beginStructure.encodeSerializableElement(descriptor2, 12, SuggestsSerializer.INSTANCE, searchAnswerDto.suggests);
        // Ends the structure after element 12, so the output always holds the elements in
        // ascending index order.
        beginStructure.endStructure(descriptor2);
    }
}
