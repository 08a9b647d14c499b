/*
 * Holds the outcome of one resolve run: the processed report names and up to five dump files to
 * handle.
 */
package com.yandex.browser.crashreports;

import java.io.File;
import java.util.Set;

public final class BreakpadDataResolveTask$Result {
    public final File[] mFiles;
    public final Set mProcessedReports;

    public BreakpadDataResolveTask$Result(Set processedReports, File[] files) {
        this.mProcessedReports = processedReports;
        this.mFiles = files;
    }
}
