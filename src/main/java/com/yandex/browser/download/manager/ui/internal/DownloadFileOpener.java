package com.yandex.browser.download.manager.ui.internal;

/**
 * Opens file with app logic
 */
public interface DownloadFileOpener {
    /**
     * @return true if file was successfully opened
     */
    boolean openFile(String filePath, String mimeType);
}
