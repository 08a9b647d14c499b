/*
 * A dagger Factory whose get() builds a new object chosen by the id set at construction. Id 0
 * gives a TranslateNativeFileUnpacker, 1 the offline loader, 2 the camera factory config, 3 the
 * file meta repository, and any other id the filter predicate. Nothing is cached, so each get()
 * call returns a fresh instance.
 */
package com.yandex.smartcamera.docscanner.di;

import com.yandex.smartcamera.docscanner.impl.DocScannerFileComponentMetaRepository;
import com.yandex.smartcamera.docscanner.offline.DocScannerOfflineLoaderImpl;

import dagger.internal.Factory;

import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker;

public final class DocScannerOfflineModule_ProvideFileUnpackerFactory
        implements Factory {
    public final int classId;

    public DocScannerOfflineModule_ProvideFileUnpackerFactory(final int classId) {
        this.classId = classId;
    }

    @Override
    public final Object get() {
        // The default branch catches 4 and every other value, including negative ones.
        switch (this.classId) {
            case 0:
                return new TranslateNativeFileUnpacker(1);
            case 1:
                return new DocScannerOfflineLoaderImpl();
            case 2:
                return new DocScannerCameraModule$provideCameraFactoryConfig$1();
            case 3:
                return new DocScannerFileComponentMetaRepository();
            default:
                return new DocScannerOfflineModuleFilterPredicate();
        }
    }
}
