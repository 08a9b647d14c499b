// Stand-in for the browser engine's InterfaceFactory (its native library is not available).
package org.chromium.services.service_manager;

public interface InterfaceFactory<T> {
}
