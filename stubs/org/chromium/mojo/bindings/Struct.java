// Stand-in for the browser engine's Struct (its native library is not available).
package org.chromium.mojo.bindings;

public class Struct {
}
