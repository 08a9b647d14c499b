// Stand-in for the browser engine's Promise (its native library is not available).
package org.chromium.base;

public class Promise<T> {
}
