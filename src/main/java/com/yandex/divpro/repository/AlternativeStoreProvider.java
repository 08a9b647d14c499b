/*
 * Keeps a package manager, a flag cache that stays null until assigned, and a fixed table of
 * alternative app stores. Each store constant pairs a URL scheme prefix with the flag name linked
 * to it.
 */
package com.yandex.divpro.repository;

import android.content.pm.PackageManager;

public final class AlternativeStoreProvider {
    public String[] cachedFlags;
    public final PackageManager packageManager;

    /**
     * Four constants; their names match the lowercase form passed into the JSON-free table, not
     * display names.
     */
    public enum Stores {
        huawei("appmarket://", "huawei_app_gallery_installed"),
        samsung("samsungapps://", "samsung_galaxy_store_installed"),
        xiaomi("mimarket://", "xiaomi_get_apps_installed"),
        ru_store("rustore://", "ru_store_installed");
        
        public final String url;
        public final String flagName;

        Stores(String url, String flagName) {
            this.url = url;
            this.flagName = flagName;
        }
    }

    public AlternativeStoreProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
