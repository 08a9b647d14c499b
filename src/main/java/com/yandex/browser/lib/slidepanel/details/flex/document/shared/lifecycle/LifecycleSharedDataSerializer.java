/*
 * Turns a JSON element into LifecycleSharedData. The element is decoded as a JSON object, and the
 * open and close action entries are looked up by key. Each entry is then handed to the shared
 * action parser together with one common parsing environment.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.lifecycle;

import com.evraro.cookies.PropertyKt;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.div.json.ParsingErrorLogger$$ExternalSyntheticLambda0;

import core.kotlinx.parser.AbstractParser;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class LifecycleSharedDataSerializer extends AbstractParser {
    public static final LifecycleSharedDataSerializer INSTANCE = new LifecycleSharedDataSerializer();

    // The data is read as a plain JSON object.
    @Override // core.kotlinx.parser.AbstractParser
    public final SerialDescriptor getDescriptor() {
        JsonObject.Companion.serializer();
        return JsonObjectSerializer.INSTANCE.getDescriptor();
    }

    @Override // core.kotlinx.parser.AbstractParser
    public final Object parse(Json json, JsonElement jsonElement) {
        // One environment with its error logger is created for each parse call and shared by both
        // action parses.
        DivParsingEnvironment environment = new DivParsingEnvironment(new ParsingErrorLogger$$ExternalSyntheticLambda0(2));
        JsonObject.Companion.serializer();
        // Decoding through JsonObjectSerializer fails if the element is not a JSON object, so
        // nothing below runs on such input.
        JsonObject jsonObject = (JsonObject) json.decodeFromJsonElement(JsonObjectSerializer.INSTANCE, jsonElement);
        JsonElement openActionsElement = (JsonElement) jsonObject.get("onDetailsOpenActions");
        // A missing key passes null to the action parser. A present value that is not a JSON
        // object makes getJsonObject throw.
        LifecycleActions lifecycleActions = PropertyKt._access$tryParseActions(openActionsElement != null
                ? JsonElementKt.getJsonObject(openActionsElement) : null, json, environment);
        // Close actions are read the same way, whether or not open actions were found.
        JsonElement closeActionsElement = (JsonElement) jsonObject.get("onDetailsCloseActions");
        LifecycleActions closeActions = PropertyKt._access$tryParseActions(closeActionsElement != null
                ? JsonElementKt.getJsonObject(closeActionsElement) : null, json, environment);
        return new LifecycleSharedData(lifecycleActions, closeActions);
    }
}
