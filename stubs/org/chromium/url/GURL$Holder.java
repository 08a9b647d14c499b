// Stand-in for the browser engine's GURL.Holder, which keeps the shared empty GURL (its native library is not available).
package org.chromium.url;

public class GURL$Holder {

    // --- kept ---
    public static final GURL sEmptyGURL = new GURL();
    // --- end kept ---
}
