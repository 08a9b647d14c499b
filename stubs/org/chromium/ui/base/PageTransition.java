// Stand-in for the browser engine's PageTransition (its native library is not available).
package org.chromium.ui.base;

public class PageTransition {
    /** The user followed a link. */
    public static final int LINK = 0;
}
