/*
 * Holds one decoded search answer in thirteen public final fields, built through a constructor
 * that takes a presence bitmask from SearchAnswerDto$$serializer. The constructor first rejects
 * the input when any required element's bit is clear. It then gives each optional field its
 * argument only when that field's bit is set, and null otherwise. $childSerializers supplies
 * lazily created serializers that the serializer class reads by element index.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SearchAnswerDto {
    @NotNull
    public static final SearchAnswerDto$Companion Companion = new SearchAnswerDto$Companion();
    /**
     * Indexed by descriptor element. Slot 3 is a string-to-string map for CropsId, slot 8 is a map
     * from string to nullable JsonElement for ViewParameters, and slot 10 is the PromoTypeDto
     * serializer; every other slot is null and must not be read. PUBLICATION mode lets concurrent
     * callers each compute a value, but only one value is kept.
     */
    public static final Lazy[] $childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElement.Companion.serializer()))), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PromoTypeDto.Companion::serializer), null, null};
    public final BubbleDto bubble;
    public final String cbirId;
    public final Map cropIds;
    public final DetectorAnswerData cropsDto;
    public final String imageUrl;
    public final MultimodalType multimodalType;
    public final OcrData ocr;
    public final PromoTypeDto promoType;
    public final String region;
    public final String reqId;
    public final List suggests;
    public final Tabs tabs;
    public final Map viewParameters;

    /**
     * i is the presence mask from deserialize, with bit n set when element n was read.
     */
    public SearchAnswerDto(int i, BubbleDto bubble, DetectorAnswerData cropsDto, String cbirId, Map cropIds, String imageUrl, String region, OcrData ocr, Tabs tabs, Map viewParameters, MultimodalType multimodalType, PromoTypeDto promoType, String reqId, List suggests) {
        // required fields: CbirId, CropsId, ImageUrl, Region, ReqId, Suggests
        if (6204 != (i & 6204)) {
            // For example, mask 4156 lacks ReqId's bit 2048, so 4156 & 6204 = 4156, which is not
            // 6204. throwMissingFieldException then throws, reporting the absent elements, and the
            // following throw null is never reached.
            PluginExceptionsKt.throwMissingFieldException(i, 6204, SearchAnswerDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Optional fields take their argument only when their bit is set, so a value passed with a
        // clear bit is dropped and the field becomes null.
        if ((i & 1) == 0) {
            this.bubble = null;
        } else {
            this.bubble = bubble;
        }
        if ((i & 2) == 0) {
            this.cropsDto = null;
        } else {
            this.cropsDto = cropsDto;
        }
        this.cbirId = cbirId;
        this.cropIds = cropIds;
        this.imageUrl = imageUrl;
        this.region = region;
        if ((i & 64) == 0) {
            this.ocr = null;
        } else {
            this.ocr = ocr;
        }
        if ((i & 128) == 0) {
            this.tabs = null;
        } else {
            this.tabs = tabs;
        }
        if ((i & 256) == 0) {
            this.viewParameters = null;
        } else {
            this.viewParameters = viewParameters;
        }
        if ((i & 512) == 0) {
            this.multimodalType = null;
        } else {
            this.multimodalType = multimodalType;
        }
        if ((i & 1024) == 0) {
            this.promoType = null;
        } else {
            this.promoType = promoType;
        }
        this.reqId = reqId;
        this.suggests = suggests;
    }
}
