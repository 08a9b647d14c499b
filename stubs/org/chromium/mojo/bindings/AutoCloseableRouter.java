// Stand-in for the browser engine's AutoCloseableRouter (its native library is not available).
package org.chromium.mojo.bindings;

public class AutoCloseableRouter {
}
