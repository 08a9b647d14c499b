package com.yandex.io.shared;

import android.content.Context;

import java.io.File;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class IOSdkDirs {
    /**
     * Root for all four directories, captured once at construction.
     */
    public final File filesDir;

    public final SynchronizedLazyImpl systemDir$delegate;

    public final SynchronizedLazyImpl dataDir$delegate;

    public final SynchronizedLazyImpl workDir$delegate;

    public final SynchronizedLazyImpl tempDir$delegate;

    public IOSdkDirs(Context context) {
        this.filesDir = context.getFilesDir();
        // Each directory is created on first access
        this.systemDir$delegate = LazyKt__LazyJVMKt.lazy(() -> {
            // Paths are appended under filesDir. The mkdirs result is ignored, so an existing or
            // uncreatable directory still yields the File.
            File file = new File(filesDir + "/system/iosdk");
            file.mkdirs();
            return file;
        });
        this.dataDir$delegate = LazyKt__LazyJVMKt.lazy(() -> {
            File file = new File(filesDir + "/data");
            file.mkdirs();
            return file;
        });
        this.workDir$delegate = LazyKt__LazyJVMKt.lazy(() -> {
            File file = new File(filesDir + "/workdir");
            file.mkdirs();
            return file;
        });
        this.tempDir$delegate = LazyKt__LazyJVMKt.lazy(() -> {
            File file = new File(filesDir + "/tmp");
            file.mkdirs();
            return file;
        });
    }
}
