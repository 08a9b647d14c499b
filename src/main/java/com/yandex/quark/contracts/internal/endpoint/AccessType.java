package com.yandex.quark.contracts.internal.endpoint;

/**
 * Access types to endpoint objects
 */
public enum AccessType {
    /**
     * Unknown holds ordinal zero, and reordering constants changes every stored or compared
     * ordinal.
     */
    Unknown,
    Local,
    Embedded,
    Remote,
}
