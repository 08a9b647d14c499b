// Stand-in for the browser engine's Pair (its native library is not available).
package org.chromium.mojo.system;

public class Pair {
}
