/*
 * Reads SovetnikSharedData from a JSON object. The draggable-area height comes from a single
 * integer key and falls back to 0 whenever that key is missing, null or not an integer.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik;

import core.kotlinx.parser.AbstractParser;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class SovetnikSharedDataSerializer extends AbstractParser {
    public static final SovetnikSharedDataSerializer INSTANCE = new SovetnikSharedDataSerializer();

    // The data is read as a plain JSON object.
    @Override // core.kotlinx.parser.AbstractParser
    public final SerialDescriptor getDescriptor() {
        JsonObject.Companion.serializer();
        return JsonObjectSerializer.INSTANCE.getDescriptor();
    }

    @Override // core.kotlinx.parser.AbstractParser
    public final Object parse(Json json, JsonElement jsonElement) {
        JsonObject.Companion.serializer();
        JsonElement heightElement = (JsonElement) ((JsonObject) json.decodeFromJsonElement(JsonObjectSerializer.INSTANCE, jsonElement)).get("bottomSheetDraggableAreaHeightDp");
        // getJsonPrimitive throws if the value is an object or array. A JSON null or a non-integer
        // primitive such as 12.5 or true yields null here.
        Integer intOrNull = heightElement != null ? JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(heightElement)) : null;
        // For example, {"bottomSheetDraggableAreaHeightDp": 48} gives 48, while {} or a value too
        // large for an int gives 0.
        return new SovetnikSharedData(intOrNull != null ? intOrNull.intValue() : 0);
    }
}
