// Stand-in for the browser engine's InterfaceRequest (its native library is not available).
package org.chromium.mojo.bindings;

public class InterfaceRequest {
}
