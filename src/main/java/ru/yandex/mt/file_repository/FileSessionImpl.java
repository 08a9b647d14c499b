/*
 * Per-install state: the components that pass filterPredicate keyed by url, their summed download
 * and unpacked sizes, downloaded files keyed by url, and byte counters that progress callbacks
 * advance.
 */
package ru.yandex.mt.file_repository;

import androidx.collection.ArrayMap;
import androidx.core.util.Predicate;

import java.io.File;

public final class FileSessionImpl {

    public final ArrayMap<String, File> fileMap;

    public final ArrayMap<String, FileComponentAbs> componentMap;

    public final Predicate filterPredicate;

    public long downloadSize;

    public long unpackedSize;

    public long downloadBytes;

    public long unpackedBytes;

    public FileSessionImpl(
        FilePackageImpl filePackage,
        Predicate filterPredicate) {
        fileMap = new ArrayMap<>();
        componentMap = new ArrayMap<>();
        this.filterPredicate = filterPredicate;
        fileMap.clear();
        componentMap.clear();
        downloadSize = 0;
        unpackedSize = 0;
        downloadBytes = 0;
        unpackedBytes = 0;
        for (Object o: filePackage.getComponents()) {
            final FileComponentAbs c = (FileComponentAbs) o;
            // Filtered-out components add nothing to the totals, so progress and the unpack
            // trigger count only the kept ones.
            if (!this.filterPredicate.test(c)) {
                continue;
            }
            downloadSize += c.downloadSize;
            unpackedSize += c.unpackedSize;
            componentMap.put(c.url, c);
        }
    }
}
