package com.yandex.smartcamera.docscanner.offline;

/**
 * Plain stand-in for the offline document scanner's native engine, which isn't rebuilt here:
 * install and destroy have no engine to load or free. Instances carry no state.
 */
public final class DocScannerOfflineLoaderImpl {

    public void install() {
    }

    public void destroy() {
    }
}
