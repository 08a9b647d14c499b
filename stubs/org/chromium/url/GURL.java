// Stand-in for the browser engine's GURL (its native library is not available).
package org.chromium.url;

public class GURL {
}
