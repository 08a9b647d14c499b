// Stand-in for the browser engine's DataHeader (its native library is not available).
package org.chromium.mojo.bindings;

public class DataHeader {
}
