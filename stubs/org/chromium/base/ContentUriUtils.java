// Stand-in for the browser engine's ContentUriUtils (its native library is not available).
package org.chromium.base;

public class ContentUriUtils {
}
