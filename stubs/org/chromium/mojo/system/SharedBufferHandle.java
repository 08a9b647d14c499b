// Stand-in for the browser engine's SharedBufferHandle (its native library is not available).
package org.chromium.mojo.system;

public class SharedBufferHandle {
}
