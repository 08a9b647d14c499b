package com.yandex.smartcamera.docscanner.offline;

/**
 * Declares no members, so instances carry no state.
 */
public final class DocScannerOfflineLoaderImpl {

}
