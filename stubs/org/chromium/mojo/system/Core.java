// Stand-in for the browser engine's Core (its native library is not available).
package org.chromium.mojo.system;

public class Core {
}
