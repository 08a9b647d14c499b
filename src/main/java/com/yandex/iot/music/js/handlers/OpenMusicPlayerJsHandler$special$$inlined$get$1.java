/*
 * Turns OpenMusicPlayerJsHandler results into JSON for the JavaScript side. One class covers both
 * cases: classId, fixed at construction, picks at serialize time whether obj is encoded with the
 * Unit serializer or the OpenMusicPlayerError serializer, both through the shared jsonCoder.
 */
package com.yandex.iot.music.js.handlers;

import kotlinx.serialization.json.Json;

import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;
import com.yandex.iot.music.js.OpenMusicPlayerError;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.json.JsonElement;

public final class OpenMusicPlayerJsHandler$special$$inlined$get$1 implements JsSerializer {
    /**
     * INSTANCE (id 0) encodes the handler's Unit success result; INSTANCE$1 (id 1) encodes its
     * error.
     */
    public static final OpenMusicPlayerJsHandler$special$$inlined$get$1 INSTANCE = new OpenMusicPlayerJsHandler$special$$inlined$get$1(0);
    public static final OpenMusicPlayerJsHandler$special$$inlined$get$1 INSTANCE$1 = new OpenMusicPlayerJsHandler$special$$inlined$get$1(1);
    public final int classId;

    public OpenMusicPlayerJsHandler$special$$inlined$get$1(int i) {
        this.classId = i;
    }

    @Override
    public final JsonElement serialize(Object obj) {
        // 0 serializes the Unit result, any other id the OpenMusicPlayerError
        switch (this.classId) {
            case 0: {
                Json json = JsonCoderKt.jsonCoder;
                // The getClass call only throws NullPointerException if the shared coder is null;
                // its result is unused.
                json.getClass();
                return json.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) UnitSerializer.INSTANCE, obj);
            }
            default: {
                Json json2 = JsonCoderKt.jsonCoder;
                json2.getClass();
                // obj must be an OpenMusicPlayerError here, and the serializer is the enum's
                // lazily cached one.
                return json2.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) (KSerializer) OpenMusicPlayerError.Companion.serializer(), obj);
            }
        }
    }
}
