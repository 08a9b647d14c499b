// Stand-in for the browser engine's ProcessInitException (its native library is not available).
package org.chromium.base.library_loader;

public class ProcessInitException extends Exception {
    public ProcessInitException(String message) {
        super(message);
    }
}
