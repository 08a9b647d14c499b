/*
 * Resolves SDK directories under the app's files directory: system/iosdk, data, workdir and tmp.
 * Each is a Kotlin lazy value whose initializer calls mkdirs once, and the getters return the
 * cached File.
 */
package com.yandex.io.shared;

import android.content.Context;

import java.io.File;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class IOSdkDirs {
    public final File filesDir;

    public final Lazy systemDir$delegate;

    public final Lazy dataDir$delegate;

    public final Lazy workDir$delegate;

    public final Lazy tempDir$delegate;

    public IOSdkDirs(Context context) {
        this.filesDir = context.getFilesDir();
        // Each directory is created on first access
        this.systemDir$delegate = LazyKt.lazy(() -> {
            File file = new File(filesDir + "/system/iosdk");
            // The mkdirs result is ignored, so the returned File may name a directory that could
            // not be created. The default Kotlin lazy is synchronized, so concurrent first
            // accesses build each File only once.
            file.mkdirs();
            return file;
        });
        this.dataDir$delegate = LazyKt.lazy(() -> {
            File file = new File(filesDir + "/data");
            file.mkdirs();
            return file;
        });
        this.workDir$delegate = LazyKt.lazy(() -> {
            File file = new File(filesDir + "/workdir");
            file.mkdirs();
            return file;
        });
        this.tempDir$delegate = LazyKt.lazy(() -> {
            File file = new File(filesDir + "/tmp");
            file.mkdirs();
            return file;
        });
    }

    public final File getDataDir() {
        return (File) dataDir$delegate.getValue();
    }

    public final File getWorkDir() {
        return (File) workDir$delegate.getValue();
    }

    public final File getTempDir() {
        return (File) tempDir$delegate.getValue();
    }
}
