/*
 * Checked exception that carries an OutOfMemoryError as its cause, together with the name of the
 * file being measured.
 */
package com.yandex.browser.utils;

public final class FileSizeMeter$MeasureException extends Exception {
    public final String fileName;

    public FileSizeMeter$MeasureException(OutOfMemoryError outOfMemoryError, String fileName) {
        super(outOfMemoryError);
        this.fileName = fileName;
    }
}
