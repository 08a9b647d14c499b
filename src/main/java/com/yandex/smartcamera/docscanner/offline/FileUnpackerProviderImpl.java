/*
 * Pairs a native file unpacker with an integer class id; both are set once in the constructor and
 * exposed as final public fields.
 */
package com.yandex.smartcamera.docscanner.offline;

import androidx.annotation.NonNull;

import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker;

public final class FileUnpackerProviderImpl {

    public final int classId;

    @NonNull
    public final TranslateNativeFileUnpacker fileUnpacker;

    public FileUnpackerProviderImpl(@NonNull TranslateNativeFileUnpacker unpacker, int classId) {

        this.classId = classId;
        fileUnpacker = unpacker;
    }

}
