// Stand-in for the browser engine's Parsed (its native library is not available).
package org.chromium.url;

public class Parsed {
    public int mPathBegin;

    public int mPathLength;

    public int mSchemeBegin;

    public int mSchemeLength;
}
