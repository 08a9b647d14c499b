/*
 * Converts storage DTOs to and from JsonElement values for the JS layer through five shared
 * instances that differ only in kind. serialize encodes with the shared JsonCoderKt.jsonCoder,
 * except that kind 1 also escapes the Config text and reparses it with Json.Default.
 */
package com.yandex.iot.storage.js;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;
import com.yandex.iot.storage.dto.ChangeConfigurationError;
import com.yandex.iot.storage.dto.ChangeConfigurationResolveEntity;
import com.yandex.iot.storage.dto.Config;
import com.yandex.iot.storage.dto.GetConfigurationError;

import com.yandex.browser.config.ConfigCore;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

// "kind" picks the type written by serialize; parse always reads a Config.
public final class ConfigJsCoder implements JsSerializer, JsParser {
    /**
     * GetNativeConfigurationJsHandler passes INSTANCE$1 and INSTANCE to its superclass; INSTANCE
     * writes the GetConfigurationError that its mapParseError builds.
     */
    public static final ConfigJsCoder INSTANCE = new ConfigJsCoder(0);
    public static final ConfigJsCoder INSTANCE$1 = new ConfigJsCoder(1);
    /**
     * Kinds 2 and 4 match no case, so INSTANCE$2 and INSTANCE$4 both write a
     * ChangeConfigurationError.
     */
    public static final ConfigJsCoder INSTANCE$2 = new ConfigJsCoder(2);
    public static final ConfigJsCoder INSTANCE$3 = new ConfigJsCoder(3);
    public static final ConfigJsCoder INSTANCE$4 = new ConfigJsCoder(4);
    public final int kind;

    public ConfigJsCoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final JsonElement serialize(Object obj) {
        switch (this.kind) {
            case 0:
                Json jsonCoder = JsonCoderKt.jsonCoder;
                // obj must match the chosen serializer's type; serialize does no check of its own.
                return jsonCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) GetConfigurationError.Companion.serializer(), obj);
            case 1:
                // The config is written as JSON text, escaped and parsed back into an element.
                Json json = Json.Default;
                Json configCoder = JsonCoderKt.jsonCoder;
                // The Config becomes an element, then JSON text, then passes through
                // ConfigCore.escape and is parsed back; the escaped text must still be valid JSON
                // or parseToJsonElement throws.
                return json.parseToJsonElement(ConfigCore.escape(configCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) Config.Companion.serializer(), obj).toString()));
            case 3:
                Json resolveCoder = JsonCoderKt.jsonCoder;
                return resolveCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) ChangeConfigurationResolveEntity.Companion.serializer(), obj);
            default:
                Json changeErrorCoder = JsonCoderKt.jsonCoder;
                return changeErrorCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) ChangeConfigurationError.Companion.serializer(), obj);
        }
    }

    @Override
    public final Object parse(JsonElement json) {
        Json jsonCoder = JsonCoderKt.jsonCoder;
        // Malformed input throws here; unlike ConfigStorage.load there is no fallback Config.
        return jsonCoder.decodeFromJsonElement(Config.Companion.serializer(), json);
    }
}
