// Stand-in for the browser engine's SPenSupport (its native library is not available).
package org.chromium.ui.base;

public class SPenSupport {
    public static class WordInflectionPronounEnUi {
    }
}
