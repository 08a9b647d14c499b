/*
 * Worker thread count: processors minus two, never below two; e.g. 8 gives 6.
 */
package com.yandex.smartcamera.docscanner.offline;

public abstract class DocScannerOfflineLoaderImplKt {

    public static final int NUM_THREADS = Math.max(Runtime.getRuntime().availableProcessors() - 2, 2);
}
