// Stand-in for the browser engine's Watcher (its native library is not available).
package org.chromium.mojo.system;

public class Watcher {
}
