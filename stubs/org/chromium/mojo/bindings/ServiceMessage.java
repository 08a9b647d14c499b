// Stand-in for the browser engine's ServiceMessage (its native library is not available).
package org.chromium.mojo.bindings;

public class ServiceMessage {
}
