/*
 * Lists three non-sync modes, each mapped to its constant name as its string value.
 */
package com.yandex.browser.config;

public enum SearchappSsdkZeroPrefixFeature$NonSyncType implements StringToEnumMapping {
    NO_IMPORT,
    SYNC_ANONIMOUS,
    SYNC_ALWAYS;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
