// Stand-in for the browser engine's GURL.Holder (its native library is not available).
package org.chromium.url;

public class GURL$Holder {
}
