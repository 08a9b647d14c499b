// Stand-in for the browser engine's Connector (its native library is not available).
package org.chromium.mojo.bindings;

public class Connector {
}
