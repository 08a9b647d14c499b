// Stand-in for the browser engine's Assert.1 (its native library is not available).
package org.chromium.base;

public class Assert$1 {
}
