/*
 * Lists the permission types the app works with, each carrying the list of Android permission
 * strings it needs, which may be empty. A map from each list back to its type and a lazily built
 * serializer are set up once when the enum initializes. getPermission and isStub read the list.
 */
package com.yandex.iot.permissions.domain.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PermissionType {
    EMPTY,
    CAMERA("android.permission.CAMERA"),
    NETWORK("android.permission.INTERNET"),
    MICROPHONE("android.permission.RECORD_AUDIO"),
    LOCATION("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
    /**
     * Like EMPTY, EXACT_ALARM and PUSH, this constant has no strings, so PermissionStatusManager
     * checks it by ordinal instead.
     */
    BACKGROUND_LOCATION,
    BACKGROUND_LOCATION_29("android.permission.ACCESS_BACKGROUND_LOCATION"),
    FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    BLE("android.permission.BLUETOOTH"),
    BLUETOOTH_CONNECT("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    EXACT_ALARM,
    PUSH,
    PUSH_33("android.permission.POST_NOTIFICATIONS"),
    WRITE_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE");

    @NotNull
    public static final PermissionType$Companion Companion = new PermissionType$Companion();
    /**
     * Keys compare as lists, so the four constants with an empty list share one key, and PUSH, the
     * last one put, is what that key maps to.
     */
    public static final LinkedHashMap map;
    public static final Object $cachedSerializer$delegate;
    public final List values;

    static {
        PermissionType[] types = values();
        int mapCapacity = MapsKt.mapCapacity(types.length);
        // With 15 constants, mapCapacity gives 21 (15 / 0.75 + 1), so the floor of 16 does not
        // apply.
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap byValues = new LinkedHashMap<>(capacity);
        for (PermissionType type : types) {
            byValues.put(type.values, type);
        }
        map = byValues;
        // PUBLICATION lets racing threads each build a serializer, but only one result is kept and
        // returned from then on.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(22));
    }

    PermissionType(String... permissions) {
        List list = ArraysKt.toList(permissions);
        values = list;
    }

    /**
     * The first of the type's permission strings, the one asked for and checked; empty for a stub.
     */
    public final String getPermission() {
        // For LOCATION this yields ACCESS_FINE_LOCATION; the coarse permission is seen only by
        // checks over the whole list.
        return values.isEmpty() ? "" : (String) values.get(0);
    }

    /**
     * A stub type has no runtime permission to ask for.
     */
    public final boolean isStub() {
        return values.isEmpty();
    }
}
