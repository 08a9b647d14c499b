// Stand-in for the browser engine's RequiredCallback (its native library is not available).
package org.chromium.base;

public class RequiredCallback {
}
