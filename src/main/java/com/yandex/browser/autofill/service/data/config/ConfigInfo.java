/*
 * Holds a parsed autofill config as three maps: field types shared by all clients, field types
 * tied to specific packages, and client package info. Both constructors give each instance its own
 * HashMaps, so later changes to maps passed in do not reach it.
 */
package com.yandex.browser.autofill.service.data.config;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ConfigInfo {

    @NonNull
    public final HashMap mClientPackageInfos;
    @NonNull
    public final HashMap mGeneralFieldTypes;
    @NonNull
    public final HashMap mPackageSpecificFieldTypes;

    public ConfigInfo() {
        mGeneralFieldTypes = new HashMap();
        mPackageSpecificFieldTypes = new HashMap();
        mClientPackageInfos = new HashMap();
    }

    public ConfigInfo(@NonNull Map generalFieldTypes,
                      @NonNull Map packageSpecificFieldTypes,
                      @NonNull Map clientPackageInfos) {

        mGeneralFieldTypes = new HashMap();
        mPackageSpecificFieldTypes = new HashMap();
        mClientPackageInfos = new HashMap();

        // Shallow copy: keys and values are still shared with the source maps, and a null argument
        // throws NullPointerException.
        mGeneralFieldTypes.putAll(generalFieldTypes);
        mPackageSpecificFieldTypes.putAll(packageSpecificFieldTypes);
        mClientPackageInfos.putAll(clientPackageInfos);
    }
}
