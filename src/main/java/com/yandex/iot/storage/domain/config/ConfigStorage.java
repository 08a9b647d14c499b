/*
 * Reads named configs from an app-private SharedPreferences file, whose mode 0 is MODE_PRIVATE,
 * and decodes the stored JSON into Config. A missing key or text that fails to decode both yield
 * the empty Config(null, null).
 */
package com.yandex.iot.storage.domain.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.iot.storage.dto.Config;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ConfigStorage {
    public final SharedPreferences sharedPreferences;
    public final Json json;

    public ConfigStorage(Context context) {
        this.sharedPreferences = context.getSharedPreferences("toggle storage", 0);
        // Unknown keys are ignored, so stored JSON with extra fields still decodes instead of
        // dropping into the fallback in load.
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    public final Config load(String name) {
        String string = this.sharedPreferences.getString(name, null);
        if (string == null) {
            return new Config(null, null);
        }
        try {
            Json json = this.json;
            return (Config) json.decodeFromString(Config.Companion.serializer(), string);
        } catch (Exception e) {
            // A stored config that cannot be decoded falls back to the default one.
            return new Config(null, null);
        }
    }
}
