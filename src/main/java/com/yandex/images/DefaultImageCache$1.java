/*
 * Runs one of several maintenance jobs on a DefaultImageCache, picked by classId when the runnable
 * is built: a full disk cleanup, wiping the inconstant directory when free space is low, or
 * trimming the cache directory to its size limit. The two-argument constructor passes its int
 * straight through, while the one-argument constructor fixes 2, which lands in the default trim
 * branch. The wipe and the trim both hold the cache's mLock while touching files.
 */
package com.yandex.images;

import androidx.room.RoomApp;

import com.yandex.android.utils.NamedRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

public final class DefaultImageCache$1 extends NamedRunnable {
    /**
     * Chooses the branch in execute: 0 cleans up, 1 wipes the inconstant directory on low space,
     * and any other value trims.
     */
    public final int classId;
    public final DefaultImageCache chain;

    public DefaultImageCache$1(DefaultImageCache chain, int i) {
        super("ImageCache-cleanUp", 1);
        this.classId = i;
        this.chain = chain;
    }

    public DefaultImageCache$1(DefaultImageCache chain) {
        super("ImageCache-trimDiskCache", 1);
        this.classId = 2;
        this.chain = chain;
    }

    @Override
    public final void execute() {
        switch (this.classId) {
            case 0:
                this.chain.cleanUpDiskCache();
                return;
            case 1:
                DefaultImageCache nodeChain = this.chain;
                ReentrantLock reentrantLock = nodeChain.mLock;
                // Holding mLock makes clearing mInconstantFiles and deleting the directory one
                // step for other mLock holders.
                reentrantLock.lock();
                try {
                    File inconstantImagesCacheDirectory = nodeChain.getInconstantImagesCacheDirectory();
                    // The wipe happens only when the directory's volume has 524288000 bytes or
                    // less free, and a null directory leaves everything alone.
                    if (inconstantImagesCacheDirectory != null && inconstantImagesCacheDirectory.getFreeSpace() <= 524288000) {
                        nodeChain.mInconstantFiles.clear();
                        RoomApp.delete(nodeChain.getInconstantImagesCacheDirectory());
                        return;
                    }
                    return;
                } catch (RuntimeException unused) {
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            default:
                DefaultImageCache nodeChain2 = this.chain;
                ImagesParams head = nodeChain2.mParams;
                ReentrantLock reentrantLock2 = nodeChain2.mLock;
                File constantImagesCacheDirectory = nodeChain2.mConstantDirectory;
                // With no constant directory, the trim falls back to the inconstant one, and if
                // both are null nothing is trimmed.
                if (constantImagesCacheDirectory == null) {
                    constantImagesCacheDirectory = nodeChain2.getInconstantImagesCacheDirectory();
                }
                if (constantImagesCacheDirectory != null) {
                    reentrantLock2.lock();
                    try {
                        // The limit is given in kilobytes, so 1000 becomes 1024000 bytes.
                        long keepSize = head.diskCacheMaxSizeKb() * 1024L;
                        ArrayList arrayList = new ArrayList();
                        long directorySize = LruDirectoryHelper.readDirectory(constantImagesCacheDirectory, arrayList);
                        if (directorySize > keepSize) {
                            // Newest first, so the oldest files are at the end and go first.
                            Collections.sort(arrayList, (a, b) -> Long.compare(((LruDirectoryHelper$FileInfo) b).mLastModified, ((LruDirectoryHelper$FileInfo) a).mLastModified));
                            // Delete files from the end of the sorted list until the cache is down to half the limit
                            long j2 = (long) (directorySize - keepSize * 0.5F);
                            while (j2 > 0L && !arrayList.isEmpty()) {
                                LruDirectoryHelper$FileInfo fileInfo = (LruDirectoryHelper$FileInfo) arrayList.remove(arrayList.size() - 1);
                                // A file that fails to delete still leaves the list but frees
                                // nothing from j2, so the loop ends once enough is freed or no
                                // files remain.
                                if (fileInfo.mFile.delete()) {
                                    j2 -= fileInfo.mSize;
                                }
                            }
                        }
                    } finally {
                        reentrantLock2.unlock();
                    }
                }
                return;
        }
    }
}
