/*
 * Holds an immutable single-element list with the string "1"; singletonList rejects any
 * modification.
 */
package com.yandex.browser.flexntp.util;

import java.util.Collections;
import java.util.List;

public abstract class PerfTestsUtilsKt
{
    public static final List QUERY_PARAM_FEED_REQUEST_TRUE_VALUE =
            Collections.singletonList("1");
}
