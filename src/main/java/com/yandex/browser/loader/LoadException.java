/*
 * Checked exception reporting a failed browser load, optionally wrapping the ProcessInitException
 * behind it.
 */
package com.yandex.browser.loader;

import org.chromium.base.library_loader.ProcessInitException;

public final class LoadException extends Exception {
    public LoadException(String detail, ProcessInitException cause) {
        // Example: detail "Failed to start browser process" with cause message "X" gives "Failed
        // to start browser process (X, see .library_loader.LoaderErrors)". The cause must not be
        // null.
        super(detail + " (" + cause.getMessage() + ", see .library_loader.LoaderErrors)", cause);
    }

    public LoadException(String detail) {
        super(detail);
    }
}
