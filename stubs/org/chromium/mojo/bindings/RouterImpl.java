// Stand-in for the browser engine's RouterImpl (its native library is not available).
package org.chromium.mojo.bindings;

public class RouterImpl {
}
