// Stand-in for the browser engine's MojoException (its native library is not available).
package org.chromium.mojo.system;

public class MojoException extends RuntimeException {
    public MojoException() {
    }

    public MojoException(Object p0) {
    }
}
