/*
 * Holds read-only lists, maps and sets of untyped entries as one immutable value, each defaulting
 * to empty.
 */
package ru.yandex.video.debug.model

/**
 * Because every property has a default, the class can be built with no arguments or with only
 * named fields. copy() replaces the given fields and keeps the rest. Entries are Any?, so readers
 * must cast them.
 */
data class ListSdkDebugData(
    val mediaData: List<Any?> = emptyList(),
    val visibleMediaData: List<Any?> = emptyList(),
    val currentItems: List<Any?> = emptyList(),
    val preloadData: Map<Any?, Any?> = emptyMap(),
    val attachedListPlayerIndex: Map<Any?, Any?> = emptyMap(),
    val attachedEnginesData: Map<Any?, Any?> = emptyMap(),
    val decoderData: Map<Any?, Any?> = emptyMap(),
    val fatalErrorData: Map<Any?, Any?> = emptyMap(),
    val startVideoBitrateData: List<Any?> = emptyList(),
    val speedTelemetry: List<Any?> = emptyList(),
    val isStartFromCache: Map<Any?, Any?> = emptyMap(),
    val isOnDemand: Map<Any?, Any?> = emptyMap(),
    val videoTrackData: Map<Any?, Any?> = emptyMap(),
    val currentBufferSize: Map<Any?, Any?> = emptyMap(),
    val listBandwidthHistory: Set<Any?> = emptySet(),
    val loadedChunksHistory: Set<Any?> = emptySet(),
    val playDelta: Map<Any?, Any?> = emptyMap(),
)
