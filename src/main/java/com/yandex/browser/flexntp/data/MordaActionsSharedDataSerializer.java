/*
 * Decodes a JSON object of actions into MordaActionsSharedData. Each member value is decoded as an
 * Action with the serializer taken from the Json instance's serializers module. The key and action
 * pairs are then collected into a map.
 */
package com.yandex.browser.flexntp.data;

import core.kotlinx.parser.AbstractParser;

import flex.core.model.Action;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import kotlinx.serialization.SerializersKt;

public final class MordaActionsSharedDataSerializer extends AbstractParser {

    public static final MordaActionsSharedDataSerializer INSTANCE = new MordaActionsSharedDataSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        // The serializer returned here is discarded, and the descriptor is the plain JSON-object
        // one.
        JsonObject.Companion.serializer();
        return JsonObjectSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object parse(Json json, JsonElement jsonElement) {
        JsonObject.Companion.serializer();
        // Any decoding failure, here or for a single action, propagates, so no partial result is
        // returned.
        JsonObject jsonObject = (JsonObject) json.decodeFromJsonElement(JsonObjectSerializer.INSTANCE, jsonElement);
        ArrayList arrayList = new ArrayList<>(jsonObject.size());
        for (Map.Entry entry : (Set<? extends Map.Entry>) jsonObject.entrySet()) {
            JsonElement value = (JsonElement) entry.getValue();
            Action action = (Action) json.decodeFromJsonElement((KSerializer) SerializersKt.noCompiledSerializer(
                    json.getSerializersModule(), Reflection.getOrCreateKotlinClass(Action.class)), value);
            String key = (String) entry.getKey();
            arrayList.add(new Pair(key, action));
        }
        // JsonObject keys are unique, so no pair is lost. toMap keeps member order, and an empty
        // object yields an empty map.
        return new MordaActionsSharedData(MapsKt.toMap(arrayList));
    }
}
