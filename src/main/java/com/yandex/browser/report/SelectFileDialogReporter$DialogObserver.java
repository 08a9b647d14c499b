package com.yandex.browser.report;

/**
 * The file dialog observer that SelectFileDialogReporter installs as SelectFileDialog.sObserver;
 * delegate is the reporter. Moved out of the merged SafePdfLoader name.
 */
public final class SelectFileDialogReporter$DialogObserver {
    public final SelectFileDialogReporter delegate;

    public SelectFileDialogReporter$DialogObserver(SelectFileDialogReporter delegate) {
        this.delegate = delegate;
    }
}
