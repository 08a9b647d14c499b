// Stand-in for the browser engine's Origin (its native library is not available).
package org.chromium.url;

public class Origin {
}
