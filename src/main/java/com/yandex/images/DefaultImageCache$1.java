package com.yandex.images;

import androidx.compose.ui.node.NodeChain;
import androidx.pdf.utils.RenderingUtilsKt;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.datasync.internal.util.diff.DiffUtil$1;
import com.yandex.util.Icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs one of three cache jobs picked by classId: 0 cleans up the disk cache, 1 clears the
 * inconstant directory when free space is low, and any other value trims the disk cache.
 */
public final class DefaultImageCache$1 extends NamedRunnable {
    public final int classId;
    public final NodeChain chain;

    /**
     * The task name stays "ImageCache-cleanUp" whether i selects job 0 or job 1.
     */
    public DefaultImageCache$1(NodeChain chain, int i) {
        this.classId = i;
        this.chain = chain;
        super("ImageCache-cleanUp", 1);
    }

    /**
     * Always selects the trim branch, since classId 2 matches no case.
     */
    public DefaultImageCache$1(NodeChain chain) {
        this.classId = 2;
        this.chain = chain;
        super("ImageCache-trimDiskCache", 1);
    }

    @Override
    public final void execute() {
        switch (this.classId) {
            case 0:
                this.chain.cleanUpDiskCache();
                return;
            case 1:
                NodeChain nodeChain = this.chain;
                ReentrantLock reentrantLock = (ReentrantLock) nodeChain.layoutNode;
                reentrantLock.lock();
                try {
                    File inconstantImagesCacheDirectory = nodeChain.getInconstantImagesCacheDirectory();
                    // 524288000 bytes is 500 MiB; at or below that much free space the whole
                    // directory goes. A null directory means nothing to clear.
                    if (inconstantImagesCacheDirectory != null && RenderingUtilsKt.getFreeSpace(inconstantImagesCacheDirectory) <= 524288000) {
                        ((ArrayList) nodeChain.tail).clear();
                        RenderingUtilsKt.delete(nodeChain.getInconstantImagesCacheDirectory());
                        return;
                    }
                    return;
                } catch (RuntimeException unused) {
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            default:
                NodeChain nodeChain2 = this.chain;
                ImagesParams head = (ImagesParams) nodeChain2.head;
                ReentrantLock reentrantLock2 = (ReentrantLock) nodeChain2.layoutNode;
                File constantImagesCacheDirectory = (File) nodeChain2.current;
                // Falls back to the inconstant directory; if that is null too, nothing is trimmed.
                if (constantImagesCacheDirectory == null) {
                    constantImagesCacheDirectory = nodeChain2.getInconstantImagesCacheDirectory();
                }
                if (constantImagesCacheDirectory != null) {
                    reentrantLock2.lock();
                    try {
                        // Limit converted from KB to bytes, e.g. 51200 KB gives 52428800 bytes.
                        long keepSize = head.diskCacheMaxSizeKb() * 1024L;
                        ArrayList arrayList = new ArrayList();
                        long directorySize = Icons.readDirectory(constantImagesCacheDirectory, arrayList);
                        if (directorySize > keepSize) {
                            Collections.sort(arrayList, new DiffUtil$1(4));
                            // Delete files from the end of the sorted list until the cache is down to half the limit
                            long j2 = (long) (directorySize - keepSize * 0.5F);
                            // With 120 MB on disk and a 100 MB limit, 70 MB must go. A file that
                            // fails to delete leaves the remainder unchanged but still leaves the
                            // list, so the loop ends at the latest when the list is empty.
                            while (j2 > 0L && !arrayList.isEmpty()) {
                                LruDirectoryHelper$FileInfo fileInfo = (LruDirectoryHelper$FileInfo) arrayList.remove(arrayList.size() - 1);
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
