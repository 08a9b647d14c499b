// Stand-in for the browser engine's ResourceBundle (its native library is not available).
package org.chromium.ui.base;

public class ResourceBundle {
    public static Object sAvailableLocales;
}
