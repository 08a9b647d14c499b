/*
 * A UTF-8 Charset constant, looked up by name once when the class loads.
 */
package com.yandex.android.webview.internal.utils;

import java.nio.charset.Charset;

public abstract class StandardCharsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
