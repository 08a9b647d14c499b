// Stand-in for the browser engine's InterfaceFactory (its native library is not available).
package org.chromium.services.service_manager;

public interface InterfaceFactory<T> {
    /** Builds the implementation for one connection. */
    org.chromium.mojo.bindings.Interface createImpl();

    // CallbackHolder overrides this with a nullable view; it goes once that override takes
    // PopupWindowOnInflateListener's non-null view.
    public default void onViewInflated(android.view.View p0) {
    }
}
