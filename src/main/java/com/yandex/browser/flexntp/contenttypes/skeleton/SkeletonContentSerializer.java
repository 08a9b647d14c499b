/*
 * Parses a JSON element into SkeletonContent with the SkeletonContent serializer, and reports that
 * serializer's descriptor as its own.
 */
package com.yandex.browser.flexntp.contenttypes.skeleton;

import core.kotlinx.parser.AbstractParser;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class SkeletonContentSerializer extends AbstractParser {
    public static final SkeletonContentSerializer INSTANCE = new SkeletonContentSerializer();
    public static final SerialDescriptor descriptor;

    static {
        SkeletonContent.Companion.serializer();
        // Set once when the class loads, so every getDescriptor call returns the same object.
        descriptor = SkeletonContent.Companion.serializer().getDescriptor();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object parse(Json json, JsonElement jsonElement) {
        SkeletonContent.Companion.serializer();
        // Decoding uses the Json instance passed in, so its settings apply; an element that does
        // not fit SkeletonContent makes decodeFromJsonElement throw.
        return (SkeletonContent) json.decodeFromJsonElement(SkeletonContent.Companion.serializer(), jsonElement);
    }
}
