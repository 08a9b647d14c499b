package com.yandex.iot.storage.js;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;
import com.yandex.iot.storage.dto.ChangeConfigurationError$$serializer;
import com.yandex.iot.storage.dto.ChangeConfigurationResolveEntity$$serializer;
import com.yandex.iot.storage.dto.Config$$serializer;
import com.yandex.iot.storage.dto.GetConfigurationError$$serializer;

import io.ktor.http.URLBuilderKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonImpl;
import kotlinx.serialization.json.internal.WriteModeKt;

// "kind" picks the type written by serialize; parse always reads a Config.
public final class ConfigJsCoder implements JsSerializer, JsParser {
    /**
     * serialize writes GetConfigurationError for kind 0, Config for kind 1,
     * ChangeConfigurationResolveEntity for kind 3, and ChangeConfigurationError for kinds 2 and 4.
     */
    public static final ConfigJsCoder INSTANCE = new ConfigJsCoder(0);
    public static final ConfigJsCoder INSTANCE$1 = new ConfigJsCoder(1);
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
                JsonImpl jsonCoder = JsonCoderKt.jsonCoder;
                return WriteModeKt.writeJson(jsonCoder, obj, GetConfigurationError$$serializer.INSTANCE);
            case 1:
                // The config is written as JSON text, escaped and parsed back into an element.
                Json json = Json.Default;
                JsonImpl configCoder = JsonCoderKt.jsonCoder;
                // The escaped text is parsed again, so escape must leave valid JSON or
                // parseToJsonElement throws.
                return json.parseToJsonElement(URLBuilderKt.escape(WriteModeKt.writeJson(configCoder, obj,
                        Config$$serializer.INSTANCE).toString()));
            case 3:
                JsonImpl resolveCoder = JsonCoderKt.jsonCoder;
                return WriteModeKt.writeJson(resolveCoder, obj, ChangeConfigurationResolveEntity$$serializer.INSTANCE);
            default:
                JsonImpl changeErrorCoder = JsonCoderKt.jsonCoder;
                return WriteModeKt.writeJson(changeErrorCoder, obj, ChangeConfigurationError$$serializer.INSTANCE);
        }
    }

    @Override
    public final Object parse(JsonElement json) {
        Json jsonCoder = JsonCoderKt.jsonCoder;
        // kind is ignored here. Every instance decodes a Config, and input that does not match
        // throws a SerializationException.
        return jsonCoder.decodeFromJsonElement(Config$$serializer.INSTANCE, json);
    }
}
