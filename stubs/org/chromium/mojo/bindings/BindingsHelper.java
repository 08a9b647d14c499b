// Stand-in for the browser engine's BindingsHelper (its native library is not available).
package org.chromium.mojo.bindings;

public class BindingsHelper {
}
