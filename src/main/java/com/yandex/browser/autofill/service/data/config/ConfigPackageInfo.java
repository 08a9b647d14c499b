/*
 * Describes one client package by name, signature hash and list of acceptable web sites. The list
 * is kept as the caller's own object, so changing it later changes this instance too.
 */
package com.yandex.browser.autofill.service.data.config;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ConfigPackageInfo {

    @NonNull
    public final ArrayList mAcceptableWebSites;
    @NonNull
    public final String mPackageName;
    @NonNull
    public final String mPackageSignatureHash;

    public ConfigPackageInfo(@NonNull String packageName,
                             @NonNull String packageSignatureHash,
                             @NonNull ArrayList acceptableWebSites) {

        mPackageName = packageName;
        mPackageSignatureHash = packageSignatureHash;
        mAcceptableWebSites = acceptableWebSites;
    }
}
