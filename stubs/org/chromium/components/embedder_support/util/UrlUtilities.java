// Stand-in for the browser engine's UrlUtilities (its native library is not available).
package org.chromium.components.embedder_support.util;

public class UrlUtilities {
    public static java.util.ArrayList DOWNLOADABLE_SCHEMES;
}
