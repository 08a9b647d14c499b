/*
 * Holds no state or behavior; the file-unpacker factory creates one for id 2.
 */
package com.yandex.smartcamera.docscanner.di;

public final class DocScannerCameraModule$provideCameraFactoryConfig$1 {}
