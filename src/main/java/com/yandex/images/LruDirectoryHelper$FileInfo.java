/*
 * Immutable record of one file, together with the size and last-modified time captured when the
 * record was created.
 */
package com.yandex.images;

import java.io.File;

public final class LruDirectoryHelper$FileInfo {

    public final File mFile;
    public final long mSize;
    public final long mLastModified;

    public LruDirectoryHelper$FileInfo(final File file, final long size, final long lastModified) {
        mFile = file;
        mSize = size;
        mLastModified = lastModified;
    }

}
