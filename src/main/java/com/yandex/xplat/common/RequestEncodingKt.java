/*
 * Fixed set of HTTP methods, GET, HEAD and DELETE, kept under the name METHODS_ENCODED_IN_URL and
 * built once when the class loads.
 */
package com.yandex.xplat.common;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class RequestEncodingKt {
    public static final Set<String> METHODS_ENCODED_IN_URL = ArraysKt.toSet(new String[]{"GET", "HEAD", "DELETE"});
}
