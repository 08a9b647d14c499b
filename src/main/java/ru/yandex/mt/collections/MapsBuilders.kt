@file:JvmName("Maps")
@file:JvmMultifileClass

// The map builders of Maps, kept apart so they can build without the video-tracking helpers.
package ru.yandex.mt.collections

import androidx.collection.ArrayMap

fun map(
    k1: String?, v1: String?,
    k2: String?, v2: String?,
    k3: String?, v3: String?,
    k4: String?, v4: String?,
    k5: String?, v5: String?,
    k6: String?, v6: String?,
    k7: String?, v7: String?
): ArrayMap<String?, String?> {
    // A capacity of 9 fits the seven pairs plus the two fixed entries. Later puts replace earlier
    // ones, so a k7 of "pt" overrides "PT", while "zh" is always "CN".
    return ArrayMap<String?, String?>(9).apply {
        put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4); put(k5, v5); put(k6, v6); put(
        "pt",
        "PT"
    ); put(
        k7,
        v7
    ); put("zh", "CN")
    }
}

fun <K, V> map(
    k1: K, v1: V,
    k2: K, v2: V,
    k3: K, v3: V,
    k4: K, v4: V,
    k5: K, v5: V,
    k6: K, v6: V,
    k7: K, v7: V,
    k8: K, v8: V,
    k9: K, v9: V,
    k10: K, v10: V
): ArrayMap<K, V> {
    // A capacity of 10 matches the ten pairs. When two keys are equal, the later value wins.
    return ArrayMap<K, V>(10).apply {
        put(k1, v1); put(k2, v2); put(k3, v3); put(k4, v4); put(
        k5,
        v5
    ); put(k6, v6); put(k7, v7); put(k8, v8); put(k9, v9); put(k10, v10)
    }
}
