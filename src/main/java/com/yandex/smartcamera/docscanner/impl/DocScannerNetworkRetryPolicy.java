/*
 * Gives a retry delay that grows by 500 for each retry and is capped at 5000. Retry 3 gives 1500
 * and retry 12 gives 5000. A static helper also builds a component's meta file as
 * "<name>.metafile" inside its path.
 */
package com.yandex.smartcamera.docscanner.impl;

import java.io.File;

import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.file_repository.RetryPolicy;

public final class DocScannerNetworkRetryPolicy implements RetryPolicy {
    public static final File _access$getMetaFile(final FileComponentAbs fileComponent) {
        return new File(fileComponent.path, fileComponent.name + ".metafile");
    }

    @Override
    public int getRetryDelay(final int retryCount) {
        return Math.min(retryCount * 500, 5000);
    }
}
