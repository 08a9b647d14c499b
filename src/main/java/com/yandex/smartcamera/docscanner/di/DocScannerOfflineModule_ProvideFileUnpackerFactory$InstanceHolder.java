/*
 * Keeps five shared factory instances, one for each id from 0 to 4, so callers can reuse them
 * instead of allocating new ones. They are all built once in the static initializer when the class
 * is first loaded. INSTANCE carries id 0 and each INSTANCE_n carries id n.
 */
package com.yandex.smartcamera.docscanner.di;

public abstract class DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder {
    public static final DocScannerOfflineModule_ProvideFileUnpackerFactory INSTANCE;
    public static final DocScannerOfflineModule_ProvideFileUnpackerFactory INSTANCE_1;
    public static final DocScannerOfflineModule_ProvideFileUnpackerFactory INSTANCE_2;
    public static final DocScannerOfflineModule_ProvideFileUnpackerFactory INSTANCE_3;
    public static final DocScannerOfflineModule_ProvideFileUnpackerFactory INSTANCE_4;

    static {
        INSTANCE_1 = new DocScannerOfflineModule_ProvideFileUnpackerFactory(1);
        INSTANCE_2 = new DocScannerOfflineModule_ProvideFileUnpackerFactory(2);
        INSTANCE_3 = new DocScannerOfflineModule_ProvideFileUnpackerFactory(3);
        INSTANCE_4 = new DocScannerOfflineModule_ProvideFileUnpackerFactory(4);
        // The instances do not depend on each other, so the order of assignment has no effect.
        INSTANCE = new DocScannerOfflineModule_ProvideFileUnpackerFactory(0);
    }
}
