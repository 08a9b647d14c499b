// Stand-in for the browser engine's Callbacks (its native library is not available).
package org.chromium.mojo.bindings;

public class Callbacks {
}
