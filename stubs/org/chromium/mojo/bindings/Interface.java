// Stand-in for the browser engine's Interface (its native library is not available).
package org.chromium.mojo.bindings;

public interface Interface extends ConnectionErrorHandler, java.io.Closeable {
    /** Closes the interface's connection; with no engine there is no pipe to close. */
    @Override
    public default void close() {
    }

    public default org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return null;
    }
}
