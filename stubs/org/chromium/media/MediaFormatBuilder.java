// Stand-in for the browser engine's MediaFormatBuilder (its native library is not available).
package org.chromium.media;

public class MediaFormatBuilder {
    public static Object sDelegate;
}
