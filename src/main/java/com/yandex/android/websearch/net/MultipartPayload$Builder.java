/*
 * Holds the growing list of multipart items and a shared UTF-8 charset.
 */
package com.yandex.android.websearch.net;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class MultipartPayload$Builder {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final ArrayList mItems = new ArrayList(16);
}
