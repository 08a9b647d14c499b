/*
 * Converts a map from integer keys to Parcelable tab state into a map from integers to byte arrays
 * and back, so that kotlinx.serialization can write and read it. serialize turns each value into
 * bytes with HtmlUtilsApp.marshal and hands the byte map to the shared HashMapSerializer.
 * deserialize reads that byte map and turns each array back into a Parcelable with
 * HtmlUtilsApp.unmarshall. If one entry fails, the failure is reported to the service-error log
 * and only that entry is dropped, so the rest of the map still round-trips.
 */
package com.yandex.browser.session.tabstates.impl.proto.serializers;

import android.os.Parcelable;

import androidx.media3.ui.HtmlUtilsApp;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.iot.ui.IotWebInterfaceCallback;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.report.realtime.RedirLogReporter;

import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class HierarchyStateSerializer implements KSerializer<Map<Integer, Parcelable>> {
    public static final HierarchyStateSerializer INSTANCE = new HierarchyStateSerializer();
    /**
     * Wire format is Int keys mapped to raw ByteArray values, and both directions go through this
     * one serializer. descriptor on the next line reads from it, so this field must be initialised
     * first.
     */
    public static final HashMapSerializer mapSerializer = new HashMapSerializer(IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE);
    public static final SerialDescriptor descriptor = mapSerializer.getDescriptor();

    @Override
    public Map<Integer, Parcelable> deserialize(Decoder decoder) {
        // The cast holds because mapSerializer decodes Int keys and ByteArray values.
        Map<Integer, byte[]> deserializedMap = (Map<Integer, byte[]>) decoder.decodeSerializableValue(mapSerializer);
        MapBuilder<Integer, Parcelable> transformedMap = new MapBuilder<>();
        for (Map.Entry<Integer, byte[]> entry : deserializedMap.entrySet()) {
            int key = entry.getKey().intValue();
            byte[] dataBytes = entry.getValue();
            // Entries that fail to unmarshall are reported and skipped.
            try {
                // TabState's class loader is passed so the stored classes can be resolved. A null
                // result is skipped rather than stored under its key.
                Parcelable tabState = HtmlUtilsApp.unmarshall(dataBytes, TabState.class.getClassLoader());
                if (tabState != null) {
                    transformedMap.put(key, tabState);
                }
            } catch (Exception e) {
                if (!DBUtilApp.assertsAreIgnored()) {
                    Reflection.getOrCreateKotlinClass(e.getClass()).getSimpleName();
                    Integer dataSize = Integer.valueOf(dataBytes.length);
                }
                RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to unmarshall from byte array", null, new IotWebInterfaceCallback(3, e, Integer.valueOf(dataBytes.length), null));
            } catch (OutOfMemoryError e2) {
                if (!DBUtilApp.assertsAreIgnored()) {
                    Integer dataSize = Integer.valueOf(dataBytes.length);
                }
                RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to unmarshall from byte array", null, new IotWebInterfaceCallback(3, e2, Integer.valueOf(dataBytes.length), null));
            }
        }
        // Keys whose bytes failed or gave null are absent from the result. For example, three
        // stored entries with one unreadable array give a two-entry map.
        return transformedMap.build();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Map<Integer, Parcelable> value) {
        Map<Integer, Parcelable> deserializedMap = (Map<Integer, Parcelable>) value;
        MapBuilder<Integer, byte[]> transformedMap = new MapBuilder<>();
        for (Map.Entry<Integer, Parcelable> entry : deserializedMap.entrySet()) {
            int key = entry.getKey().intValue();
            Parcelable tabState = entry.getValue();
            // Entries that fail to marshall are reported and skipped.
            try {
                // If marshal throws, put is never reached, so the failing key is left out of the
                // written map and will not come back on the next read.
                transformedMap.put(key, HtmlUtilsApp.marshal(tabState));
            } catch (Exception e) {
                if (!DBUtilApp.assertsAreIgnored()) {
                    Reflection.getOrCreateKotlinClass(e.getClass()).getSimpleName();
                    Reflection.getOrCreateKotlinClass(tabState.getClass()).getSimpleName();
                }
                // This report carries the value's class name instead of a byte size, because no
                // bytes were produced.
                String className = Reflection.getOrCreateKotlinClass(tabState.getClass()).getSimpleName();
                RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to marshall to byte array", null, new IotWebInterfaceCallback(3, e, null, className));
            } catch (OutOfMemoryError e2) {
                if (!DBUtilApp.assertsAreIgnored()) {
                    Reflection.getOrCreateKotlinClass(tabState.getClass()).getSimpleName();
                }
                String className = Reflection.getOrCreateKotlinClass(tabState.getClass()).getSimpleName();
                RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to marshall to byte array", null, new IotWebInterfaceCallback(3, e2, null, className));
            }
        }
        encoder.encodeSerializableValue(mapSerializer, transformedMap.build());
    }
}
